/*
 * Lets the user pick a folder, copies it below the directory of the node selected in the host
 * tree, and adds the copy to that tree as a new child node. The target path is the selected node's
 * path, a slash and the picked folder's name. PathUtil2.addNodes then fills the new node from the
 * copied folder on disk.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class ImportFileListener implements ActionListener
{
   final TreeContextMenu menu;
   public void actionPerformed(ActionEvent ee)
   {
   	// The selection is read before the chooser opens, so the copy goes under the node that was
   	// selected when the action fired.
   	TreePath selectedPath = TreeContextMenu.getHost(menu).getSelectionPath();
   	JFileChooser dc = new JFileChooser();
	   dc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      dc.setAcceptAllFileFilterUsed(false);
		DirectoryFileFilter dff;
      dff = new DirectoryFileFilter();
      dc.addChoosableFileFilter(dff);
	   // Passing a null parent centres the dialog on the screen; cancelling leaves the disk and
	   // the tree unchanged.
	   int showDialog = dc.showOpenDialog(null);
	   if(showDialog == JFileChooser.APPROVE_OPTION)
      {
	      File f = dc.getSelectedFile();
			StringBuffer destFilePath = new StringBuffer();
			destFilePath.append(PathUtil2.pathOf(selectedPath, false)).append("/").append(f.getName());
			try
			{
				FileUtil.copyTree(f.getCanonicalPath(), destFilePath.toString());
			}
			catch(IOException e)
			{
		   		e.printStackTrace();
		   		// the folder was not copied: no node is shown for it
		   		return;
			}
			
			File tree = new File(destFilePath.toString());
			DefaultMutableTreeNode dNode;
			// The last path component is the selected node itself, which becomes the parent of the
			// new node.
			dNode = (DefaultMutableTreeNode)selectedPath.getPathComponent(selectedPath.getPathCount()-1);
			DefaultMutableTreeNode dn = new DefaultMutableTreeNode(tree.getName(), true);
			dNode.add(dn);
			PathUtil2.addNodes(new File(destFilePath.toString()), dn);
			// updateUI makes the tree lay out and redraw the changed node structure.
			TreeContextMenu.getHost(menu).updateUI();
	   }
   }
   ImportFileListener(TreeContextMenu menu)
   {
      this.menu = menu;
   }
}
