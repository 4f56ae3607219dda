/*
 * Lets the user pick a color and applies it to the gradient dialog: first the color button, then
 * the selected control, then the gradient model, and last the preview.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class ColorChooserAction2 implements ActionListener {
    final GradientEditorDialog owner;

    ColorChooserAction2(GradientEditorDialog dialog) {
        owner = dialog;
    }

    private static final String key;

    // XOR-decodes the stored property key
    static {
        // Each character is XORed with one of five masks chosen by its index modulo 5, and the
        // interned result is the property key whose value titles the chooser.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
            case 0:
                mask = 79;
                break;
            case 1:
                mask = 79;
                break;
            case 2:
                mask = 52;
                break;
            case 3:
                mask = 11;
                break;
            default:
                mask = 17;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        key = new String(chars).intern();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Color c = JColorChooser.showDialog(owner, GradientEditorDialog.getProperties(owner).getProperty(key), Color.red);
        // The chooser returns null when cancelled, and in that case nothing is changed.
        if (c == null)
            return;
        GradientEditorDialog.getColorButton(owner).setBackground(c);
        GradientEditorDialog.getSelected(owner).setBackground(c);
        // The selected control's value is the position where the color is stored, and the preview
        // is refreshed after the model changes.
        GradientEditorDialog.getGradient(owner).setColorAt(GradientEditorDialog.getSelected(owner).getValue(), c);

        GradientEditorDialog.getPreview(owner).updateGradient(owner);
    }
}
