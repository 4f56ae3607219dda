import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeSelectActionListener implements ActionListener {
	ModeSelectActionListener(ColorPickerDialog colorPickerDialogArg) {
		owner = colorPickerDialogArg;
	}

	final ColorPickerDialog owner;

	/**
	 * Handles the action performed when green mode is selected.
	 * This method sets the green value to 3 and updates the green preview and color preview.
	 * 
	 * @param e the ActionEvent triggered by the green mode selection
	 */
	public void actionPerformed(ActionEvent e) {
		owner.green = 3;
		ColorPickerDialog.refreshGreenPreview(owner);
		ColorPickerDialog.refreshColorPreview(owner);
	}
}
