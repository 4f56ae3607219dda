/*
 * Toggles a full-screen child window from an action. When the shared MainFrame3 guard is zero and
 * the window is showing, it is disposed; otherwise it is made visible.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChildDialogToggleListener implements ActionListener {
	final ToolPanel panel;
	private final FullScreenFrame dialog;
	
	ChildDialogToggleListener(ToolPanel mainPanel, FullScreenFrame childDialog) {
		super();
		panel = mainPanel;
		dialog = childDialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		int guard = MainFrame3.guard;
		if (guard == 0 && dialog.isShowing()) {
			dialog.dispose();
			if (guard == 0) {
				return;
			}
		}
		dialog.setVisible(true);
	}
}
