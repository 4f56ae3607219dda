/*
 * Sets the owning picker's red value to 2, then refreshes its red preview and after that its
 * combined colour preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener5 implements ActionListener {
    final ColorPickerDialog owner;

    ResetListener5(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.red = 2;
        ColorPickerDialog.refreshRedPreview(owner);
        ColorPickerDialog.refreshColorPreview(owner);
    }
}
