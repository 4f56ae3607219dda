/*
 * Closes the message dialog, and when the owner is dismissable also disposes the setup frame and
 * then reports status.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Close button listener (inner class)
class ExitListener2 implements ActionListener {
	
	final MessageDialog2 owner;
	
	ExitListener2(MessageDialog2 owner) {
		this.owner = owner;
	}
	
	// Terminates dialog
	@Override
	public void actionPerformed(ActionEvent e) {
		// Otherwise only this dialog closes and the setup frame stays open.
		if(MessageDialog2.isDismissable(owner)) {
			SetupFrame.instance.dispose();
			owner.dispose();
			StatusReporter reporter = new StatusReporter();
			reporter.report();
		} else
			owner.dispose();
	}
	
}
