/*
 * On press, shows a shortcut popup at the pointer. On release, clicks the first toolbar button,
 * stores tool 72 in the preferences and refreshes every tile cell and the main view.
 */
import java.awt.event.MouseEvent;

public class ToolMouseHandler extends AbstractController {

	@Override
	public void mousePressed(MouseEvent event) {
		ShortcutPopupMenu.getInstance().showAt(this.getModel(), event.getX(), event.getY());
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		MainFrame3.getInstance().getToolbar().getFirstButton().doClick();
		Preferences.instance.setTool(72);
		TileCell.refreshAll();
		TileCell.mainView.getController().refresh();
	}
}
