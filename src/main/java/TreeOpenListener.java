/*
 * Opens a ConfirmDialog for the host's current selection path, passing a null first argument, the
 * host itself and false.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.TreePath;

class TreeOpenListener implements ActionListener {
	
	
	final TreeContextMenu owner;

	TreeOpenListener(TreeContextMenu owner) {
		this.owner = owner;
	}


	public void actionPerformed(ActionEvent event) {
		TreePath path = TreeContextMenu.getHost(owner).getSelectionPath();
		(new ConfirmDialog(null, path, TreeContextMenu.getHost(owner), false)).setVisible(true);
	}
}
