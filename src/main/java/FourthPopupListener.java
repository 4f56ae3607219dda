/*
 * Opens the fourth popup button's menu over the main view, then highlights side-panel button 107.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FourthPopupListener implements ActionListener {
	final ToolPanel owner;

	FourthPopupListener(ToolPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.fourthPopupButton.getComponentPopupMenu().show(TileCell.mainView, TileCell.mainView.getX(), TileCell.mainView.getY());
		MainFrame3.getInstance().getSidePanel().highlightButton(107);
	}
}
