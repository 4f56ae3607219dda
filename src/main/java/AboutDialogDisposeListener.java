/*
 * Closes the colour settings dialog passed to the constructor by disposing it each time the bound
 * action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutDialogDisposeListener implements ActionListener {
	final ColorSettingsDialog2 dialog;

	AboutDialogDisposeListener(ColorSettingsDialog2 colorSettingsDialog2) {
		super();
		dialog = colorSettingsDialog2;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		dialog.dispose();
	}
}
