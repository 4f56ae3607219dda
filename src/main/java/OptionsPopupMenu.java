/*
 * Shows a popup of four option panels, split by vertical separators, and keeps static fields that
 * hold a color, size, level and value for several numbered slots. initComponents builds and lays
 * out the panels, loads the stored preferences under key 95 and selects slot 1 in each group. show
 * makes every panel re-read its state each time the popup opens. The static apply methods write a
 * new value into whichever slot the selector fields name at that moment, so a selector must be set
 * before the matching call.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class OptionsPopupMenu extends PopupMenuBase {
  private static final long serialVersionUID = -5201433652754600965L;
  private ColorPickerPanel thicknessPanel;
  private ToolPalette2 shapePanel;
  private SelectorPanel fillPanel;
  private SwatchToolbar extraPanel;
  /**
   * Six colors form the slots picked by selectedMode: 1 for currentColor, then 2 to 6 in
   * declaration order; applySettings overwrites only the selected one.
   */
  public static Color currentColor = new Color(0, 0, 0);
  public static Color colorRed = new Color(255, 51, 51);
  public static Color colorBlue = new Color(0, 51, 255);
  public static Color colorGreen = new Color(0, 153, 0);
  public static Color colorYellow = Color.YELLOW;
  public static Color colorWhite = Color.WHITE;
  /**
   * The selectors start at 0, which matches no case in any apply method, so those writes do
   * nothing until initComponents sets them to 1.
   */
  public static byte selectedMode = 0;
  /**
   * Slots picked by defaultColorKind and written from the preference size.
   */
  public static byte typeOne = 2;
  public static byte typeTwo = 4;
  public static byte typeThree = 6;
  public static byte defaultColorKind = 0;
  /**
   * Slots picked by defaultStyleKind and written from the preference level rounded down to tens.
   */
  public static byte sizeOne = 0;
  public static byte sizeTwo = 50;
  public static byte sizeThree = 80;
  public static byte defaultStyleKind = 0;
  /**
   * Slots picked by selectionState; applyValueAndFlag also writes the matching flag below.
   */
  public static int valueOne = 86;
  public static int valueTwo = 82;
  public static int valueThree = 80;
  public static byte selectionState = 0;
  public static byte flagOne = 0;
  public static byte flagTwo = 0;
  public static byte flagThree = 0;

  public OptionsPopupMenu(byte kind) {
    super(kind);
  }

  @Override
  public void show(Component invoker, int x, int y) {
    // The panel fields are assigned only in initComponents, so it must have run before the popup
    // is shown.
    super.show(invoker, x, y);
    thicknessPanel.restoreColors();
    shapePanel.loadState();
    fillPanel.refreshIcons();
    extraPanel.restoreState();
  }

  @Override
  public void initComponents() {
    addMouseListener(new HoverCursorListener(this));
    thicknessPanel = new ColorPickerPanel(this);
    this.addItem(thicknessPanel);

    shapePanel = new ToolPalette2(this);
    this.addItem(shapePanel);

    fillPanel = new SelectorPanel(this);
    this.addItem(fillPanel);

    extraPanel = new SwatchToolbar(this);
    this.addItem(extraPanel);

    // layout
    this.add(thicknessPanel);
    this.add(new JSeparator(SwingConstants.VERTICAL));
    this.add(shapePanel);
    this.add(new JSeparator(SwingConstants.VERTICAL));
    this.add(fillPanel);
    this.add(new JSeparator(SwingConstants.VERTICAL));
    this.add(extraPanel);

    // load the defaults
    Preferences prefs = Preferences.instance;
    prefs.load(95);
    // selectColor may replace currentColor, so it runs before the slot selectors are fixed.
    selectColor(prefs.color);
    typeOne = prefs.size;
    defaultColorKind = 1;
    // With an integer level this drops the last digit, so 57 becomes 50; the byte cast keeps only
    // the low eight bits, so results above 127 wrap to negative values.
    sizeOne = (byte) ((prefs.level / 10) * 10);
    defaultStyleKind = 1;
    selectionState = 1;
  }

  /**
   * Only red, green and blue are compared, so alpha is ignored. currentColor is tested first, so
   * if it equals a swatch, mode 1 wins. With the default black currentColor, (0, 153, 0) gives
   * mode 4, while (10, 10, 10) matches nothing and becomes the new currentColor with mode 1.
   */
  private void selectColor(Color color) {
    if (currentColor.getRed() == color.getRed()) {
      if (currentColor.getGreen() == color.getGreen()) {
        if (currentColor.getBlue() == color.getBlue()) {
          selectedMode = 1;
          return;
        }
      }
    }
    if (colorRed.getRed() == color.getRed()) {
      if (colorRed.getGreen() == color.getGreen()) {
        if (colorRed.getBlue() == color.getBlue()) {
          selectedMode = 2;
          return;
        }
      }
    }
    if (colorBlue.getRed() == color.getRed()) {
      if (colorBlue.getGreen() == color.getGreen()) {
        if (colorBlue.getBlue() == color.getBlue()) {
          selectedMode = 3;
          return;
        }
      }
    }
    if (colorGreen.getRed() == color.getRed()) {
      if (colorGreen.getGreen() == color.getGreen()) {
        if (colorGreen.getBlue() == color.getBlue()) {
          selectedMode = 4;
          return;
        }
      }
    }
    if (colorYellow.getRed() == color.getRed()) {
      if (colorYellow.getGreen() == color.getGreen()) {
        if (colorYellow.getBlue() == color.getBlue()) {
          selectedMode = 5;
          return;
        }
      }
    }
    if (colorWhite.getRed() == color.getRed()) {
      if (colorWhite.getGreen() == color.getGreen()) {
        if (colorWhite.getBlue() == color.getBlue()) {
          selectedMode = 6;
          return;
        }
      }
    }
    currentColor = color;
    selectedMode = 1;
  }

  /**
   * A selectionState outside 1 to 3 leaves every value unchanged.
   */
  public static void applyValue(int value) {
    switch (selectionState) {
      case (1): {
        valueOne = value;
        break;
      }
      case (2): {
        valueTwo = value;
        break;
      }
      case (3): {
        valueThree = value;
        break;
      }
    }
  }

  public static void applyValueAndFlag(int value, byte flag) {
    switch (selectionState) {
      case (1): {
        valueOne = value;
        flagOne = flag;
        break;
      }
      case (2): {
        valueTwo = value;
        flagTwo = flag;
        break;
      }
      case (3): {
        valueThree = value;
        flagThree = flag;
        break;
      }
    }
  }

  /**
   * Reloads the preferences and copies their color, size and level into the slot each selector
   * names; a selector of 0 or out of range skips its group. Example: selectedMode 3 replaces
   * colorBlue.
   */
  public static void applySettings() {
    Preferences prefs = Preferences.instance;
    prefs.load(95);

    switch (selectedMode) {
      case (1): {
        currentColor = prefs.color;
        break;
      }
      case (2): {
        colorRed = prefs.color;
        break;
      }
      case (3): {
        colorBlue = prefs.color;
        break;
      }
      case (4): {
        colorGreen = prefs.color;
        break;
      }
      case (5): {
        colorYellow = prefs.color;
        break;
      }
      case (6): {
        colorWhite = prefs.color;
        break;
      }
    }

    switch (defaultColorKind) {
      case (1): {
        typeOne = prefs.size;
        break;
      }
      case (2): {
        typeTwo = prefs.size;
        break;
      }
      case (3): {
        typeThree = prefs.size;
        break;
      }
    }

    switch (defaultStyleKind) {
      case (1): {
        sizeOne = (byte) ((prefs.level / 10) * 10);
        break;
      }
      case (2): {
        sizeTwo = (byte) ((prefs.level / 10) * 10);
        break;
      }
      case (3): {
        sizeThree = (byte) ((prefs.level / 10) * 10);
        break;
      }
    }
  }

  /**
   * Only extraPanel is refreshed here.
   */
  public void refreshPanels() {
    extraPanel.refreshPopup();
  }
}
