/*
 * Undoes the last edit of the main view's scene. It then sets the scene mode to 0, clears and
 * refreshes the view, repaints both the view and its overlay, and refreshes the side panel.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.UndoManager;

class UndoAction extends AbstractAction {

	private static final long serialVersionUID = 2953116246882372151L;

	@Override
	public void actionPerformed(ActionEvent e) {
		UndoManager undoManager = TileCell.mainView.getScene().getUndoManager();

		// The undo and the follow-up steps run when either the static abortFlag is set or the
		// manager reports an edit to undo; otherwise nothing changes.
		if (EditActions.abortFlag || undoManager.canUndo()) {
			undoManager = TileCell.mainView.getScene().getUndoManager();
			undoManager.undo();
			TileCell.mainView.getScene().setMode(0);
			TileCell.mainView.clear();

			TileCell.mainView.refresh();
			TileCell.mainView.repaint();
			TileCell.mainView.getOverlay().repaint();

			MainFrame3.getInstance().refreshSidePanel();
		}
	}

}
