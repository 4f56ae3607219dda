/*
 * Opens a RenameDialog2 for the host tree's selected path, passing the tree itself and false.
 * getSelectionPath returns null when nothing is selected, and that null is passed on to the
 * dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.TreePath;

class SelectionDialogListener implements ActionListener {
    final TreeContextMenu owner;

    SelectionDialogListener(TreeContextMenu menu) {
        owner = menu;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        TreePath path = TreeContextMenu.getHost(owner).getSelectionPath();
        new RenameDialog2(null, path, TreeContextMenu.getHost(owner), false).setVisible(true);
    }
}
