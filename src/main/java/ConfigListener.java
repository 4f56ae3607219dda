import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// shortcutButton of the floating palette: shows or hides the full-screen view
class ConfigListener implements ActionListener {
	final ToolbarFrame frame;
	private final FullScreenFrame dialog;

	ConfigListener(ToolbarFrame frame, FullScreenFrame dialog) {
		this.frame = frame;
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Dispose releases the window. The next press shows it again with setVisible.
		if (dialog.isShowing()) {
			dialog.dispose();
			return;
		}
		dialog.setVisible(true);
	}
}
