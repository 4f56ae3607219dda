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
        TreePath path = owner.getHost().getSelectionPath();
        new RenameDialog2(null, path, owner.getHost(), false).setVisible(true);
    }
}
