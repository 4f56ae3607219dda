/*
 * Opens a color chooser starting at red and, unless the user cancels, paints the chosen color into
 * the dialog's second swatch button.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class SwatchColorAction implements ActionListener {

    private static final String key = "".intern();
    final ColorSettingsDialog2 owner;

    SwatchColorAction(ColorSettingsDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        Color color = JColorChooser.showDialog(owner, ColorSettingsDialog2.getProperties(owner).getProperty(key), Color.RED);
        // JColorChooser returns null on cancel, which leaves the swatch unchanged.
        if (color == null) {
            return;
        }
        ColorSettingsDialog2.getSecondButton(owner).setBackground(color);
    }

}
