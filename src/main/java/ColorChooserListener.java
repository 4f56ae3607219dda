/*
 * Opens a color chooser when an action fires and, if the user picks a color, sets it as the
 * background of the owning settings dialog's first button. The chooser's title is read from the
 * dialog's properties under a key decoded once, and red is the preselected color.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class ColorChooserListener implements ActionListener {
    final ColorSettingsDialog2 owner;
    /**
     * Decoded once when the class loads and shared by every instance; it is used only as the
     * property key for the chooser title.
     */
    private static final String propertyKey = decode("");

    // strings are stored XOR-encoded with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 63;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 94;
                    break;
                default:
                    key = 125;
                    break;
            }
            // Each char is XORed with the key chosen by its index mod 5, so index 7 uses the case
            // 2 key and index 10 wraps back to case 0.
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    ColorChooserListener(final ColorSettingsDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        Color color = JColorChooser.showDialog(this.owner,
        		ColorSettingsDialog2.getProperties(this.owner)
        .getProperty(propertyKey), Color.red);
        // showDialog returns null when the user cancels, so the button keeps its old background.
        if (color != null)
            ColorSettingsDialog2.getFirstButton(this.owner).setBackground(color);
    }
}
