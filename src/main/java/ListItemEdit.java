import java.util.ArrayList;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * @overview 
 *  Undoable edit of one item of a list of drawings: the item added (kind 1)
 *  or taken out (any other kind) at one position of the list
 */
public class ListItemEdit extends AbstractUndoableEdit {

	private static final long serialVersionUID = 4117520911453318245L;

	private ArrayList<Drawing> items;
	private int index;
	private Drawing copy;
	private int kind;

	/**
	 * @requires 
	 *  items != null, copy != null 
	 */
	public ListItemEdit(ArrayList<Drawing> items, int index, Drawing copy, int kind) {
		this.items = items;
		this.index = index;
		this.copy = copy;
		this.kind = kind;

		// mark the item list as modified
		ItemList.getInstance().setModified(true);
	}

	/*
	 * @effects 
	 *  take an added item out again, put a removed item back
	 */
	@Override
	public void undo() {
		super.undo();
		// Kind 1 means the item was added. Every other kind means it was taken out.
		if (kind == 1) {
			removeItem();
		} else {
			insertItem();
		}
	}

	@Override
	public void redo() {
		super.redo();
		if (kind == 1) {
			insertItem();
		} else {
			removeItem();
		}
	}

	private void removeItem() {
		// An index outside the list leaves it unchanged instead of throwing.
		if (index >= 0 && index < items.size()) {
			items.remove(index);
		}
	}

	private void insertItem() {
		if (index >= 0) {
			// A fresh clone goes in each time, so the kept copy itself never enters the list. An
			// index past the end appends.
			items.add(Math.min(index, items.size()), (Drawing) copy.clone());
		}
	}
}
