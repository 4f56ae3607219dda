/*
 * Disposes the font settings dialog held from construction whenever the bound action is performed.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportDialogDisposeListener implements ActionListener {
	final FontSettingsDialog dialog;

	ExportDialogDisposeListener(FontSettingsDialog fontSettingsDialog) {
		super();
		dialog = fontSettingsDialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		dialog.dispose();
	}
}
