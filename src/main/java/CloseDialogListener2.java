/*
 * Closes the settings dialog it was built with, ignoring the event itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener2 implements ActionListener {
	
	
	final SettingsDialog dialog;

	CloseDialogListener2(SettingsDialog dialog) {
		this.dialog = dialog;
	}


	public void actionPerformed(ActionEvent event) {
		dialog.dispose();
	}
}
