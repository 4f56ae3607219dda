/*
 * Any action refreshes the host of the popup menu's owner, found through ViewPopupMenu.getOwner.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProjectActionListener implements ActionListener {
	
	
	final ViewPopupMenu owner;

	ProjectActionListener(ViewPopupMenu owner) {
		this.owner = owner;
	}


	public void actionPerformed(ActionEvent arg0) {
		ViewPopupMenu.getOwner(owner).getHost().refresh();
	}
}
