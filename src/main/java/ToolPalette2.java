/*
 * Builds a small Swing panel of three mutually exclusive toggle buttons and one action button,
 * laid out as a row or a column according to the orientation of the PopupMenuBase it belongs to.
 * Clicking the action button, or clicking the same button twice within 500 ms, shows or hides a
 * NumberButtonDialog placed beside the palette. A single click on a toggle writes that toggle's
 * numeric action command into Preferences.instance.size. applyStroke relabels the selected toggle
 * with a stroke width, and saveState and loadState copy the three toggle numbers and the selected
 * index to and from static fields of whichever listed type mode is an instance of.
 */
import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.GregorianCalendar;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToggleButton;

public class ToolPalette2 extends BaseComponent implements ActionListener
{
   private static final long serialVersionUID = 3728901003794714026L;
   /**
    * Milliseconds since the start of the current 12-hour half of the day, as computed from the
    * HOUR, MINUTE, SECOND and MILLISECOND calendar fields, taken at the latest click (or at
    * construction). actionPerformed compares the next click against it to detect double clicks.
    */
   private float lastClickTime;
   /**
    * The component that fired the previous action event; a fast click only counts as a double
    * click when its source equals this one.
    */
   private Object lastSource = null;
   private JToggleButton firstToggle;
   private JToggleButton secondToggle;
   private JToggleButton thirdToggle;
   /**
    * Holds the three toggles so that selecting one deselects the others; getSelectedButton walks
    * it to find the current selection.
    */
   private ButtonGroup toggleGroup;
   private JButton actionButton;
   /**
    * Popup shown next to the palette; actionPerformed toggles its visibility and update hides it.
    */
   private NumberButtonDialog popup;
   /**
    * The owning menu, used both for its orientation in layout and popup placement and, through
    * instanceof checks, to pick which static fields saveState and loadState use.
    */
   PopupMenuBase mode;

   private static final String[] strings;
   // The string table is stored XOR-encoded and decoded once when the class loads.
   static {
      String[] table = { "", "", "", "", "", "", "", "" };
      for (int index = 0; index < table.length; index++) {
         char[] data = table[index].toCharArray();
         for (int pos = 0; pos < data.length; pos++) {
            int key;
            // The key depends only on the character position modulo 5, so the same five-key
            // pattern repeats along each entry; applying XOR with the same key again would give
            // the stored text back.
            switch (pos % 5) {
               case 0:
                  key = 7;
                  break;
               case 1:
                  key = 16;
                  break;
               case 2:
                  key = 99;
                  break;
               case 3:
                  key = 39;
                  break;
               default:
                  key = 105;
                  break;
            }
            data[pos] ^= key;
         }
         // Interning makes equal decoded entries share one String instance.
         table[index] = new String(data).intern();
      }
      strings = table;
   }

   public ToolPalette2(final PopupMenuBase mode) {
      this.mode = mode;
      this.setLayout(new GridBagLayout());
      toggleGroup = new ButtonGroup();
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      // Anchor 21 is GridBagConstraints.WEST, so each button sits at the left of its grid cell
      // when the cell is wider than the button.
      gridBagConstraints.anchor = 21;
      gridBagConstraints.insets = new Insets(1, 1, 1, 1);
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      final URL resource = this.getClass().getResource(strings[2]);
      firstToggle = new JToggleButton(new ImageIcon(resource));
      firstToggle.setPreferredSize(new Dimension(20, 20));
      firstToggle.setActionCommand("");
      firstToggle.addActionListener(this);
      firstToggle.setOpaque(true);
      toggleGroup.add(firstToggle);
      this.add(firstToggle, gridBagConstraints);
      // Starting with the first toggle selected means getSelectedButton finds a selection before
      // the user has clicked anything, which applyStroke relies on.
      firstToggle.setSelected(true);
      // The shared constraints object is moved to the next cell: along the row for ORIENTATION_X
      // (column 1, then 2) or down the column for ORIENTATION_Y (row 1, then 2). With any other
      // orientation the second and third toggles reuse the cell of the first.
      if (mode.getOrientation() == PopupMenuBase.ORIENTATION_X) {
         gridBagConstraints.gridx = 1;
         gridBagConstraints.gridy = 0;
      }
      else if (mode.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
         gridBagConstraints.gridx = 0;
         gridBagConstraints.gridy = 1;
      }
      final URL resource2 = this.getClass().getResource(strings[3]);
      secondToggle = new JToggleButton(new ImageIcon(resource2));
      secondToggle.setPreferredSize(new Dimension(20, 20));
      secondToggle.setActionCommand("");
      secondToggle.addActionListener(this);
      secondToggle.setOpaque(true);
      toggleGroup.add(secondToggle);
      this.add(secondToggle, gridBagConstraints);
      if (mode.getOrientation() == PopupMenuBase.ORIENTATION_X) {
         gridBagConstraints.gridx = 2;
         gridBagConstraints.gridy = 0;
      }
      else if (mode.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
         gridBagConstraints.gridx = 0;
         gridBagConstraints.gridy = 2;
      }
      final URL resource3 = this.getClass().getResource(strings[1]);
      thirdToggle = new JToggleButton(new ImageIcon(resource3));
      thirdToggle.setPreferredSize(new Dimension(20, 20));
      thirdToggle.setActionCommand("");
      thirdToggle.addActionListener(this);
      thirdToggle.setOpaque(true);
      toggleGroup.add(thirdToggle);
      this.add(thirdToggle, gridBagConstraints);
      // The action button goes across all three toggles: below them, 63x14 and spanning three
      // columns in a row layout, or to their right, 14x63 and spanning three rows in a column
      // layout. Its action command is strings[0], which actionPerformed tests to recognise a popup
      // request.
      if (mode.getOrientation() == PopupMenuBase.ORIENTATION_X) {
         final URL resource4 = this.getClass().getResource(strings[4]);
         actionButton = new JButton(new ImageIcon(resource4));
         actionButton.setOpaque(true);
         actionButton.setPreferredSize(new Dimension(63, 14));
         actionButton.setActionCommand(strings[0]);
         actionButton.addActionListener(this);
         gridBagConstraints.gridx = 0;
         gridBagConstraints.gridy = 1;
         gridBagConstraints.gridwidth = 3;
      }
      else if (mode.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
         final URL resource4 = this.getClass().getResource(strings[5]);
         actionButton = new JButton(new ImageIcon(resource4));
         actionButton.setOpaque(true);
         actionButton.setPreferredSize(new Dimension(14, 63));
         actionButton.setActionCommand(strings[0]);
         actionButton.addActionListener(this);
         gridBagConstraints.gridx = 1;
         gridBagConstraints.gridy = 0;
         gridBagConstraints.gridheight = 3;
      }
      this.add(actionButton, gridBagConstraints);
      // The dialog receives the owning menu, this palette and the main frame instance, and is
      // created hidden; actionPerformed decides where and when to show it.
      popup = new NumberButtonDialog(mode, this, MainFrame3.getInstance());
      final GregorianCalendar gregorianCalendar = new GregorianCalendar();
      // Seeds the double-click clock so the first click compares against construction time; for
      // example, 2:03:04.500 gives 2*3600000 + 3*60000 + 4*1000 + 500 = 7384500 ms.
      lastClickTime = gregorianCalendar.get(10) * 3600 * 1000 + gregorianCalendar.get(12) * 60 * 1000 + gregorianCalendar.get(13) * 1000 + gregorianCalendar.get(14);
   }

   @Override
   public void actionPerformed(final ActionEvent actionEvent) {
      final GregorianCalendar gregorianCalendar = new GregorianCalendar();
      // Same time-of-day formula as the constructor. Because HOUR counts 0 to 11, the value drops
      // back towards zero at each half-day boundary, which can make elapsed negative.
      final float now = gregorianCalendar.get(10) * 3600 * 1000 + gregorianCalendar.get(12) * 60 * 1000 + gregorianCalendar.get(13) * 1000 + gregorianCalendar.get(14);
      final float elapsed = now - lastClickTime;
      // A second click on the same button within 500 ms counts as a double click and opens the popup.
      boolean doubleClick = false;
      boolean popupCommand;
      // A click within 0 to 499 ms of the previous one is a double click only if it came from the
      // same component; a negative elapsed (clock rolled over) or a slower click never is. Both
      // branches record the new source and time, so three rapid clicks on one button give two
      // double clicks.
      if (elapsed < 500.0f && elapsed >= 0.0f) {
         doubleClick = actionEvent.getSource().equals(lastSource);
         lastSource = actionEvent.getSource();
         lastClickTime = now;
         popupCommand = actionEvent.getActionCommand().equals(strings[0]);
      }
      else {
         lastSource = actionEvent.getSource();
         lastClickTime = now;
         popupCommand = actionEvent.getActionCommand().equals(strings[0]);
      }
      // Either the action button was pressed or a double click happened. A visible popup is hidden
      // and nothing else happens, so clicking again closes it; otherwise other open items of the
      // menu are closed before the popup is shown.
      if (popupCommand || doubleClick) {
         if (popup.isVisible()) {
            popup.setVisible(false);
            return;
         }
         mode.closeItems();
         // On a double click the source may be a toggle, so the popup is anchored to the action
         // button instead; otherwise the source is cast to JButton, which holds for the action
         // button that carries the popup command.
         final JButton button = doubleClick ? actionButton : ((JButton)actionEvent.getSource());
         final Point locationOnScreen = button.getLocationOnScreen();
         if (mode.getOrientation() == PopupMenuBase.ORIENTATION_X) {
            // Row layout: the popup's top-left goes 10 px below the bottom of the button,
            // left-aligned with it.
            popup.setLocation(locationOnScreen.x, locationOnScreen.y + button.getHeight() + 10);
         }
         else if (mode.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
            // Column layout: the popup's bottom edge is aligned with the button's bottom. For a
            // button at y=100 with height 63 and a popup 200 high, the popup's y is 100+63-200 =
            // -37. With the separator on top it sits to the left of the whole menu, its right edge
            // at the menu's left edge; otherwise it sits 4 px to the right of the button.
            if (mode.getSeparatorPosition() == PopupMenuBase.SEPARATOR_TOP) {
               popup.setLocation((int)mode.getLocationOnScreen().getX() - (int)popup.getSize().getWidth(), (int)(locationOnScreen.y + button.getHeight() - popup.getSize().getHeight()));
            }
            else {
               popup.setLocation(locationOnScreen.x + button.getWidth() + 4, (int)(locationOnScreen.y + button.getHeight() - popup.getSize().getHeight()));
            }
         }
         // Keeping the popup above other windows stops it from appearing behind the frame that
         // owns the palette.
         popup.setAlwaysOnTop(true);
         popup.setVisible(true);
      }
      else {
         mode.closeItems();
         // A single click on a toggle stores its action command as the preference size. The
         // command must be an integer string or Integer.valueOf throws NumberFormatException, and
         // byteValue keeps only the low 8 bits, so "5" stores 5 while "300" stores 44. saveState
         // then records all three toggle values and the selection.
         Preferences.instance.size = Integer.valueOf(actionEvent.getActionCommand()).byteValue();
         Preferences.instance.setModified(true);
         this.saveState();
      }
   }

   @Override
   public void update() {
      if (popup == null) {
         return;
      }
      if (!popup.isVisible()) {
         return;
      }
      popup.setVisible(false);
   }

   /**
    * Returns the toggle the button group marks as selected, or null if none is; the cast holds
    * because only JToggleButtons are added to the group.
    */
   private JToggleButton getSelectedButton() {
      final Enumeration<AbstractButton> elements = toggleGroup.getElements();
      while (elements.hasMoreElements()) {
         final JToggleButton toggleButton = (JToggleButton)elements.nextElement();
         if (toggleButton.isSelected()) {
            return toggleButton;
         }
      }
      return null;
   }

   /**
    * Must be called while a toggle is selected, since the result of getSelectedButton is used
    * without a null check. The stroke width is cut to an int for the action command and to a byte
    * for the preference, so width 3.7 becomes command "3" and size 3. saveState then persists the
    * new command.
    */
   public void applyStroke(final BasicStroke basicStroke, final Icon icon) {
      final JToggleButton selectedButton = this.getSelectedButton();
      selectedButton.setIcon(icon);
      selectedButton.setActionCommand((int)basicStroke.getLineWidth() + "");
      Preferences.instance.size = (byte)basicStroke.getLineWidth();
      Preferences.instance.setModified(true);
      this.saveState();
   }

   /**
    * Each toggle's action command is parsed as a float and cast to byte, so commands written as
    * integers by applyStroke or loadState, such as "4", give 4. The handled flag makes the first
    * matching type in this order win, so if mode is an instance of several listed types only the
    * earliest is written. When mode matches none of them, nothing is stored.
    */
   private void saveState() {
      boolean handled = false;
      if (mode instanceof ColorPaletteBar) {
         handled = true;
         ColorPaletteBar.slotX = (byte)Float.parseFloat(firstToggle.getActionCommand());
         ColorPaletteBar.slotY = (byte)Float.parseFloat(secondToggle.getActionCommand());
         ColorPaletteBar.slotZ = (byte)Float.parseFloat(thirdToggle.getActionCommand());
         // The selection is saved as 1, 2 or 3 for the first, second or third toggle, or 0 when
         // none is selected; loadState reads the same encoding back.
         ColorPaletteBar.slotA = this.getSelectedValue();
      }
      if (!handled && mode instanceof StylePanel) {
         handled = true;
         StylePanel.fontSizeIndex = (byte)Float.parseFloat(firstToggle.getActionCommand());
         StylePanel.lineSpacing = (byte)Float.parseFloat(secondToggle.getActionCommand());
         StylePanel.alignment = (byte)Float.parseFloat(thirdToggle.getActionCommand());
         StylePanel.selectedState = this.getSelectedValue();
      }
      if (!handled && mode instanceof ColorPickerPanel2) {
         handled = true;
         ColorPickerPanel2.lowerBound = (byte)Float.parseFloat(firstToggle.getActionCommand());
         ColorPickerPanel2.upperBound = (byte)Float.parseFloat(secondToggle.getActionCommand());
         ColorPickerPanel2.limitValue = (byte)Float.parseFloat(thirdToggle.getActionCommand());
         ColorPickerPanel2.modeFlag = this.getSelectedValue();
      }
      if (!handled && mode instanceof ThemePanel) {
         handled = true;
         ThemePanel.primaryLevel = (byte)Float.parseFloat(firstToggle.getActionCommand());
         ThemePanel.secondaryLevel = (byte)Float.parseFloat(secondToggle.getActionCommand());
         ThemePanel.tertiaryLevel = (byte)Float.parseFloat(thirdToggle.getActionCommand());
         ThemePanel.mode = this.getSelectedValue();
      }
      if (!handled && mode instanceof ColorPalette) {
         handled = true;
         ColorPalette.midLevel = (byte)Float.parseFloat(firstToggle.getActionCommand());
         ColorPalette.highLevel = (byte)Float.parseFloat(secondToggle.getActionCommand());
         ColorPalette.maxLevel = (byte)Float.parseFloat(thirdToggle.getActionCommand());
         ColorPalette.mode = this.getSelectedValue();
      }
      if (!handled && mode instanceof ColorPalettePanel) {
         handled = true;
         ColorPalettePanel.primaryLevel = (byte)Float.parseFloat(firstToggle.getActionCommand());
         ColorPalettePanel.secondaryLevel = (byte)Float.parseFloat(secondToggle.getActionCommand());
         ColorPalettePanel.tertiaryLevel = (byte)Float.parseFloat(thirdToggle.getActionCommand());
         ColorPalettePanel.mode = this.getSelectedValue();
      }
      if (!handled && mode instanceof OptionsPopupMenu) {
         handled = true;
         OptionsPopupMenu.typeOne = (byte)Float.parseFloat(firstToggle.getActionCommand());
         OptionsPopupMenu.typeTwo = (byte)Float.parseFloat(secondToggle.getActionCommand());
         OptionsPopupMenu.typeThree = (byte)Float.parseFloat(thirdToggle.getActionCommand());
         OptionsPopupMenu.defaultColorKind = this.getSelectedValue();
      }
      if (!handled && mode instanceof PaintToolbar) {
         handled = true;
         PaintToolbar.strokeWidth = (byte)Float.parseFloat(firstToggle.getActionCommand());
         PaintToolbar.shadowBlur = (byte)Float.parseFloat(secondToggle.getActionCommand());
         PaintToolbar.shadowOffset = (byte)Float.parseFloat(thirdToggle.getActionCommand());
         PaintToolbar.strokeMode = this.getSelectedValue();
      }
      if (!handled && mode instanceof ColorSettingsPanel2) {
         handled = true;
         ColorSettingsPanel2.primaryValue = (byte)Float.parseFloat(firstToggle.getActionCommand());
         ColorSettingsPanel2.secondaryValue = (byte)Float.parseFloat(secondToggle.getActionCommand());
         ColorSettingsPanel2.tertiaryValue = (byte)Float.parseFloat(thirdToggle.getActionCommand());
         ColorSettingsPanel2.primaryMode = this.getSelectedValue();
      }
      if (!handled && mode instanceof ColorSchemeX) {
         ColorSchemeX.widthMin = (byte)Float.parseFloat(firstToggle.getActionCommand());
         ColorSchemeX.widthMid = (byte)Float.parseFloat(secondToggle.getActionCommand());
         ColorSchemeX.widthMax = (byte)Float.parseFloat(thirdToggle.getActionCommand());
         ColorSchemeX.modeA = this.getSelectedValue();
      }
   }

   /**
    * Mirror of saveState: the static values become the toggles' action commands, each toggle gets
    * the icon whose resource name is strings[7] + value + strings[6], and a non-zero stored
    * selection is reselected. A stored selection of 0 leaves the current selection as it is, which
    * after construction is the first toggle. The same first-match order as saveState applies, so
    * values round-trip through one type only.
    */
   public void loadState() {
      boolean handled = false;
      if (mode instanceof ColorPaletteBar) {
         handled = true;
         firstToggle.setActionCommand(ColorPaletteBar.slotX + "");
         secondToggle.setActionCommand(ColorPaletteBar.slotY + "");
         thirdToggle.setActionCommand(ColorPaletteBar.slotZ + "");
         // The level number is spliced between two fixed strings to form the resource name, so a
         // value of 4 looks up strings[7] + "4" + strings[6].
         firstToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPaletteBar.slotX + ToolPalette2.strings[6]));
         secondToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPaletteBar.slotY + ToolPalette2.strings[6]));
         thirdToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPaletteBar.slotZ + ToolPalette2.strings[6]));
         if (ColorPaletteBar.slotA != 0) {
            this.selectButton(ColorPaletteBar.slotA);
         }
      }
      if (!handled && mode instanceof StylePanel) {
         handled = true;
         firstToggle.setActionCommand(StylePanel.fontSizeIndex + "");
         secondToggle.setActionCommand(StylePanel.lineSpacing + "");
         thirdToggle.setActionCommand(StylePanel.alignment + "");
         firstToggle.setIcon(levelIcon(ToolPalette2.strings[7] + StylePanel.fontSizeIndex + ToolPalette2.strings[6]));
         secondToggle.setIcon(levelIcon(ToolPalette2.strings[7] + StylePanel.lineSpacing + ToolPalette2.strings[6]));
         thirdToggle.setIcon(levelIcon(ToolPalette2.strings[7] + StylePanel.alignment + ToolPalette2.strings[6]));
         if (StylePanel.selectedState != 0) {
            this.selectButton(StylePanel.selectedState);
         }
      }
      if (!handled && mode instanceof ColorPickerPanel2) {
         handled = true;
         firstToggle.setActionCommand(ColorPickerPanel2.lowerBound + "");
         secondToggle.setActionCommand(ColorPickerPanel2.upperBound + "");
         thirdToggle.setActionCommand(ColorPickerPanel2.limitValue + "");
         firstToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPickerPanel2.lowerBound + ToolPalette2.strings[6]));
         secondToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPickerPanel2.upperBound + ToolPalette2.strings[6]));
         thirdToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPickerPanel2.limitValue + ToolPalette2.strings[6]));
         if (ColorPickerPanel2.modeFlag != 0) {
            this.selectButton(ColorPickerPanel2.modeFlag);
         }
      }
      if (!handled && mode instanceof ThemePanel) {
         handled = true;
         firstToggle.setActionCommand(ThemePanel.primaryLevel + "");
         secondToggle.setActionCommand(ThemePanel.secondaryLevel + "");
         thirdToggle.setActionCommand(ThemePanel.tertiaryLevel + "");
         firstToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ThemePanel.primaryLevel + ToolPalette2.strings[6]));
         secondToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ThemePanel.secondaryLevel + ToolPalette2.strings[6]));
         thirdToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ThemePanel.tertiaryLevel + ToolPalette2.strings[6]));
         if (ThemePanel.mode != 0) {
            this.selectButton(ThemePanel.mode);
         }
      }
      if (!handled && mode instanceof ColorPalette) {
         handled = true;
         firstToggle.setActionCommand(ColorPalette.midLevel + "");
         secondToggle.setActionCommand(ColorPalette.highLevel + "");
         thirdToggle.setActionCommand(ColorPalette.maxLevel + "");
         firstToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPalette.midLevel + ToolPalette2.strings[6]));
         secondToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPalette.highLevel + ToolPalette2.strings[6]));
         thirdToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPalette.maxLevel + ToolPalette2.strings[6]));
         if (ColorPalette.mode != 0) {
            this.selectButton(ColorPalette.mode);
         }
      }
      if (!handled && mode instanceof ColorPalettePanel) {
         handled = true;
         firstToggle.setActionCommand(ColorPalettePanel.primaryLevel + "");
         secondToggle.setActionCommand(ColorPalettePanel.secondaryLevel + "");
         thirdToggle.setActionCommand(ColorPalettePanel.tertiaryLevel + "");
         firstToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPalettePanel.primaryLevel + ToolPalette2.strings[6]));
         secondToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPalettePanel.secondaryLevel + ToolPalette2.strings[6]));
         thirdToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorPalettePanel.tertiaryLevel + ToolPalette2.strings[6]));
         if (ColorPalettePanel.mode != 0) {
            this.selectButton(ColorPalettePanel.mode);
         }
      }
      if (!handled && mode instanceof OptionsPopupMenu) {
         handled = true;
         firstToggle.setActionCommand(OptionsPopupMenu.typeOne + "");
         secondToggle.setActionCommand(OptionsPopupMenu.typeTwo + "");
         thirdToggle.setActionCommand(OptionsPopupMenu.typeThree + "");
         firstToggle.setIcon(levelIcon(ToolPalette2.strings[7] + OptionsPopupMenu.typeOne + ToolPalette2.strings[6]));
         secondToggle.setIcon(levelIcon(ToolPalette2.strings[7] + OptionsPopupMenu.typeTwo + ToolPalette2.strings[6]));
         thirdToggle.setIcon(levelIcon(ToolPalette2.strings[7] + OptionsPopupMenu.typeThree + ToolPalette2.strings[6]));
         if (OptionsPopupMenu.defaultColorKind != 0) {
            this.selectButton(OptionsPopupMenu.defaultColorKind);
         }
      }
      if (!handled && mode instanceof PaintToolbar) {
         handled = true;
         firstToggle.setActionCommand(PaintToolbar.strokeWidth + "");
         secondToggle.setActionCommand(PaintToolbar.shadowBlur + "");
         thirdToggle.setActionCommand(PaintToolbar.shadowOffset + "");
         firstToggle.setIcon(levelIcon(ToolPalette2.strings[7] + PaintToolbar.strokeWidth + ToolPalette2.strings[6]));
         secondToggle.setIcon(levelIcon(ToolPalette2.strings[7] + PaintToolbar.shadowBlur + ToolPalette2.strings[6]));
         thirdToggle.setIcon(levelIcon(ToolPalette2.strings[7] + PaintToolbar.shadowOffset + ToolPalette2.strings[6]));
         if (PaintToolbar.strokeMode != 0) {
            this.selectButton(PaintToolbar.strokeMode);
         }
      }
      if (!handled && mode instanceof ColorSettingsPanel2) {
         handled = true;
         firstToggle.setActionCommand(ColorSettingsPanel2.primaryValue + "");
         secondToggle.setActionCommand(ColorSettingsPanel2.secondaryValue + "");
         thirdToggle.setActionCommand(ColorSettingsPanel2.tertiaryValue + "");
         firstToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorSettingsPanel2.primaryValue + ToolPalette2.strings[6]));
         secondToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorSettingsPanel2.secondaryValue + ToolPalette2.strings[6]));
         thirdToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorSettingsPanel2.tertiaryValue + ToolPalette2.strings[6]));
         if (ColorSettingsPanel2.primaryMode != 0) {
            this.selectButton(ColorSettingsPanel2.primaryMode);
         }
      }
      // The final branch, like the last one in saveState, does not set handled, since no later
      // check reads it.
      if (!handled && mode instanceof ColorSchemeX) {
         firstToggle.setActionCommand(ColorSchemeX.widthMin + "");
         secondToggle.setActionCommand(ColorSchemeX.widthMid + "");
         thirdToggle.setActionCommand(ColorSchemeX.widthMax + "");
         firstToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorSchemeX.widthMin + ToolPalette2.strings[6]));
         secondToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorSchemeX.widthMid + ToolPalette2.strings[6]));
         thirdToggle.setIcon(levelIcon(ToolPalette2.strings[7] + ColorSchemeX.widthMax + ToolPalette2.strings[6]));
         if (ColorSchemeX.modeA != 0) {
            this.selectButton(ColorSchemeX.modeA);
         }
      }
   }

   // the level icons have blank resource names: without its image a button keeps no icon
   private Icon levelIcon(final String name) {
      // getResource returns null when no resource has the name, and in that case no ImageIcon is
      // built and null is returned.
      final URL url = this.getClass().getResource(name);
      return url == null ? null : new ImageIcon(url);
   }

   /**
    * The checks run in toggle order and the first selected toggle decides the value; 0 means no
    * toggle is selected.
    */
   private byte getSelectedValue() {
      if (firstToggle.isSelected()) {
         return 1;
      }
      if (secondToggle.isSelected()) {
         return 2;
      }
      if (thirdToggle.isSelected()) {
         return 3;
      }
      return 0;
   }

   /**
    * Selects the toggle for index 1, 2 or 3 and clears the other two; any other index, including
    * 0, changes nothing.
    */
   private void selectButton(final byte index) {
      switch (index) {
         case 1: {
            firstToggle.setSelected(true);
            secondToggle.setSelected(false);
            thirdToggle.setSelected(false);
            break;
         }
         case 2: {
            secondToggle.setSelected(true);
            firstToggle.setSelected(false);
            thirdToggle.setSelected(false);
            break;
         }
         case 3: {
            thirdToggle.setSelected(true);
            firstToggle.setSelected(false);
            secondToggle.setSelected(false);
            break;
         }
      }
   }
}
