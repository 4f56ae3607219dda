/*
 * Shows the popup menu attached to the owner's context button at the main view's own x and y
 * position. It then asks the side panel to highlight button 0x4f.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContextMenuActionListener implements ActionListener {

	final ToolPanel owner;

	ContextMenuActionListener(ToolPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.contextPopupButton.getComponentPopupMenu().show(TileCell.mainView, TileCell.mainView.getX(),
				TileCell.mainView.getY());
		MainFrame3.getInstance().getSidePanel().highlightButton(0x4f);
	}
}
