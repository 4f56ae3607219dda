/*
 * A popup holding a colour picker and a size palette, separated by a vertical bar. Its static
 * fields hold six colour slots and three numeric settings shared by every instance. fontStyle and
 * selectedState choose which colour slot and which numeric setting applyColors overwrites from the
 * loaded preferences. initComponents seeds the black slot and font size and selects those same
 * slots. show asks both bars to restore their state after the popup appears.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class StylePanel extends PopupMenuBase {

   private static final long serialVersionUID = -5361768720568374030L;

   private ColorPickerPanel fontBar;

   private ToolPalette2 sizeBar;

   public static Color colorBlack = Color.black;

   public static Color colorRed = Color.RED;

   public static Color colorBlue = Color.BLUE;

   public static Color colorGreen = Color.GREEN;

   public static Color colorYellow = Color.YELLOW;

   public static Color colorWhite = Color.WHITE;

   /**
    * Values 1 to 6 pick colorBlack through colorWhite in declaration order; 0, the start value,
    * picks no slot.
    */
   public static byte fontStyle = 0;

   public static byte fontSizeIndex = 2;

   public static byte lineSpacing = 4;

   public static byte alignment = 6;

   /**
    * 1 picks fontSizeIndex, 2 lineSpacing and 3 alignment; 0 picks none.
    */
   public static byte selectedState = 0;

   public StylePanel(byte type) {
      super(type);
   }

   @Override
   public void show(Component invoker, int x, int y) {
      super.show(invoker, x, y);
      fontBar.restoreColors();
      sizeBar.loadState();
   }

   @Override
   public void initComponents() {
      addMouseListener(new HoverCursorListener(this));
      kind = 3;
      fontBar = new ColorPickerPanel(this);
      // Each bar is registered with addItem and also added as a child.
      addItem(fontBar);
      sizeBar = new ToolPalette2(this);
      addItem(sizeBar);
      add(fontBar);
      add(new JSeparator(SwingConstants.VERTICAL));
      add(sizeBar);
      // Selecting slot 1 for both colour and size means a later applyColors, with nothing else
      // changed, writes back to the same two fields set here.
      Preferences prefs = Preferences.instance;
      prefs.load(77);
      colorBlack = prefs.color;
      fontStyle = 1;
      fontSizeIndex = prefs.size;
      selectedState = 1;
   }

   // Copies the loaded preference colour and value into the slots picked by fontStyle and selectedState.
   public static void applyColors() {
      Preferences prefs = Preferences.instance;
      prefs.load(77);
      // Both switches read the same loaded preferences, so one call changes at most one colour
      // slot and one numeric setting.
      switch (StylePanel.fontStyle) {
      case 1:
         colorBlack = prefs.color;
         break;
      case 2:
         colorRed = prefs.color;
         break;
      case 3:
         colorBlue = prefs.color;
         break;
      case 4:
         colorGreen = prefs.color;
         break;
      case 5:
         colorYellow = prefs.color;
         break;
      case 6:
         colorWhite = prefs.color;
         break;
      }

      switch (StylePanel.selectedState) {
      case 1:
         fontSizeIndex = prefs.size;
         break;
      case 2:
         lineSpacing = prefs.size;
         break;
      case 3:
         alignment = prefs.size;
         break;
      }
   }
}
