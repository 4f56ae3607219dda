/*
 * A popup toolbar with four panels, for stroke color, fill, shadow and opacity, shown side by side
 * with vertical separators. Its static fields hold six color slots and several size and level
 * values that the whole program shares. Preferences entry 107 fills them in. The mode, strokeMode
 * and shadowMode fields pick which slot the next applyColorSettings call overwrites.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JSeparator;

public class PaintToolbar extends PopupMenuBase
{
  private static final long serialVersionUID = 1732969090805278893L;
  private ColorPickerPanel strokePanel;
  private ToolPalette2 fillPanel;
  private SelectorPanel shadowPanel;
  private ToolbarButtonPanel opacityPanel;
  /**
   * The six colors start as their named constants but are overwritten with preference colors as
   * slots are chosen.
   */
  public static Color colorBlack = Color.black;
  public static Color colorRed = Color.RED;
  public static Color colorBlue = Color.BLUE;
  public static Color colorGreen = Color.GREEN;
  public static Color colorYellow = Color.YELLOW;
  public static Color colorWhite = Color.WHITE;
  /**
   * Slot selector for the colors: 1 to 6 map to black, red, blue, green, yellow and white in
   * applyColorSettings.
   */
  public static byte mode = 0;
  public static byte strokeWidth = 2;
  public static byte shadowBlur = 4;
  public static byte shadowOffset = 6;
  /**
   * Slot selector for the sizes: 1 to 3 map to strokeWidth, shadowBlur and shadowOffset.
   */
  public static byte strokeMode = 0;
  public static byte fillMode = 0;
  public static byte opacityLow = 50;
  public static byte opacityHigh = 80;
  /**
   * Slot selector for the levels: 1 to 3 map to fillMode, opacityLow and opacityHigh.
   */
  public static byte shadowMode = 0;

  public PaintToolbar(byte popupLevel)
  {
    super(popupLevel);
  }

  @Override
  public void initComponents()
  {
    addMouseListener(new HoverCursorListener(this));
    this.kind = 11;

    this.strokePanel = new ColorPickerPanel(this);
    // Each panel is registered through addItem and then added to the layout, with a separator
    // between each pair.
    addItem(this.strokePanel);
    this.fillPanel = new ToolPalette2(this);
    addItem(this.fillPanel);
    this.shadowPanel = new SelectorPanel(this);
    addItem(this.shadowPanel);
    this.opacityPanel = new ToolbarButtonPanel(this);
    addItem(this.opacityPanel);

    add(this.strokePanel);
    // The argument 1 is SwingConstants.VERTICAL, so the separators divide the row of panels.
    add(new JSeparator(1));
    add(this.fillPanel);
    add(new JSeparator(1));
    add(this.shadowPanel);
    add(new JSeparator(1));
    add(this.opacityPanel);
    Preferences preferences = Preferences.instance;
    // Loads entry 107 and seeds the first slot of each group, setting all three selectors to 1 so
    // the next apply writes those same slots.
    preferences.load(107);
    colorBlack = preferences.color;
    mode = 1;
    strokeWidth = preferences.size;
    strokeMode = 1;
    // Integer division rounds the level down to a multiple of ten, so 57 becomes 50.
    fillMode = (byte)(preferences.level / 10 * 10);
    shadowMode = 1;
  }

  /**
   * Once the popup is visible, the stroke, fill and shadow panels reload their saved state; the
   * opacity panel is not refreshed here.
   */
  @Override
  public void show(Component invoker, int x, int y)
  {
    super.show(invoker, x, y);
    this.strokePanel.restoreColors();
    this.fillPanel.loadState();
    this.shadowPanel.refreshIcons();
  }

  /**
   * Copies preference entry 107 into the slots the three selectors choose. The color goes into one
   * of six color fields, the size into one of three size fields and the rounded level into one of
   * three level fields. A selector outside its range leaves that group unchanged.
   */
  public static void applyColorSettings()
  {
    boolean guard = RuntimeFlags.frozen;
    Preferences preferences = Preferences.instance;
    preferences.load(107);
    // The same local variable carries each selector in turn, so the three switches run in this
    // fixed order.
    byte slot = mode;
    if (!guard)
    {
      switch (slot)
      {
      case 1:
        colorBlack = preferences.color;
        break;
      case 2:
        colorRed = preferences.color;
        break;
      case 3:
        colorBlue = preferences.color;
        break;
      case 4:
        colorGreen = preferences.color;
        break;
      case 5:
        colorYellow = preferences.color;
        break;
      case 6:
        colorWhite = preferences.color;
      }
      slot = strokeMode;
    }
    if (!guard)
    {
      switch (slot)
      {
      case 1:
        strokeWidth = preferences.size;
        break;
      case 2:
        shadowBlur = preferences.size;
        break;
      case 3:
        shadowOffset = preferences.size;
      }
      slot = shadowMode;
    }
    if (!guard)
    {
      switch (slot)
      {
      case 1:
        fillMode = (byte)(preferences.level / 10 * 10);
        return;
      case 2:
        opacityLow = (byte)(preferences.level / 10 * 10);
        return;
      case 3:
        opacityHigh = (byte)(preferences.level / 10 * 10);
        return;
      default:
        return;
      }
    }
    // reached only while the guard flag is set
    fillMode = slot;
    opacityLow = (byte)(preferences.level / 10 * 10);
    opacityHigh = (byte)(preferences.level / 10 * 10);
  }
}
