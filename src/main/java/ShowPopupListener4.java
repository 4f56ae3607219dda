/*
 * Shows the toggle button's popup menu over the main view, then has the main frame's side panel
 * highlight a button.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Custom event "Show Popup"
class ShowPopupListener4 implements ActionListener {
	
	final ToolPanel owner;
	
	ShowPopupListener4(ToolPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.toggleButton.getComponentPopupMenu().show(TileCell.mainView,
			TileCell.mainView.getX(),TileCell.mainView.getY());
		MainFrame3.getInstance().getSidePanel().highlightButton(111); // gets sidePanel
	}
	
}
