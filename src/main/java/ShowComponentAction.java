import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens the font settings dialog of the cover sheet's menu. */
class ShowComponentAction implements ActionListener {

	final ContextMenu2 menu;

	ShowComponentAction(ContextMenu2 menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The dialog is looked up on the menu at each click and is not kept here.
		ContextMenu2.getHelpDialog(menu).setVisible(true);
	}
}
