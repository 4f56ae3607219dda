/*
 * Forwards the action to the menu bar's zoom-out item with doClick, so that item's own listeners
 * run as if it had been chosen.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TriggerButtonAction implements ActionListener {

	final AppMenuBar owner;

	TriggerButtonAction(AppMenuBar owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		AppMenuBar.getViewZoomOutItem(owner).doClick();
	}

}
