/*
 * Repaints the main panel and the edit view; when abortFlag is clear, it first requires
 * Clipboard.canModify, then snapshots the selection.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RepaintAction extends AbstractAction {
	private static final long serialVersionUID = 1632718330637284579L;

	@Override
	public void actionPerformed(ActionEvent e) {
		boolean a=EditActions.abortFlag;
		DrawingPanel mainView = TileCell.mainView;
		a=!a;
		if(a) {
			a=!Clipboard.canModify(mainView);
			if(a) return;
			EditActions.getInstance().snapshotSelection();
			// Re-read after the snapshot so the repaint uses the current static value.
			mainView = TileCell.mainView;
		}
		mainView.repaint();
		EditActions.getInstance().getView().repaint();
	}
}
