/*
 * Sets the owner's red field to 1, then refreshes the red preview before the combined colour
 * preview, both through static helpers on ColorPickerDialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener6 implements ActionListener {

    final ColorPickerDialog owner;

    ResetActionListener6(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.red = 1;
        ColorPickerDialog.refreshRedPreview(owner);
        ColorPickerDialog.refreshColorPreview(owner);
    }
}
