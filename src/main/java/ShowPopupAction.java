/*
 * Shows the popup of the button over the main view, then highlights a side panel button.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowPopupAction implements ActionListener {

	final ToolPanel owner;

	ShowPopupAction(ToolPanel toolPanel) {
		this.owner = toolPanel;
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// The coordinates are taken in mainView's own space, so the view's offset within its
		// parent becomes the popup's offset.
		owner.showPopupButton.getComponentPopupMenu().show(TileCell.mainView, TileCell.mainView.getX(), TileCell.mainView.getY());	
		MainFrame3.getInstance().getSidePanel().highlightButton(78);
	}

}
