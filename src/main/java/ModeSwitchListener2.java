/*
 * Sets the owner's green field to 1, then refreshes its green preview before its overall color
 * preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeSwitchListener2 implements ActionListener {
	
	
	final ColorPickerDialog owner;

	ModeSwitchListener2(ColorPickerDialog owner) {
		this.owner = owner;
	}


	public void actionPerformed(ActionEvent e) {
		owner.green = 1;
		ColorPickerDialog.refreshGreenPreview(owner);
		ColorPickerDialog.refreshColorPreview(owner);
	}
}
