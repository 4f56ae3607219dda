/*
 * Shows the settings button's popup menu on TileCell.mainView, at that view's own x and y used as
 * invoker-relative coordinates.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupMenuListener2 implements ActionListener {
	
	
	final ToolPanel owner;

	PopupMenuListener2(ToolPanel owner) {
		this.owner = owner;
	}


	public void actionPerformed(ActionEvent e) {
		owner.settingsButton.getComponentPopupMenu().show(TileCell.mainView, TileCell.mainView.getX(), TileCell.mainView.getY());
	}
}
