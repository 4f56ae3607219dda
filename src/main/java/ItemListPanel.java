import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JPanel;

class ItemListPanel extends JPanel {

	private static final long serialVersionUID = 3423767690367733801L;

	// The items in the list
	ArrayList<TileCell> items;

	// The ListModel holding the texts of the items
	ItemList listModel;
	final Counter2 owner;

	/**
	 * The constructor, a simple JPanel with an element layout manager
	 * 
	 * @param owner
	 */
	public ItemListPanel(Counter2 owner) {
		super();
		this.owner = owner;
		items = new ArrayList<TileCell>();
		listModel = ItemList.getInstance();
		setLayout(new ElementLayout(10, 10, 1, 0));
		setBackground(Color.WHITE);
	}

	/**
	 * Insert a new item into the panel
	 * 
	 * @param index
	 */
	private TileCell insertItem(int index) {
		// The index is 0-based, but the shown number is 1-based: index 2 shows as item 3.
		TileCell cell = new TileCell(index + 1, items);
		items.add(index, cell);
		listModel.insertItem(index, cell.getModel()); // Add model instance to the list model
		// Appending only adds the cell at the end. Inserting in the middle rebuilds every
		// component so that panel order and numbers follow the list.
		if ((index + 1) == items.size()) {
			add(cell);
		} else {
			removeAll();
			for (int i = 0; i < items.size(); i++) {
				items.get(i).setNumber(i + 1);
				add(items.get(i));
			}
		}
		return cell;
	}

	/**
	 * Remove an item from the panel
	 * 
	 * @param index
	 */
	private void removeItem(int index) {
		int counter;
		// The caller passes a 1-based position, so pos 1 removes items[0].
		index = index - 1;
		TileCell.selectedTile = items.get(index);
		remove(TileCell.selectedTile);
		// Select the following item, or the preceding one if the last item is removed
		if ((index + 1) < items.size())
			items.get(index + 1).select();
		else if (items.size() > 1)
			items.get(index - 1).select();
		// Items after the removed one move up one place, so the item at list index 3 becomes
		// number 3.
		for (counter = (index + 1); counter < items.size(); counter++) {
			items.get(counter).setNumber(counter);
		}
		items.remove(index);
		listModel.removeItem(index);
		// The list never stays empty: removing the last item inserts a new first item.
		if (items.size() == 0) {
			insertItem(0);
		}
	}

	/**
	 * Remove all items from the panel
	 */
	private void clear() {
		removeAll();
		items.clear();
		listModel.clearAll();
	}

	/**
	 * Move an item to another position and renumber all items
	 * 
	 * @param indexFrom
	 * @param indexTo
	 */
	private void moveItem(int indexFrom, int indexTo) {
		// Both positions are 1-based.
		TileCell fromItem = items.get(indexFrom - 1);
		items.remove(indexFrom - 1);
		remove(TileCell.selectedTile);
		items.add(indexTo - 1, fromItem);
		removeAll();
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setNumber(i + 1);
			add(items.get(i));
		}
	}

	/**
	 * These static wrappers expose the private operations for a given panel.
	 */
	static TileCell insertItem(ItemListPanel instance, int pos) {
		return instance.insertItem(pos);
	}

	static void removeItem(ItemListPanel instance, int pos) {
		instance.removeItem(pos);
	}

	static void clear(ItemListPanel instance) {
		instance.clear();
	}

	static void moveItem(ItemListPanel instance, int from, int to) {
		instance.moveItem(from, to);
	}
}
