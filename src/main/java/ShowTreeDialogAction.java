/*
 * Opens a RenameDialog2 with no parent for the path currently selected in the menu's owner
 * component, passing that component and true, and shows the dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.TreePath;

class ShowTreeDialogAction implements ActionListener {

	final TreeNodeMenu owner;

	ShowTreeDialogAction(TreeNodeMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		TreePath treePath = TreeNodeMenu.getOwner(owner).getSelectionPath();
		new RenameDialog2(null, treePath, TreeNodeMenu.getOwner(owner), true).setVisible(true);
	}

}
