/*
 * Turns the tree's selected path into a source file, then lets the user pick a directory. The
 * target is that directory plus the source's name, and FileUtil.copyTree fills it. Cancelling the
 * chooser or an already existing target ends without copying; an IOException is only printed.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.tree.TreePath;

/**
 * Copies the folder selected in the file library tree, with its contents, into a
 * folder chosen on disk.
 */
class ExportItemListener implements ActionListener {

	final TreeNodeMenu owner;

	ExportItemListener(TreeNodeMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		TreePath selected = TreeNodeMenu.getOwner(owner).getSelectionPath();
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Only DirectoryFileFilter is listed, with no catch-all entry.
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.addChoosableFileFilter(new DirectoryFileFilter());
		if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION)
			return;
		File source = new File(PathUtil2.pathOf(selected, true));
		File target = new File(chooser.getSelectedFile(), source.getName());
		if (target.exists())
			return;
		try {
			// The canonical path resolves relative parts of the source before copying.
			FileUtil.copyTree(source.getCanonicalPath(), target.getPath());
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
