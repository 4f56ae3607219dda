/*
 * Resets the main view's scene, repaints every tile, clears the session's modified flag, and
 * refreshes the side panel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetActionListener implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		
		DrawableItem theModel = TileCell.mainView.getScene();
		theModel.reset();
		
		TileCell.repaintAll();

		
		Preferences session = Preferences.instance;
		// Cleared after the reset, so the emptied scene does not count as an unsaved change.
		session.modified = false;
		final MainFrame3 mainFrame = MainFrame3.getInstance();
		 mainFrame.refreshSidePanel();
	}

}
