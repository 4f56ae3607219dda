/*
 * Closes the host of the popup menu's owner, calling onClose on it first and only then disposing
 * it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener {

	final ViewPopupMenu menu;

	ToolbarActionListener(ViewPopupMenu viewPopupMenu) {
		super();
		menu = viewPopupMenu;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		ViewPopupMenu.getOwner(menu).getHost().onClose();
		ViewPopupMenu.getOwner(menu).getHost().dispose();
	}
}
