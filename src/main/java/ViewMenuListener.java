/*
 * Opens the view button's popup over the main page and highlights button 134 in the side panel,
 * the same button that ViewMenu's values belong to.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewMenuListener implements ActionListener {
	final ToolPanel owner;

	ViewMenuListener(ToolPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.viewButton.getComponentPopupMenu().show(TileCell.mainView, TileCell.mainView.getX(), TileCell.mainView.getY());
		MainFrame3.getInstance().getSidePanel().highlightButton(134);
	}
}
