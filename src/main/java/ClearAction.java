/*
 * Empties the shared TileCell.mainView and repaints it so the cleared view shows.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearAction implements ActionListener {

	final ToolPanel owner;

	ClearAction(ToolPanel toolPanel) {
		this.owner = toolPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		TileCell.mainView.clear();
		TileCell.mainView.repaint();
	}

}
