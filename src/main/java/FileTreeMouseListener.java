import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

/**
 * Opens the menu of the file library tree: a press on the icon beside the selected
 * row, or a right press on a row below the root.
 */
class FileTreeMouseListener extends MouseAdapter {

	final FileTreeView tree;

	FileTreeMouseListener(FileTreeView tree) {
		this.tree = tree;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Before any position is set, (0,0) is used so the box test below always has a point.
		if (FileTreeView.getDropPoint(tree) == null)
			FileTreeView.setDropPoint(tree, new Point(0, 0));
		Point icon = FileTreeView.getDropPoint(tree);
		// a press inside the 18x18 box of the icon opens the menu for the selection
		if (e.getX() > icon.getX() && e.getX() < icon.getX() + 18D
				&& e.getY() > icon.getY() && e.getY() < icon.getY() + 18D) {
			// With nothing selected, the press falls through to the row test below.
			TreePath selected = tree.getSelectionPath();
			if (selected != null) {
				FileTreeView.getWatcher(tree).updateState(selected);
				FileTreeView.getWatcher(tree).show(tree, e.getX(), e.getY());
				return;
			}
		}
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		// Only right presses on a row open the menu here; a path count of 1 is the root itself,
		// which gets none.
		if (path == null || e.getButton() != MouseEvent.BUTTON3 || path.getPathCount() == 1)
			return;
		// The menu is set for the pressed row before it is shown.
		FileTreeView.getWatcher(tree).updateState(path);
		FileTreeView.getWatcher(tree).show(tree, e.getX(), e.getY());
	}
}
