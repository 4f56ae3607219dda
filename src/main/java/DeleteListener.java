/*
 * Deletes the file behind the dialog's selected tree path, removes its node from the tree,
 * refreshes the tree and then closes the dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.tree.DefaultMutableTreeNode;

class DeleteListener implements ActionListener
{
	final ConfirmDialog outer;
	
	DeleteListener(final ConfirmDialog outer) {this.outer = outer;}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		File file = new File(PathUtil2.pathOf(ConfirmDialog.getPath(this.outer), ConfirmDialog.isEnabledFlag(this.outer)));
		
		try
		{
			// A failure here is only printed, and the node below is still removed from the tree.
			FileUtil.deleteContents(file.getCanonicalPath());
		}
		
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		// The last component of the tree path is the selected node.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) ConfirmDialog.getPath(this.outer)
				.getPathComponent(ConfirmDialog.getPath(this.outer).getPathCount() - 1);
		node.removeFromParent();
		PathUtil2.removeFromTree(file, node);
		ConfirmDialog.getTree(this.outer).updateUI();
		this.outer.dispose();
	}
}
