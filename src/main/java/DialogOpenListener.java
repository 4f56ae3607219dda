/*
 * Handles an action by making the dialog that Flags.getDialog returns for the owner visible, and
 * then setting it modal.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOpenListener implements ActionListener {
	
	final Flags owner;

	DialogOpenListener(Flags owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		Flags.getDialog(this.owner).setVisible(true);
		Flags.getDialog(this.owner).setModal(true);
	}
	
}
