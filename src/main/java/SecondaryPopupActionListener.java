import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryPopupActionListener implements ActionListener {
	SecondaryPopupActionListener(ToolPanel toolPanelArg) {
		owner = toolPanelArg;
	}

	final ToolPanel owner;

	/**
	 * Handles the secondary popup menu action.
	 * This method displays the secondary popup menu.
	 * 
	 * @param e the ActionEvent triggered by the secondary popup menu
	 */
	public void actionPerformed(ActionEvent e) {
		owner.secondaryPopupButton.getComponentPopupMenu().show(TileCell.mainView, TileCell
				.mainView.getX(), TileCell.mainView
				.getY());
		MainFrame3.getInstance().getSidePanel().highlightButton(76);
	}
}
