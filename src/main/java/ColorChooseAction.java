/*
 * Action that opens a standard color chooser over the overlay panel's owner and applies the chosen
 * color as the panel's fill paint. The dialog title is looked up in the color dialog's properties
 * under a key built when the class loads.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class ColorChooseAction implements ActionListener {
    final ColorDialog dialog;
    private final ScreenOverlayPanel panel;
    private static final String colorKey;

    ColorChooseAction(ColorDialog dlg, ScreenOverlayPanel panel) {
        dialog = dlg;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The chooser always opens at red, not at the panel's current fill.
        Color color = Color.RED;
        Color chosen = JColorChooser.showDialog(panel.getOwner(), ColorDialog.getProperties(dialog).getProperty(colorKey), color);
        // A null result means the user cancelled, so the fill stays as it was.
        if (chosen != null)
            panel.setFillPaint(chosen);
        // The repaint runs even after a cancel.
        panel.repaint();
    }

    static {
        String string = "".intern();
        char[] chars = string.toCharArray();
        char[] arr = chars;
        // Each character is XORed with a key chosen by its position modulo 5 before the result is
        // interned.
        for (int i = 0, len = arr.length; i < len; i++) {
            char ch = arr[i];
            char out;
            switch (i % 5) {
                case 0:
                    out = (char)(ch ^ 2);
                    break;
                case 1:
                    out = (char)(ch ^ 63);
                    break;
                case 2:
                    out = (char)(ch ^ 64);
                    break;
                case 3:
                    out = (char)(ch ^ 18);
                    break;
                default:
                    out = (char)(ch ^ 72);
                    break;
            }
            arr[i] = out;
        }
        colorKey = new String(chars).intern();
    }
}
