import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.TreePath;

/**
 * Asks whether to delete the folder selected in the file library tree.
 */
class OpenSelectionDialogListener implements ActionListener {

	final TreeNodeMenu owner;

	OpenSelectionDialogListener(TreeNodeMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The selection is read when the item is clicked.
		TreePath path = TreeNodeMenu.getOwner(owner).getSelectionPath();
		new ConfirmDialog(null, path, TreeNodeMenu.getOwner(owner), true).setVisible(true);
	}
}
