import java.awt.event.MouseEvent;

/**
 * Eraser: the drawing under the pointer is taken off the page, on press and while dragging,
 * as an edit that can be undone.
 */
public class EraserTool extends AbstractController {

	@Override
	public void mousePressed(MouseEvent e) {
		eraseAt(e.getX(), e.getY());
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		eraseAt(e.getX(), e.getY());
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		CursorFactory.applyCursor(model, 1, view.toolMode);
	}

	private void eraseAt(int x, int y) {
		// With no drawing list, erasing does nothing.
		if (selectedItems == null)
			return;
		// The walk goes from the end, so the last matching drawing in the list goes first. Only
		// one drawing is erased per event.
		for (int i = selectedItems.size() - 1; i >= 0; i--) {
			Drawing drawing = selectedItems.get(i);
			// Locked drawings are never erased.
			if (!drawing.isLocked() && drawing.isInside(x, y)) {
				selectedItems.remove(i);
				if (undoManager != null)
					undoManager.addEdit(new ListItemEdit(selectedItems, i, (Drawing) drawing.clone(), 0));
				model.renderShapes(false);
				model.repaint();
				MainFrame3.getInstance().refreshSidePanel();
				return;
			}
		}
	}
}
