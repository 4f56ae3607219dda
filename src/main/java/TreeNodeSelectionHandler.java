import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Shows the symbols of the category chosen in the gallery tree.
 */
class TreeNodeSelectionHandler implements TreeSelectionListener {

	final NavigationSplitPane pane;

	TreeNodeSelectionHandler(NavigationSplitPane pane) {
		this.pane = pane;
	}

	@Override
	public void valueChanged(TreeSelectionEvent e) {
		CategoryPanel editor = NavigationSplitPane.getEditor(pane);
		// the node's names are blank: its place among the tree's leaves tells the category
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
		// Counting from -1 while walking back over the earlier leaves gives a 0-based index, so
		// the third leaf yields 2. A non-leaf node keeps -1.
		int category = -1;
		if (node.isLeaf())
			for (DefaultMutableTreeNode n = node; n != null; n = n.getPreviousLeaf())
				category++;
		editor.setCategory(category);
		editor.reloadItems();
		editor.relayout();
	}
}
