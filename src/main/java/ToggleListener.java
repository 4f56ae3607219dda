import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The choice in the popup of the extra button is made: the popup closes.
 */
class ToggleListener implements ActionListener {

	final ToolbarPanel2 owner;

	ToggleListener(ToolbarPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// This only hides the owner; it stays built and can be shown again.
		owner.setVisible(false);
	}
}
