/*
 * Sets the owning color picker's blue field to 3, then refreshes its blue preview and after that
 * its color preview, so both show the new value.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetModeListener implements ActionListener {
    final ColorPickerDialog owner;

    ResetModeListener(final ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.owner.blue = 3;
        ColorPickerDialog.refreshBluePreview(this.owner);
        ColorPickerDialog.refreshColorPreview(this.owner);
    }
}
