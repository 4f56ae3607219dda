/*
 * Sets the picker dialog's blue field to 2, then refreshes its blue preview before its combined
 * colour preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeSwitchListener implements ActionListener {

	final ColorPickerDialog dialog;

	ModeSwitchListener(ColorPickerDialog colorPickerDialog) {
		super();
		dialog = colorPickerDialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		dialog.blue = 2;
		ColorPickerDialog.refreshBluePreview(dialog);
		ColorPickerDialog.refreshColorPreview(dialog);
	}
}
