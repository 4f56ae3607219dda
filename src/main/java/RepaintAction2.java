import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Pastes the copied drawings into the page and repaints the page and the page list.
 */
class RepaintAction2 extends AbstractAction {

	private static final long serialVersionUID = 1L;

	@Override
	public void actionPerformed(ActionEvent e) {
		if (!EditActions.abortFlag && !Clipboard.canPaste())
			return;
		// Paste first, then repaint both views so they show the pasted drawings.
		EditActions.getInstance().pasteSelection();
		TileCell.mainView.repaint();
		EditActions.getInstance().getView().repaint();
	}
}
