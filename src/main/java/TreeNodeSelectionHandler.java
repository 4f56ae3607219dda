import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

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
		editor.setCategory(e.getPath().getLastPathComponent().toString());
		editor.reloadItems();
		editor.relayout();
	}
}
