import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * Static geometry helpers: rotation of a point about a centre, distance of
 * two points, the rectangle covering several rectangles.
 */
public class GeometryUtil {

  private GeometryUtil() {
  }

  /**
   * Rotates p about center by angle (radians, clockwise on screen).
   *
   * @return the rotated point, a new object
   */
  public static Point2D.Float rotateAround(Point2D.Float p, Point2D.Float center, float angle) {
    double cos = Math.cos(angle);
    double sin = Math.sin(angle);
    double dx = p.x - center.x;
    double dy = p.y - center.y;
    // Plain 2D rotation of the offset from center. Screen y points down, so a positive angle turns
    // clockwise: p=(1,0), center=(0,0), angle=π/2 gives (0,1), below the centre.
    return new Point2D.Float((float) (center.x + dx * cos - dy * sin),
        (float) (center.y + dx * sin + dy * cos));
  }

  public static double distance(Point2D p, Point2D q) {
    return p.distance(q);
  }

  /**
   * @return the smallest rectangle covering a and b, a new object
   */
  public static Rectangle2D.Float union(Rectangle2D.Float a, Rectangle2D.Float b) {
    Rectangle2D.Float result = new Rectangle2D.Float();
    Rectangle2D.union(a, b, result);
    return result;
  }

  /**
   * @return the smallest rectangle covering all rectangles, null if there is none
   */
  public static Rectangle union(List<Rectangle> rects) {
    Rectangle result = null;
    for (Rectangle r : rects) {
      // The first rectangle is copied and Rectangle.union returns a new object, so the rectangles
      // in the list are never changed.
      result = result == null ? new Rectangle(r) : result.union(r);
    }
    return result;
  }

  /**
   * @return the text of the user interface language stored under key, the key
   *         itself if there is none
   */
  public static String resolve(String key) {
    // A missing key falls back to the key itself, so the caller never gets null.
    return PropertyLoader.getInstance().getProperties().getProperty(key, key);
  }
}
