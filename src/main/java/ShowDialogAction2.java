/*
 * Shows the dialog held by the Flags owner each time the action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDialogAction2 implements ActionListener {
 
	final Flags owner;

	ShowDialogAction2(Flags flags) {
		this.owner = flags;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Flags.getDialog(owner)
			.setVisible(true);

	}

}
