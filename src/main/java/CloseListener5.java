import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the settings window of the random draw discards it, as its cancel button does.
 */
class CloseListener5 extends WindowAdapter {

	final SettingsDialog dialog;

	CloseListener5(SettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void windowClosing(WindowEvent event) {
		// Disposed, not hidden, so the window and its native resources are released.
		dialog.dispose();
	}
}
