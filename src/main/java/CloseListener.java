/*
 * Disposes the edit dialog given to the constructor each time the action it listens to fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {

	final EditDialog dialog;

	CloseListener(EditDialog editDialog) {
		super();
		dialog = editDialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		dialog.dispose();
	}
}
