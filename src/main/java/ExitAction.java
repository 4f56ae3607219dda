/*
 * Ends the whole JVM with status 0 as soon as the action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitAction implements ActionListener {

	final MessageDialog owner;

	ExitAction(MessageDialog messageDialog) {
		this.owner = messageDialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		System.exit(0);
	}

}
