/*
 * Handles presses on a TileCell: when FlowState.level is 0 it selects the cell and shows the main
 * popup menu at the press point, on a right click or on any press inside the header hot spot while
 * the view's menu is enabled.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMouseAdapter2 extends MouseAdapter {
	final TileCell owner;
	
	PopupMouseAdapter2(final TileCell tileCell) {
		super();
		this.owner = tileCell;
	}
	
	@Override
	public void mousePressed(final MouseEvent mouseEvent) {
		final int level = FlowState.level;
		final boolean menuEnabled = this.owner.view.isMenuEnabled();
		if (level != 0) {
			return;
		}
		// The small area in the header opens the menu directly.
		if (menuEnabled && mouseEvent.getX() < 175 && mouseEvent.getX() > 155
				&& mouseEvent.getY() > 0 && mouseEvent.getY() < 20) {
			// Reached only for presses strictly inside x 156 to 174 and y 1 to 19.
			MainPopupMenu.getInstance().show(this.owner.view, mouseEvent.getX(), mouseEvent.getY());
		}
		this.owner.select();
		final boolean b = (mouseEvent.getButton() == MouseEvent.BUTTON3);
		if (b) {
			MainPopupMenu.getInstance().show(this.owner.view, mouseEvent.getX(), mouseEvent.getY());
		}
	}
}
