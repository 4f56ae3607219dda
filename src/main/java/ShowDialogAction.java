import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Opens the properties dialog of the selected drawing.
 */
class ShowDialogAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	@Override
	public void actionPerformed(ActionEvent e) {
		// The dialog opens when the abort flag is set or the main view may be modified.
		if (!EditActions.abortFlag && !Clipboard.canModify(TileCell.mainView))
			return;
		EditActions.getInstance().showPropertiesDialog();
	}
}
