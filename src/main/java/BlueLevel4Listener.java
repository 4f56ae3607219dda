/*
 * Sets the colour picker dialog's blue level to 4, then refreshes the dialog's blue preview and
 * its colour preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BlueLevel4Listener implements ActionListener {
    final ColorPickerDialog owner;

    BlueLevel4Listener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.blue = 4;
        ColorPickerDialog.refreshBluePreview(owner);
        ColorPickerDialog.refreshColorPreview(owner);
    }
}
