/*
 * Opens the popup menu of the tool panel's action popup button over the main view, then highlights
 * button 75 of the side panel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionPopupListener implements ActionListener {
	final ToolPanel owner;

	ActionPopupListener(ToolPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.actionPopupButton.getComponentPopupMenu().show(TileCell.mainView, TileCell.mainView.getX(), TileCell.mainView.getY());
		MainFrame3.getInstance().getSidePanel().highlightButton(75);
	}
}
