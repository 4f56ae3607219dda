import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.TreePath;

/**
 * Opens a RenameDialog for the path selected in the context menu's host tree.
 */
class ShowPathAction implements ActionListener {

	final TreeContextMenu owner;

	ShowPathAction(TreeContextMenu treeContextMenu) {
		this.owner = treeContextMenu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// JTree returns null here when nothing is selected, and that null is passed on to the
		// dialog.
		TreePath path = TreeContextMenu.getHost(owner).getSelectionPath();
		RenameDialog dialog = new RenameDialog(null, path, 
				TreeContextMenu.getHost(owner), false);
		dialog.setVisible(true);

	}

}
