/*
 * Keeps an ordered list of DrawableItems with a current index, a cached count, a modified flag, a
 * title, a tab-filled character buffer and a ConfigState, reachable through a lazily built shared
 * instance. Adding, inserting, removing and swapping each move the current index to the item just
 * touched. reset and clearAll empty the list front to back, calling reset on each item, then
 * restore the buffer and state defaults. paintItem runs the background hook before the item draws
 * itself.
 */
import java.awt.Graphics;
import java.util.ArrayList;

public class ItemList {

	private ArrayList<DrawableItem> items = new ArrayList();

	/**
	 * Mirrors items.size() and is refreshed after every add, insert and remove; the bounds checks
	 * and the reset loop rely on it.
	 */
	private int count = 0;

	/**
	 * Removing index 0 leaves this at -1, and getCurrentItem then throws IndexOutOfBoundsException
	 * until another item is added, inserted or swapped.
	 */
	private int index;

	private boolean modified = false;

	private String title = new String("");

	/**
	 * Nine slots, but setBuffer writes only the first eight, so slot 8 keeps the tab from
	 * initBuffer.
	 */
	private char[] buffer = new char[9];

	private ConfigState state;

	private static ItemList instance;  // singleton instance


	public ItemList() {
		super();
		initBuffer();
		state = new ConfigState();
	}

	public static ItemList getInstance() {
		int guard = DrawableItem.guard;
		if (guard == 0 && instance == null) {
			synchronized (ItemList.class) {
				if (guard == 0 && instance == null) {
					instance = new ItemList();
				}
			}
		}
		return instance;
	}

	public DrawableItem getItem(int index) {
		return items.get(index);
	}

	public DrawableItem getCurrentItem() {
		return items.get(index);
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCount() {
		return count;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public ConfigState getState() {
		return state;
	}

	public void setState(ConfigState state) {
		this.state = state;
	}

	public void addItem(DrawableItem item) {
		if (DrawableItem.guard == 0) {
			if (item == null) {
				return;
			}
			items.add(item);
			count = items.size();
		}
		// Points at the item just appended: after a third add, count is 3 and index is 2.
		index = count - 1;
	}

	public void removeItem(int index) {
		if (DrawableItem.guard == 0) {
			if (index < 0) {
				return;
			}
		}
		// An index at or past count is ignored. Otherwise the item is reset before removal, and
		// the current index becomes the one before it; removing 2 sets it to 1.
		if (index < count) {
			items.get(index).reset();
			items.remove(index);
			count = items.size();
			this.index = index - 1;
		}
	}

	public void insertItem(int index, DrawableItem item) {
		if (index >= 0 && item != null) {
			// items.add throws IndexOutOfBoundsException when index exceeds the size; on success
			// the current index moves to the inserted item.
			items.add(index, item);
			count = items.size();
			this.index = index;
		}
	}

	public void swapItems(int index1, int index2) {
		int guard = DrawableItem.guard;
		int i = index1;
		if (guard == 0) {
			if (index1 < 0) {
				return;
			}
		}
		if (guard == 0) {
			if (index1 >= count) {
				return;
			}
		}
		if (guard == 0) {
			if (index2 < 0) {
				return;
			}
			i = index2;
		}
		// With the guard at zero, the swap happens only when both indexes are in 0..count-1;
		// otherwise nothing changes. Afterwards the current index follows index2.
		if (i < count) {
			DrawableItem item = items.get(index1);
			items.set(index1, items.get(index2));
			items.set(index2, item);
			this.index = index2;
		}
	}

	public void reset() {
		int guard = DrawableItem.guard;
		if (guard != 0) {
			removeItem(0);
		}
		// With the guard at zero, this removes items until the list is empty, then refills the
		// buffer with tabs, disables the state, sets its level to 1 and its count to 0, and
		// returns.
		while (true) {
			while (count != 0) {
				removeItem(0);
			}
			initBuffer();
			state.setEnabled(false);
			state.setLevel((byte) 1);
			if (guard == 0) {
				state.setCount(0);
				return;
			}
			removeItem(0);
		}
	}

	public void paintItem(int index, Graphics aGraphics) {
		// The background hook runs first so the item's own draw paints over it; the foreground
		// hook is not called here.
		paintItemBackground(index, aGraphics);
		DrawableItem item = items.get(index);
		item.draw(aGraphics);
	}

	public void paintItemBackground(int index, Graphics aGraphics) {
	}

	public void paintItemForeground(int index, Graphics aGraphics) {
	}

	public void onFocusEvent(String menuID, int itemId) {
	}

	public void onSelectEvent(String menuID, int itemId) {
	}

	public void onEditEvent(String menuID, int itemId) {
	}

	public void onRenameEvent(String menuID, int itemID) {
	}

	/**
	 * Always returns true; besides emptying the list, it clears the modified flag and the title.
	 */
	public boolean clearAll() {
		reset();
		modified = false;
		title = "";
		return true;
	}

	public void onClosed() {
	}

	private void initBuffer() {  /* Fills the buffer with tabs */
		int guard = DrawableItem.guard;
		int i = 0;
		// With the guard at zero, this writes a tab into each of the buffer's nine slots.
		while (guard != 0 || i < buffer.length) {
			buffer[i] = '\t';
			i++;
		}
	}

	public char[] getBuffer() {
		return buffer;
	}

	public void setBuffer(char[] buf) {
		int guard = DrawableItem.guard;
		int i = 0;
		// a shorter password leaves tabs, not the rest of the one before
		while (guard != 0 || i < 8) {
			// Longer input is cut to eight characters: "abc" gives a, b, c and five tabs, leaving
			// slot 8 untouched.
			buffer[i] = i < buf.length ? buf[i] : '\t';
			i++;
		}
	}
}
