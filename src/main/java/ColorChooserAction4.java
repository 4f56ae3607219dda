/*
 * Opens a color chooser seeded with the owner panel's accent color, then applies the result to the
 * panel's accent color and preview background and repaints its canvas, unless a shared flag blocks
 * the update. The dialog title is read from a property whose key is built once in the static
 * initializer.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

public class ColorChooserAction4 implements ActionListener {
    private NamedPanel3 owner;
    private static final String propertyKey;

    static {
        char[] cs = "".toCharArray();
        int r = cs.length;
        int i = 0;
        while (r > i) {
            char c = cs[i];
            char x;
            switch (i % 5) {
                case 0:
                    x = (char)108;
                    break;
                case 1:
                    x = (char)114;
                    break;
                case 2:
                    x = (char)108;
                    break;
                case 3:
                    x = (char)53;
                    break;
                default:
                    x = (char)18;
            }
            cs[i] = (char)(c ^ x);
            ++i;
        }
        propertyKey = new String(cs).intern();
    }

    public ColorChooserAction4(NamedPanel3 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        chooseColor();
    }

    public void chooseColor() {
        Color initColor = owner.getAccentColor();
        Color newColor = JColorChooser.showDialog(
                owner.getDialogParent(),
                PropertyLoader.getInstance().getProperties()
                        .getProperty(propertyKey),
                initColor);
        // When ColorPickAction2.suppressUpdate is set, the chosen color is discarded.
        if (!ColorPickAction2.suppressUpdate) {
            // Cancelling the dialog returns null, so the initial color is applied again.
            owner.setAccentColor(newColor != null ? newColor : initColor);
            owner.getPreview().setBackground(newColor != null ? newColor : initColor);
            owner.getCanvas().repaint();
        }
    }
}
