/*
 * When triggered, shows the dialog that the Flags owner holds.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDialogListener implements ActionListener {
	
	final Flags owner;
	
	ShowDialogListener(Flags owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Shows the same dialog instance on every click.
		Flags.getDialog(owner).setVisible(true);
	}

}
