/*
 * Opens an EditDialog on a tile's title label on double-click, then copies the label's text into
 * the tile's model as its title.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickListener extends MouseAdapter {
	final TileCell owner;
	
	DoubleClickListener(TileCell cell) {
		

		owner = cell;
	}
	
	@Override
	public void mouseClicked(MouseEvent mouseevent) {
		if (mouseevent.getClickCount() == 2) {
			EditDialog editDialog = new EditDialog(
					TileCell.getTitleLabel(owner), null);
			editDialog.setVisible(true);
			TileCell.getModelOf(owner)
					.setTitle(TileCell.getTitleLabel(owner).getText());
		}
	}
}
