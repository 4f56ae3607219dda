import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimaryPopupActionListener implements ActionListener {
	PrimaryPopupActionListener(ToolPanel toolPanelArg) {
		owner = toolPanelArg;
	}

	final ToolPanel owner;

	/**
	 * Handles the primary popup menu action.
	 * 
	 * @param e the ActionEvent triggered by the primary popup menu
	 */
	public void actionPerformed(ActionEvent e) {
		owner.primaryPopupButton.getComponentPopupMenu().show(TileCell.mainView, TileCell
				.mainView.getX(), TileCell.mainView
				.getY());
		MainFrame3.getInstance().getSidePanel().highlightButton(114);
	}
}
