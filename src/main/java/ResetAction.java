/*
 * Sets the owner's green value to 2, then redraws the green preview and after it the combined
 * color preview, so both show the new value.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetAction implements ActionListener {

	final ColorPickerDialog owner;

	ResetAction(ColorPickerDialog colorPickerDialog) {
		this.owner = colorPickerDialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.green = 2;
		ColorPickerDialog.refreshGreenPreview(owner);
		ColorPickerDialog.refreshColorPreview(owner);

	}

}
