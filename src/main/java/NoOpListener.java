/*
 * Action listener whose handler does nothing; it only holds the ToolbarFrame it was created with.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpListener implements ActionListener {
	final ToolbarFrame outer;

	NoOpListener(ToolbarFrame toolbarFrame) {
		outer = toolbarFrame;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// No action
	}
}
