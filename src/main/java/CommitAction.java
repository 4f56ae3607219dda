/*
 * Commits the host of the popup menu's owner when the menu item fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitAction implements ActionListener {

	final ViewPopupMenu owner;

	CommitAction(ViewPopupMenu viewPopupMenu) {
		this.owner = viewPopupMenu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ViewPopupMenu.getOwner(owner)
			.getHost()
			.commit();

	}

}
