import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Connects the folder trees of the file library with the folders on disk:
 * builds a tree from a folder and gives the folder of a tree path.
 */
public class PathUtil2 {

	/** the folder each tree was built from, by its root node */
	private static final Map<TreeNode, File> roots = new WeakHashMap<TreeNode, File>();

	/**
	 * Fills root with the subfolders of dir and remembers dir as the folder of
	 * the tree whose root is root.
	 */
	public static void buildTree(File dir, DefaultMutableTreeNode root) {
		// The map has weak keys, so a tree that is no longer held drops its entry without an
		// explicit removal.
		roots.put(root, dir);
		addNodes(dir, root);
	}

	/** Adds a node for every subfolder of dir to node, and so on down the tree. */
	public static void addNodes(File dir, DefaultMutableTreeNode node) {
		File[] files = dir.listFiles();
		// Null when dir is no folder or cannot be read; the node then stays a leaf.
		if (files == null)
			return;
		// listFiles gives no set order, so children are sorted by name.
		Arrays.sort(files);
		for (File f : files) {
			if (f.isDirectory()) {
				DefaultMutableTreeNode child = new DefaultMutableTreeNode(f.getName(), true);
				node.add(child);
				addNodes(f, child);
			}
		}
	}

	/**
	 * The folder of the tree path: the folder its tree was built from, followed by
	 * the names of the nodes below the root.
	 *
	 * @param library true for a path of the file library tree, false for one of the
	 *                picture tree; each is resolved against the folder its own tree was built from
	 */
	public static String pathOf(TreePath path, boolean library) {
		File folder = roots.get(path.getPathComponent(0));
		for (int i = 1; i < path.getPathCount(); i++) {
			// Node names are joined below the root folder: root /a with nodes x and y gives
			// /a/x/y.
			folder = new File(folder, path.getPathComponent(i).toString());
		}
		return folder.getPath();
	}

	/** Deletes the folder file, whose contents are gone, and drops the nodes below node. */
	public static void removeFromTree(File file, DefaultMutableTreeNode node) {
		// File.delete removes a folder only when it is empty; the nodes are dropped either way.
		file.delete();
		node.removeAllChildren();
	}

	/** Whether the two paths name the same file. */
	public static boolean isSamePath(String a, String b) {
		try {
			return new File(a).getCanonicalFile().equals(new File(b).getCanonicalFile());
		} catch (IOException e) {
			// When canonical resolution fails, absolute paths are compared instead, with links and
			// ".." left unresolved.
			return new File(a).getAbsoluteFile().equals(new File(b).getAbsoluteFile());
		}
	}
}
