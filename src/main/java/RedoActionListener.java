/*
 * Redoes the latest undone edit of the main view's scene. It then resets the scene mode to 0,
 * clears and repaints the view and its overlay, and refreshes the main frame's side panel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.UndoManager;

public class RedoActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent ae) {
        UndoManager undo = TileCell.mainView.getScene().getUndoManager();
        // With undoState zero, the action stops when there is nothing to redo, so redo does not
        // throw CannotRedoException.
        if (UndoActionListener.undoState == 0) {
            if (!undo.canRedo()) {
                return;
            }
            undo = TileCell.mainView.getScene().getUndoManager();
        }
        undo.redo();
        TileCell.mainView.getScene().setMode(0);
        TileCell.mainView.clear();
        TileCell.mainView.repaint();
        TileCell.mainView.getOverlay().repaint();
        MainFrame3.getInstance().refreshSidePanel();
    }
}
