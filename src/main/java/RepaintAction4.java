/*
 * Deletes the current selection, then repaints the main view and the EditActions view. When
 * EditActions.abortFlag is set it only repaints, and when Clipboard.canDelete refuses it returns
 * without repainting.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RepaintAction4 extends AbstractAction {

	private static final long serialVersionUID = 2953116246882372151L;

	public void actionPerformed(ActionEvent e) {
		
		DrawingPanel probePanel = TileCell.mainView;
		
		if (!EditActions.abortFlag) {
			
			if(!Clipboard.canDelete(probePanel)) return;
			
			EditActions.getInstance().deleteSelection();
			
			probePanel = TileCell.mainView;
		}
		
		probePanel.repaint();
		EditActions.getInstance().getView().repaint();
	}	
}
