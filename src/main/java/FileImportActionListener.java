/*
 * Lets the user pick an image file and copies it, under the same name, into the directory that the
 * host tree's selected path maps to. The copy runs only when Flags2.guard is zero and no file of
 * that name already exists there. Copy failures are printed and otherwise ignored.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.TreePath;

class FileImportActionListener implements ActionListener {
	FileImportActionListener(TreeContextMenu treeContextMenuArg) {
		owner = treeContextMenuArg;
	}

	final TreeContextMenu owner;

	@Override
	public void actionPerformed(ActionEvent e) {
		boolean flag = false;

		TreePath m_stridx = TreeContextMenu.getHost(owner)
				.getSelectionPath();

		FileFilter filter;
		JFileChooser chooser = new JFileChooser();

		// flag is false, so the all-files filter is dropped and ImageFileFilter2 is the only
		// filter offered.
		chooser.setAcceptAllFileFilterUsed(flag);
		filter = new ImageFileFilter2();
		chooser.addChoosableFileFilter(filter);

		int returnVal = chooser.showOpenDialog(null);

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File m_fileA = chooser.getSelectedFile();
			StringBuffer pathBuilder = new StringBuffer();

			pathBuilder
					.append(PathUtil2.pathOf(m_stridx, flag));
			pathBuilder.append("/");
			pathBuilder.append(m_fileA.getName());

			File destination = new File(pathBuilder.toString());
			boolean isExisting = destination.exists();

			if (Flags2.guard == 0) {
				// An existing file of the same name is left untouched
				if (!(isExisting)) {
					try {
						FileUtil.copyFile(m_fileA.getCanonicalPath(),
								pathBuilder.toString());
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}

}
