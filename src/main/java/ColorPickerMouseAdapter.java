/*
 * On a mouse click, opens a Swing color chooser that starts from the panel's current color; its
 * title is a property read under the key set by the static block. A chosen color is stored on the
 * panel. The preview swatch is then recolored from the panel's stored color and repainted, and
 * cancelling keeps the old color.
 */
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;

class ColorPickerMouseAdapter extends MouseAdapter
{
    final FontOptionsPanel owner;

    ColorPickerMouseAdapter(FontOptionsPanel panel)
    {
        owner = panel;
    }

    @Override
    public void mouseClicked(MouseEvent evt)
    {
        Color col = JColorChooser.showDialog(null, FontOptionsPanel.getProperties(owner).getProperty(strings), FontOptionsPanel.getColorOf(owner));
        // The store and the preview update happen only while BasePanel.sharedCount is zero.
        if (BasePanel.sharedCount == 0)
        {
            // showDialog returns null when the user cancels, so the old color is kept but the
            // preview is still refreshed.
            if (col != null)
            {
                FontOptionsPanel.storeColor(owner, col);
            }
            FontOptionsPanel.getColorPreview(owner).setBackground(FontOptionsPanel.getColorOf(owner));
            FontOptionsPanel.getColorPreview(owner).repaint();
        }
    }

    /**
     * Property key for the dialog title, assigned once by the static block below.
     */
    private static final String strings;

    // XOR-decodes the dialog title key
    static
    {
        char[] array = "".toCharArray();
        for (int i = 0; i < array.length; i++)
        {
            int key;
            // The key value cycles with period five over the character index, and each char is
            // XORed with it.
            switch (i % 5)
            {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 125;
            }
            array[i] = (char) (array[i] ^ key);
        }
        strings = new String(array).intern();
    }
}
