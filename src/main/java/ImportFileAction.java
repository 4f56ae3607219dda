/*
 * Copies a folder the user picks into the library folder selected in the tree, then adds a
 * matching node under the selected node so the tree shows the copy without a reload. If the
 * chooser is cancelled or the copy fails, the method returns before the tree changes.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Copies a folder chosen on disk, with its contents, into the folder selected in
 * the file library tree and shows it there.
 */
class ImportFileAction implements ActionListener {

	final TreeNodeMenu owner;

	ImportFileAction(TreeNodeMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		FileTreeView tree = TreeNodeMenu.getOwner(owner);
		// The selection is read before the dialog opens; both the copy target and the new node's
		// parent come from this path.
		TreePath selected = tree.getSelectionPath();
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.addChoosableFileFilter(new DirectoryFileFilter());
		if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION)
			return;
		File source = chooser.getSelectedFile();
		File target = new File(PathUtil2.pathOf(selected, true), source.getName());
		try {
			FileUtil.copyTree(source.getCanonicalPath(), target.getPath());
		} catch (IOException ex) {
			ex.printStackTrace();
			return;
		}
		DefaultMutableTreeNode parent = (DefaultMutableTreeNode) selected.getLastPathComponent();
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(target.getName(), true);
		parent.add(node);
		PathUtil2.addNodes(target, node);
		// The tree is redrawn here so that the added branch appears.
		tree.updateUI();
	}
}
