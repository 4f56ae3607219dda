/*
 * Sets the owning picker's green value to 5, then refreshes its green preview and after that its
 * combined colour preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener7 implements ActionListener {
    final ColorPickerDialog owner;

    ResetActionListener7(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.green = 5;
        ColorPickerDialog.refreshGreenPreview(owner);
        ColorPickerDialog.refreshColorPreview(owner);
    }
}
