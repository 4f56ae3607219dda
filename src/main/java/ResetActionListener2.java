/*
 * Sets the owning picker's blue value to 1, then refreshes its blue preview and after that its
 * combined colour preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener2 implements ActionListener {
    final ColorPickerDialog owner;

    ResetActionListener2(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.blue = 1;
        ColorPickerDialog.refreshBluePreview(owner);
        ColorPickerDialog.refreshColorPreview(owner);
    }
}
