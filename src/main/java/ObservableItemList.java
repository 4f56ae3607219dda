import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Observable;

/**
 * The editable shapes of a drawing in paint order, the shapes the current edit acts on and the
 * shape under the pointer; observers hear when the list is set back after an undo or redo.
 */
@SuppressWarnings("deprecation")
public class ObservableItemList extends Observable {

	private final List<EditableShape> items = new ArrayList<EditableShape>();
	/**
	 * A LinkedHashSet holds each shape once and keeps the order in which shapes were added.
	 */
	private final Collection<EditableShape> removed = new LinkedHashSet<EditableShape>();
	private EditableShape selected;

	/** @return the shapes in paint order; the list itself, so callers add and insert in it */
	public List<EditableShape> getItems() {
		return items;
	}

	/** @return the shapes the current edit (move, rotate, stretch) acts on */
	public Collection<EditableShape> getRemoved() {
		return removed;
	}

	public EditableShape getSelected() {
		return selected;
	}

	public void setSelected(EditableShape selected) {
		this.selected = selected;
	}

	/** Takes the shape out of the list and out of the shapes being edited. */
	public void removeItem(EditableShape shape) {
		// List.remove(Object) removes only the first equal occurrence.
		items.remove(shape);
		removed.remove(shape);
		if (selected == shape) {
			selected = null;
		}
	}

	/**
	 * After an undo or redo the list holds other shape objects: forget the ones being edited and
	 * tell the observers to repaint.
	 */
	public void resetState() {
		removed.clear();
		selected = null;
		// Without setChanged, notifyObservers tells no one.
		setChanged();
		notifyObservers();
	}
}
