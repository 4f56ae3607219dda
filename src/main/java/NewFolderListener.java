import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

// Responds to the user pressing the Add Folder button. A folder is added to the selected
// one in the tree.
class NewFolderListener implements ActionListener {

    final RenameDialog2 dialog;

    NewFolderListener(RenameDialog2 renamedialog2) {
        dialog = renamedialog2;
    }

    /**
     * This method adds a new folder and updates the tree displaying it.
     * @param e AWT event
     */
    public void actionPerformed(ActionEvent e) {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(PathUtil2.pathOf(RenameDialog2.getPath(dialog), RenameDialog2.isEditing(dialog)))
            ;
        stringbuffer.append("/");
        stringbuffer.append(RenameDialog2.getNameField(dialog).getText());   
        File file = new File(stringbuffer.toString());
        if (TreeNodeMenu.tracing || file.mkdir()) {
            ((DefaultMutableTreeNode) RenameDialog2.getPath(dialog).getPathComponent(
                    RenameDialog2.getPath(dialog).getPathCount() - 1)).add(
                    new DefaultMutableTreeNode(RenameDialog2.getNameField(dialog)
                    .getText(), true));   
            RenameDialog2.getTree(dialog).updateUI(); 
            dialog.dispose();    
        }
    }
}
