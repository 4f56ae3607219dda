/*
 * Opens the owner's export-button popup over the main view at the view's own x and y, then
 * highlights side-panel button 167.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowMenuActionListener implements ActionListener {
	final ToolPanel owner;

	ShowMenuActionListener(ToolPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.exportButton.getComponentPopupMenu().show(TileCell.mainView, TileCell.mainView.getX(), TileCell.mainView.getY());
		MainFrame3.getInstance().getSidePanel().highlightButton(167);
	}
}
