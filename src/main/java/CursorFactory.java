/*
 * Sets a component's cursor from two integer codes: applyCursor picks a cursor kind from the shape
 * type and, within it, the mouse state, then asks cursorFor for a Cursor of that kind. cursorFor
 * returns either a built-in AWT cursor or an image cursor that loadCursor builds from a class-path
 * resource named by an entry of resourceNames. Those names are XOR-decoded once in the static
 * initializer, before any method can run. Each applyCursor call makes a throwaway instance only to
 * reach the instance kind fields and helpers.
 */
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

/**
 * Extends Cursor only so the private constructor has a superclass to call; the instance itself is
 * never set on a component, only the Cursors it returns.
 */
public class CursorFactory extends Cursor {
  private static final long serialVersionUID = 5149488700265921766L;
  /**
   * Kind codes 0 to 13 reuse the AWT Cursor constants, and every field holds a distinct value, so
   * cursorFor's first-match chain is unambiguous.
   */
  private int defaultKind = Cursor.DEFAULT_CURSOR;
  private int crosshairKind = Cursor.CROSSHAIR_CURSOR;
  private int textKind = Cursor.TEXT_CURSOR;
  private int waitKind = Cursor.WAIT_CURSOR;
  private int southWestKind = Cursor.SW_RESIZE_CURSOR;
  private int southEastKind = Cursor.SE_RESIZE_CURSOR;
  private int northWestKind = Cursor.NW_RESIZE_CURSOR;
  private int northEastKind = Cursor.NE_RESIZE_CURSOR;
  private int northKind = Cursor.N_RESIZE_CURSOR;
  private int southKind = Cursor.S_RESIZE_CURSOR;
  private int westKind = Cursor.W_RESIZE_CURSOR;
  private int eastKind = Cursor.E_RESIZE_CURSOR;
  private int handKind = Cursor.HAND_CURSOR;
  private int moveKind = Cursor.MOVE_CURSOR;
  /**
   * Codes 14 to 23 continue past MOVE_CURSOR (13); they are compared only inside this class and
   * never passed to the Cursor constructor.
   */
  private int progressKind = 14;
  private int helpKind = 15;
  private int penKind = 16;
  private int zoomInKind = 17;
  private int zoomOutKind = 18;
  private int rotateKind = 19;
  private int grabKind = 20;
  private int eyedropperKind = 21;
  private int pencilKind = 22;
  private int noDropKind = 23;

  /**
   * Holds 24 names: index 0 is printed for an unknown shape type, 1 to 22 each belong to exactly
   * one kind in cursorFor, and 23 names every custom cursor.
   */
  private static final String[] resourceNames;
  static {
    // resource names are stored XOR-encoded and decoded once on class load
    String[] encoded = {
        "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", ""
    };
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++) {
      char[] chars = encoded[index].toCharArray();
      for (int position = 0; position < chars.length; position++) {
        int key;
        // The key cycles by position modulo 5, so position 7 takes case 2 (key 31); XOR with the
        // same key undoes itself, so one routine both encodes and decodes.
        switch (position % 5) {
        case 0:
          key = 71;
          break;
        case 1:
          key = 45;
          break;
        case 2:
          key = 31;
          break;
        case 3:
          key = 86;
          break;
        default:
          key = 101;
          break;
        }
        chars[position] = (char) (chars[position] ^ key);
      }
      decoded[index] = new String(chars).intern();
    }
    // Assigned only after every entry is decoded, so no reader sees a half-decoded array.
    resourceNames = decoded;
  }

  private CursorFactory(int type) {
    super(type);
  }

  /**
   * Resolves the name relative to this class, lets the default Toolkit load the image, and wraps
   * it in a custom cursor with hotspot (10, 10) named resourceNames[23]; a new image and cursor
   * are built on every call.
   */
  private Cursor loadCursor(String name) {
    Cursor cursor = null;
    Image image = null;
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    image = toolkit.getImage(getClass().getResource(name));
    Point upperLeftOfCursor = new Point(10, 10);
    cursor = toolkit.createCustomCursor(image, upperLeftOfCursor, resourceNames[23]);
    return cursor;
  }

  /**
   * Tests the kind fields in order and returns on the first equal one; an unknown code falls
   * through to a plain default cursor. Default and south-east kinds give built-in cursors
   * (south-east yields HAND_CURSOR); every other kind loads its resource, e.g. crosshairKind loads
   * resourceNames[12].
   */
  private Cursor cursorFor(int n) {
    if (n == defaultKind) {
      return new Cursor(Cursor.DEFAULT_CURSOR);
    }
    if (n == crosshairKind) {
      return loadCursor(resourceNames[12]);
    }
    if (n == textKind) {
      return loadCursor(resourceNames[19]);
    }
    if (n == waitKind) {
      return loadCursor(resourceNames[22]);
    }
    if (n == southWestKind) {
      return loadCursor(resourceNames[5]);
    }
    if (n == southEastKind) {
      return new Cursor(Cursor.HAND_CURSOR);
    }
    if (n == northWestKind) {
      return loadCursor(resourceNames[4]);
    }
    if (n == northEastKind) {
      return loadCursor(resourceNames[8]);
    }
    if (n == northKind) {
      return loadCursor(resourceNames[10]);
    }
    if (n == southKind) {
      return loadCursor(resourceNames[3]);
    }
    if (n == westKind) {
      return loadCursor(resourceNames[1]);
    }
    if (n == eastKind) {
      return loadCursor(resourceNames[14]);
    }
    if (n == handKind) {
      return loadCursor(resourceNames[18]);
    }
    if (n == moveKind) {
      return loadCursor(resourceNames[13]);
    }
    if (n == progressKind) {
      return loadCursor(resourceNames[11]);
    }
    if (n == helpKind) {
      return loadCursor(resourceNames[21]);
    }
    if (n == penKind) {
      return loadCursor(resourceNames[16]);
    }
    if (n == zoomInKind) {
      return loadCursor(resourceNames[17]);
    }
    if (n == zoomOutKind) {
      return loadCursor(resourceNames[2]);
    }
    if (n == rotateKind) {
      return loadCursor(resourceNames[7]);
    }
    if (n == grabKind) {
      return loadCursor(resourceNames[15]);
    }
    if (n == eyedropperKind) {
      return loadCursor(resourceNames[9]);
    }
    if (n == pencilKind) {
      return loadCursor(resourceNames[20]);
    }
    if (n == noDropKind) {
      return loadCursor(resourceNames[6]);
    }
    return new Cursor(Cursor.DEFAULT_CURSOR);
  }

  /**
   * @param component
   * @param mouseState
   * @param shapeType
   */
  public static void applyCursor(Component component, int mouseState, int shapeType) {
    // The DEFAULT_CURSOR type given to super has no effect on what gets set.
    CursorFactory factory = new CursorFactory(Cursor.DEFAULT_CURSOR);
    // shapeType chooses a group and mouseState a cursor within it; for example shapeType 1 with
    // mouseState 18 sets rotateKind, loaded from resourceNames[7].
    switch (shapeType) {
    case 1:
      switch (mouseState) {
      case 11:
      case 13:
      case 14:
      case 19:
      case 60:
      case 61:
      case 62:
      case 63:
      case 64:
      case 65:
      case 66:
        component.setCursor(factory.cursorFor(factory.zoomOutKind));
        break;
      case 18:
        component.setCursor(factory.cursorFor(factory.rotateKind));
        break;
      // Any other mouse state under shape type 1, including 0, gets the crosshair resource.
      default:
        component.setCursor(factory.cursorFor(factory.crosshairKind));
        break;
      }
      break;
    case 2:
      // Mouse states not listed in this chain set no cursor, so the component keeps whatever it
      // had.
      if (mouseState == 0 || mouseState == 5) {
        component.setCursor(factory.cursorFor(factory.defaultKind));
      } else if (mouseState == 1 || mouseState == 9 || mouseState == 19) {
        component.setCursor(factory.cursorFor(factory.textKind));
      } else if (mouseState == 3) {
        component.setCursor(factory.cursorFor(factory.southWestKind));
      } else if (mouseState == 2) {
        component.setCursor(factory.cursorFor(factory.waitKind));
      } else if (mouseState == 7 || mouseState == 8 || mouseState == 16 || mouseState == 20 || mouseState == 21) {
        // These branches use built-in AWT cursors directly, bypassing cursorFor.
        component.setCursor(new Cursor(Cursor.HAND_CURSOR));
      } else if (mouseState == 11) {
        component.setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
      } else if (mouseState == 10) {
        component.setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
      }
      break;
    case 3:
      switch (mouseState) {
      case 1:
        component.setCursor(factory.cursorFor(factory.helpKind));
        break;
      case 2:
        component.setCursor(factory.cursorFor(factory.penKind));
        break;
      case 3:
        component.setCursor(factory.cursorFor(factory.zoomInKind));
        break;
      case 4:
        component.setCursor(factory.cursorFor(factory.handKind));
        break;
      case 5:
        component.setCursor(factory.cursorFor(factory.moveKind));
        break;
      case 6:
        component.setCursor(factory.cursorFor(factory.progressKind));
        break;
      case 7:
        component.setCursor(factory.cursorFor(factory.southKind));
        break;
      case 8:
        component.setCursor(factory.cursorFor(factory.eastKind));
        break;
      case 9:
        component.setCursor(factory.cursorFor(factory.westKind));
        break;
      case 10:
        component.setCursor(factory.cursorFor(factory.northKind));
        break;
      // Mouse states outside 1 to 10 leave the cursor unchanged.
      default:
        break;
      }
      break;
    case 4:
      // Shape types 4 and 5 ignore mouseState entirely.
      component.setCursor(factory.cursorFor(factory.zoomOutKind));
      break;
    case 5:
      component.setCursor(factory.cursorFor(factory.grabKind));
      break;
    case 6:
      // Shape types 6 to 8 treat mouseState as two-valued: 0 picks the first cursor and any other
      // value, negative included, the second; types 7 and 8 share noDropKind.
      if (mouseState == 0) {
        component.setCursor(factory.cursorFor(factory.northWestKind));
      } else {
        component.setCursor(factory.cursorFor(factory.northEastKind));
      }
      break;
    case 7:
      if (mouseState == 0) {
        component.setCursor(factory.cursorFor(factory.eyedropperKind));
      } else {
        component.setCursor(factory.cursorFor(factory.noDropKind));
      }
      break;
    case 8:
      if (mouseState == 0) {
        component.setCursor(factory.cursorFor(factory.pencilKind));
      } else {
        component.setCursor(factory.cursorFor(factory.noDropKind));
      }
      break;
    default:
      // Unknown shape types print resourceNames[0] to standard output, then fall back to the
      // default cursor.
      System.out.println(resourceNames[0]);
      component.setCursor(factory.cursorFor(factory.defaultKind));
      break;
    }
  }
}
