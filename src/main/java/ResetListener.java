/*
 * Sets the owner's green component to 0, then refreshes the green preview before the combined
 * color preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {
    final ColorPickerDialog owner;

    ResetListener(ColorPickerDialog dialog) {
        owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.green = 0;
        ColorPickerDialog.refreshGreenPreview(owner);
        ColorPickerDialog.refreshColorPreview(owner);
    }
}
