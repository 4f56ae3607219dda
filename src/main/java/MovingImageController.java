import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

/**
 * Moves the selected drawings of the page with the mouse.
 */
public class MovingImageController extends AbstractController {

	private static MovingImageController instance;

	private int lastX;
	private int lastY;

	/** Copies of the drawings the drag moves, by their place on the page, for the undo step. */
	private Map<Integer, Drawing> savedShapes;
	private boolean moved;

	public static synchronized MovingImageController getInstance() {
		if (instance == null)
			instance = new MovingImageController();
		return instance;
	}

	private MovingImageController() {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		lastX = e.getX();
		lastY = e.getY();
		// A new map is made on each press, so the undo step holds only this drag's drawings. Keys
		// are list positions.
		savedShapes = new HashMap<Integer, Drawing>();
		moved = false;
		for (int i = 0; selectedItems != null && i < selectedItems.size(); i++) {
			// Locked drawings are neither saved nor moved, matching the test in mouseDragged.
			if (selectedItems.get(i).isSelected() && !selectedItems.get(i).isLocked())
				savedShapes.put(i, (Drawing) selectedItems.get(i).clone());
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (selectedItems == null)
			return;
		for (Drawing drawing : selectedItems) {
			if (drawing.isSelected() && !drawing.isLocked())
				drawing.translate(e.getX() - lastX, e.getY() - lastY);
		}
		// This is set on any drag. The empty-map test on release keeps a drag of nothing from
		// making an edit.
		moved = true;
		lastX = e.getX();
		lastY = e.getY();
		model.renderShapes(false);
		model.repaint();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// a drag that moved drawings is one undo step, as the selection tool's drags are
		if (moved && !savedShapes.isEmpty()) {
			// The saved copies are the state from before the drag.
			undoManager.addEdit(new ListChangeEdit(selectedItems, savedShapes, 2));
			MainFrame3.getInstance().refreshSidePanel();
		}
	}
}
