/*
 * Opens a color chooser over the owner's panel, starting at black, with a title taken from the
 * owner's properties. A chosen color is passed to the panel.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class PaletteColorAction implements ActionListener {
    final Flags owner;

    PaletteColorAction(Flags owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // showDialog blocks until the dialog closes and returns null on cancel, so cancelling
        // leaves the panel's color unchanged.
        Color newColor = JColorChooser.showDialog(owner.panel, Flags.getProperties(owner).getProperty(_requirements), Color.black);

        if (newColor != null)
            owner.panel.setColor(newColor);
    }

    // strings are stored XOR-masked with a five-value key
    private static String decode(String s) {
        // The XOR key repeats every five characters, and the decoded string is interned.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 108;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 37;
                    break;
                default:
                    key = 43;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private static final String _requirements = decode("");
}
