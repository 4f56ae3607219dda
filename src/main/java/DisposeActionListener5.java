import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK of the opacity dialog of the screen shade: the opacity set with the slider stays, the
 * dialog closes.
 */
class DisposeActionListener5 implements ActionListener {

	final OpacityDialog2 dialog;

	DisposeActionListener5(OpacityDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Nothing to apply: closing leaves the opacity the slider set.
		dialog.dispose();
	}
}
