import java.awt.Color;

import javax.swing.JScrollPane;

/**
 * The page list of the left tab: a scroll pane holding the page tiles
 * (ItemListPanel). Page positions given to insertPage, tileAt, selectPage and
 * truncate are 0-based list indexes; removePage takes the 1-based page number
 * shown on the tile.
 */
public class Counter2 extends JScrollPane {

	private static final long serialVersionUID = -2043195562734917785L;

	private final ItemListPanel list;

	public Counter2() {
		// Pages scroll only up and down; a horizontal bar is never shown.
		super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_NEVER);
		list = new ItemListPanel(this);
		setViewportView(list);
		getViewport().setBackground(Color.WHITE);
		// Each arrow click or wheel step moves 20 pixels.
		getVerticalScrollBar().setUnitIncrement(20);
		// a document always starts with one page
		insertPage(0);
	}

	/**
	 * Inserts a new page at the given list index and selects it.
	 */
	public TileCell insertPage(int index) {
		// The new tile is selected, so TileCell.selectedTile is this page from here on.
		TileCell cell = ItemListPanel.insertItem(list, index);
		list.revalidate();
		list.repaint();
		return cell;
	}

	/**
	 * Removes the page with the given 1-based number.
	 */
	public void removePage(int number) {
		ItemListPanel.removeItem(list, number);
		// the page shown after the removal is the current one of the document
		ItemList.getInstance().setIndex(TileCell.selectedTile.getNumber() - 1);
		list.revalidate();
		list.repaint();
	}

	/**
	 * Selects the page at the given list index.
	 */
	public void selectPage(int index) {
		list.items.get(index).select();
		list.repaint();
	}

	/**
	 * Number of pages of the document.
	 */
	public int getPageCount() {
		// Counts the tiles; right after construction this is 1.
		return list.items.size();
	}

	public void clear() {
		ItemListPanel.clear(list);
		list.revalidate();
		list.repaint();
	}

}
