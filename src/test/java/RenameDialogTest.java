/*
 * Tests two paths of a folder rename. The first builds a tree from a temporary library folder with
 * PathUtil2.buildTree, types a new name into RenameDialog's first text field and fires its action
 * on the event thread. It then checks the disk and the node's label. The second checks that
 * FileListNode.replacePathPrefix matches whole path segments.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.File;
import java.util.Arrays;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Renaming a folder of the library tree renames it on disk and in the tree. */
public class RenameDialogTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void renamesANestedFolderOnDiskAndInTheTree() throws Exception {
		PropertyLoader.getInstance().load();
		File library = tmp.newFolder("library");
		new File(library, "maths/old").mkdirs();
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("root", true);
		PathUtil2.buildTree(library, root);
		// The root's one child is "maths", and that node's one child is "old", so two
		// getChildAt(0) calls reach the folder to rename.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getChildAt(0).getChildAt(0);
		// invokeAndWait returns only after actionPerformed has run, so the checks below see its
		// result.
		EventQueue.invokeAndWait(() -> {
			RenameDialog dialog = new RenameDialog(null, new TreePath(node.getPath()), new JTree(root), false);
			field(dialog.getContentPane()).setText("new");
			// The action is called directly with a null event instead of by pressing a button.
			dialog.actionPerformed(null);
		});
		assertTrue(new File(library, "maths/new").isDirectory());
		assertFalse(new File(library, "maths/old").exists());
		assertEquals("new", node.getUserObject());
	}

	// the file list moves the entries of the renamed folder only, not those of a folder whose name begins with its name
	@Test
	public void fileListRewritesTheRenamedFolderOnly() throws Exception {
		PropertyLoader.getInstance().load();
		File library = tmp.newFolder("list");
		// "maths" and "mathsbook" share the text "…/maths", so a plain startsWith would also
		// rewrite the second entry, which the expected list keeps unchanged.
		String old = new File(library, "maths").getCanonicalPath();
		String other = new File(library, "mathsbook/a").getCanonicalPath();
		FileListNode list = new FileListNode();
		list.addFile(old + File.separator + "a");
		list.addFile(other);
		list.replacePathPrefix(old, new File(library, "algebra").getPath());
		assertEquals(Arrays.asList(new File(library, "algebra/a").getCanonicalPath(), other), list.getFiles());
	}

	/**
	 * Searches only the direct children of the container and returns the first JTextField. If
	 * there is none, the test fails.
	 */
	private static JTextField field(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTextField)
				return (JTextField) child;
		}
		throw new AssertionError("no name field");
	}
}
