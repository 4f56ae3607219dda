/*
 * On any action, sets the dialog's red value to 3 and refreshes the red preview, then the combined
 * color preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener8 implements ActionListener {
	final ColorPickerDialog owner;

	ResetActionListener8(ColorPickerDialog colorPickerDialog) {
		owner = colorPickerDialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The value must be set before both refreshes so that they show it.
		owner.red = 3;
		ColorPickerDialog.refreshRedPreview(owner);
		ColorPickerDialog.refreshColorPreview(owner);
	}
}
