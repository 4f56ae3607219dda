import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes a popup dialog as soon as it loses the focus (click next to it).
 */
class DialogWindowAdapter extends WindowAdapter {
	final DialogBase dialog;

	DialogWindowAdapter(DialogBase dialog) {
		this.dialog = dialog;
	}

	@Override
	public void windowLostFocus(WindowEvent e) {
		// Only hidden, not disposed, so the same dialog can be shown again.
		dialog.setVisible(false);
	}
}
