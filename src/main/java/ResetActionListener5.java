/*
 * Sets the owning picker's blue value to 6, then refreshes its blue preview and after that its
 * combined colour preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener5 implements ActionListener {
    final ColorPickerDialog owner;

    ResetActionListener5(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.blue = 6;
        ColorPickerDialog.refreshBluePreview(owner);
        ColorPickerDialog.refreshColorPreview(owner);
    }
}
