/*
 * Copies a user-chosen file into the location of the tree node selected in the TreeNodeMenu's
 * owner. The selection is read before the chooser opens, the chooser offers only
 * PropertyFileFilter2, and the target is the node's path plus "/" plus the chosen file's name. An
 * existing target is left alone; I/O errors are printed, not rethrown.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.tree.TreePath;

class FileExportListener implements ActionListener {
  final TreeNodeMenu adaptee;

  FileExportListener(TreeNodeMenu adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    TreePath treeNode = TreeNodeMenu.getOwner(adaptee).getSelectionPath();
    JFileChooser fileChooser = new JFileChooser();
    // Without this the "All Files" filter would let any file through.
    fileChooser.setAcceptAllFileFilterUsed(false);
    fileChooser.addChoosableFileFilter(new PropertyFileFilter2());
    int option = fileChooser.showOpenDialog(null);
    if (option == JFileChooser.APPROVE_OPTION) {
      File selectedFile = fileChooser.getSelectedFile();

      try {
        StringBuffer outputName = new StringBuffer();
        outputName.append(PathUtil2.pathOf(treeNode, true));
        outputName.append("/");
        outputName.append(selectedFile.getName());
        boolean fileAlreadyPacked = new File(outputName.toString()).exists();
        // Returns silently, so an existing file is never overwritten and the user gets no message.
        if (fileAlreadyPacked) {
          return;
        }

        FileUtil.copyFile(selectedFile.getCanonicalPath(), outputName.toString());
      } catch (IOException e1) {
        e1.printStackTrace();
      }
    }
  }
}
