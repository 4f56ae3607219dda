import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.UndoManager;

class UndoAction extends AbstractAction {

	private static final long serialVersionUID = 2953116246882372151L;

	@Override
	public void actionPerformed(ActionEvent e) {
		UndoManager undoManager = TileCell.mainView.getNumber().getUndoManager();

		if (EditState.abortFlag || undoManager.canUndo()) {
			undoManager = TileCell.mainView.getNumber().getUndoManager();
			undoManager.undo();
			TileCell.mainView.getNumber().setUndoLevel(0);

			TileCell.mainView.getInnerPanel();
			TileCell.mainView.repaint();
			TileCell.mainView.getView().repaint();

			MainFrame3.getInstance().refreshSidePanel();
		}
	}

}
