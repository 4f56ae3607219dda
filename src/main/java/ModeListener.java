/*
 * Listener of a ColorPickerDialog control: sets the dialog's green field to 6, then refreshes its
 * green preview and its colour preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeListener implements ActionListener {
    final ColorPickerDialog owner;

    ModeListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.green = 6;
        ColorPickerDialog.refreshGreenPreview(owner);
        ColorPickerDialog.refreshColorPreview(owner);
    }
}
