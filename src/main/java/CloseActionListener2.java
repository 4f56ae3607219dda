/*
 * Closes the owning RenameDialog2 by disposing it whenever the listener's action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener2 implements ActionListener {
	
	final RenameDialog2 owner;
	
	CloseActionListener2(RenameDialog2 dialog) {
		this.owner = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent listener) {
		this.owner.dispose();
	}
}
