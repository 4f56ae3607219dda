/*
 * Handles the add, remove and edit buttons of a color editor by working on a copy of the editor's
 * color array. Each action reads the current colors, builds a new array in updatedColors, asks the
 * user for a color through a Swing color chooser, and then refreshList pushes that array back into
 * both panels and rebuilds the visible list. Warnings and dialog titles are looked up in the owner
 * panel's properties, using keys from the strings table built in the static block.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JOptionPane;

// This class handles button actions for the color chooser dialog. Users can add,
// remove or edit a color.
class CustomColorButtonListener implements ActionListener  {

    /*
     * Member Variables
     */

    /** The color editor panel on which this class operates. */
    private ColorEditorPanel editor;
    /** The color array. */
    private Color[] colors;
    /** A color array for update. */
    private Color[] updatedColors;

    /*
     * Constructors
     */

    /**
     * Constructs a button event handler.
     * @param panel the main enclosure
     * @param panel2 the color editor panel
     */
    public CustomColorButtonListener(ColorEditorPanel panel, 
        ColorEditorPanel panel2) {
        // owner supplies the properties, the selection state and the final color update, while
        // editor supplies the current colors and holds the list and preview that are rebuilt.
        owner = panel;
        editor = panel2;
    }

    /*
     * Public Methods
     */

    /**
     * This method processes button actions.
     * @param e a button event
     */
    public void actionPerformed(ActionEvent e) {
        // Actions are chosen by the source button's component name, not its action command, so a
        // button whose name matches none of the three keys does nothing.
        String s = ((JButton) e.getSource()).getName();
        if (strings[2].equals(s)) {
            addColor();
        } else if (strings[1].equals(s)) {
            removeColor();
        } else if (strings[0].equals(s)) {
            editColor();
        }
    }

    /**
     * This method adds a new color to the color list.
     */
    public void addColor() {
        // i is a flag: it stays 1 when the list is full and becomes 0 when there is room for
        // another color.
        int i = 1;
        colors = editor.getColors();
        // Caps the list at six colors, so with five colors one more can still be added.
        if (colors.length < 6) { 
            i = 0;
        }
        if (i == 0) {      
            // With five colors this allocates six slots and copies indexes 0 to 4, leaving index 5
            // for the chosen color.
            updatedColors = 
                new Color[colors.length + 1];
            for (int j = 0; j < colors.length; j++) {
                updatedColors[j] = colors[j];
            }
            Color c = JColorChooser.showDialog(null, 
                ColorEditorPanel.getProperties(owner).getProperty(strings[5]), Color.red);
            // The chooser returns null when cancelled, so the list is not refreshed and nothing is
            // added.
            if (c != null) {       
                updatedColors[updatedColors.length - 1] = c;
                refreshList();
            }
        } else {       
            Object[] options = {ColorEditorPanel.getProperties(owner).getProperty(strings[6])};
            JOptionPane.showOptionDialog(null,
                ColorEditorPanel.getProperties(owner).getProperty(strings[4]),
                ColorEditorPanel.getProperties(owner).getProperty(strings[3]),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null, options,
                options[0]);
        }
    }

    /**
     * This method removes a color from the color list.
     */
    public void removeColor() {
        Object[] options = 
        {ColorEditorPanel.getProperties(owner).getProperty(strings[6])};
        // Remove and edit need a selected entry; without one a warning is shown and the method
        // returns.
        if (owner.hasSelection()) {
            colors = editor.getColors();
        } else {
            JOptionPane.showOptionDialog(null,
                ColorEditorPanel.getProperties(owner).getProperty(strings[7]),
                ColorEditorPanel.getProperties(owner).getProperty(strings[3]),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null, options,
                options[0]);
            return;
        }
        // At least two colors must remain: with four colors and index 1 selected, the new array
        // holds old indexes 0, 2 and 3.
        if (colors.length > 2) {       
            updatedColors =
                new Color[colors.length - 1];   
            int index = 0;
            for (int m = 0; m < colors.length; m++) {       
                if (m != ColorEditorPanel.getSelectedIndex(editor)) {      
                    updatedColors[(index++)] = colors[m];
                }
            }
            refreshList();
            // The selection is reset to 0 because the old index may now be past the end of the
            // shorter list.
            ColorEditorPanel.setSelectedIndex(editor, 0);
        } else {        
            JOptionPane.showOptionDialog(null,
                ColorEditorPanel.getProperties(owner).getProperty(strings[8]),
                ColorEditorPanel.getProperties(owner).getProperty(strings[3]),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null, options,
                options[0]);
        } 
    }

    /**
     * This method edits a color from the color list.
     */
    public void editColor() {
        Object[] options = 
        {ColorEditorPanel.getProperties(owner).getProperty(strings[6])};
        if (owner.hasSelection()) {      
            colors = editor.getColors();
        } else {       
            JOptionPane.showOptionDialog(null,
                ColorEditorPanel.getProperties(owner).getProperty(strings[7]),
                ColorEditorPanel.getProperties(owner).getProperty(strings[3]),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null, options,
                options[0]);
            return;
        }
        if (colors.length == 0) {       
            return;
        }
        int selectedIndex = ColorEditorPanel.getSelectedIndex(editor);
        Color c = JColorChooser.showDialog(null, 
            ColorEditorPanel.getProperties(owner).getProperty(strings[5]), 
                colors[selectedIndex]);
        if (c != null) {     
            // The new color is written into the array returned by getColors and then cloned, so
            // refreshList receives an array of the same length.
            colors[selectedIndex] = c;
            updatedColors = colors.clone();
        } else {     
            return;
        }
        // refreshList is only reached after a color was chosen, because a cancelled chooser
        // returns earlier.
        refreshList();
    }

    /**
     * This method updates the color list.
     */
    public void refreshList() {
        editor.setColors(updatedColors);
        ColorItem[] colorItems = new 
            ColorItem[updatedColors.length];
        // A new, empty item array is installed before the loop, which then fills one item per
        // color.
        editor.setItems(colorItems);
        editor.getColorList().removeAll();
        for (int i = 0; i < updatedColors.length; i++) {  
            ColorEditorPanel.getItems(owner)[i] = new ColorItem(owner, 
                owner.getColors()[i]);
        }
        editor.getColorList().setListData(ColorEditorPanel.getItems(editor));
        editor.previewPanel.repaint();
        // The owner gets the same array last, after the editor's list and preview are rebuilt.
        owner.setColors(updatedColors);
    }
    
    /** this main enclosure. */
    final ColorEditorPanel owner;
    private static final String[] strings;

    // Decodes the XOR-encoded strings.
    static {
        // Each entry is rewritten character by character with a key picked from a cycle of five by
        // the character's position (j % 5), then interned; actionPerformed uses indexes 0 to 2 and
        // the dialogs use 3 to 8.
        String as[] = {"", "", "", "", "", "", "", "", ""};
        for (int i = 0; i < as.length; i++) {
            char ac[] = as[i].toCharArray();
            for (int j = 0; j < ac.length; j++) {
                int key;
                switch (j % 5) {
                case 0:
                    key = 100;
                    break;

                case 1:
                    key = 102;
                    break;

                case 2:
                    key = 44;
                    break;

                case 3:
                    key = 115;
                    break;

                default:
                    key = 61;
                    break;
                }
                ac[j] = (char)(ac[j] ^ key);
            }
            as[i] = String.valueOf(ac).intern();
        }
        strings = as;
    }
}
