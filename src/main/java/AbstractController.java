/*
 * Base for mouse controllers of a DrawingPanel. It holds the panel, a Preferences view and a
 * DrawableItem state. Subclasses override only the empty mouse handlers they need. setModel must
 * run before setState, because setState reads the panel's mode to choose the working list and undo
 * manager. The static isPaused flag is shared by every controller.
 */
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.undo.UndoManager;

public abstract class AbstractController implements ToolMouseListener, DraggableHandler {

	protected DrawingPanel model;
	protected Preferences view;

	protected DrawableItem state;

	
	protected ArrayList<Drawing> selectedItems;
	protected ArrayList<Drawing> pendingItems;
		
	
	protected UndoManager     undoManager;
	
	
	public static boolean isPaused;

	public DrawingPanel getModel() {
		return model;
	}

	public void setModel(DrawingPanel model) {
		this.model = model;
	}

	public Preferences getView() {
		return view;
	}

	public void setView(Preferences view) {
		this.view = view;
	}

	public DrawableItem getState() {
		return state;
	}

	public void setState(DrawableItem state) {
		this.state = state;

		// Mode 1 works on the state's selection with no undo manager, and mode 2 has neither. Any
		// other mode uses all of the state's drawings and its undo manager. A null state throws
		// here in every mode except 2.
		switch (model.getMode()) {
		case 1:
			selectedItems  = this.state.getSelection();
			undoManager    = null;
			break;
		case 2:
			selectedItems = null;
			undoManager    = null;
			break;
		default:
			selectedItems  = this.state.getDrawings();
			undoManager = this.state.getUndoManager();
			break;
		}
	}

	public void setPendingItems(ArrayList<Drawing> rawMaterial) {
		this.pendingItems = rawMaterial;
	}

	/**
	 * Resets the state for the current mode and clears the list of objects that are ready to paint
	 */
	public void clearPending() {
		state.reset(model.getMode());
		// This is the same list object passed to setPendingItems, so the caller's list is emptied
		// too; setPendingItems must have run first.
		pendingItems.clear();
	}


	public void refresh() {

		if (CaptureTool.activeInstance != null) {
			CaptureTool.activeInstance.applyCapture();
		}

	}

	@Override
	public void mouseClicked(MouseEvent e) {

	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	/**
	 * Restores the cursor when the pointer leaves the component
	 */
	@Override
	public void mouseExited(MouseEvent e) {
		CursorFactory.applyCursor(model, 0, 2);
	}

	@Override
	public void mousePressed(MouseEvent e) {

	}

	@Override
	public void mouseReleased(MouseEvent e) {

	}

	@Override
	public void mouseDragged(MouseEvent e) {

	}

	@Override
	public void mouseMoved(MouseEvent e) {

	}

}
