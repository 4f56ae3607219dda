/*
 * Press creates a tracker on the view's grid and wraps it in a Drawing. Each drag redraws the
 * screen buffer plus the overlay into a snapshot, then copies either the damaged region or the
 * whole image onto the canvas. Release commits a non-empty drawing to selectedItems with an undo
 * edit, resets the view mode and clears the per-drag state. overlay, tracker and snapshot live
 * only between press and release.
 */
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 * Tool that drags out a GridShape and, on release, stores the resulting
 * drawing as an undoable edit.
 */
public class RectangleSelectTool extends AbstractController {

	/**
	 * Non-null only between press and release; drag and release do no drawing without it.
	 */
	private Drawing overlay;
	private GridShape tracker;
	/**
	 * Created on the first drag and flushed and cleared on release.
	 */
	private BufferedImage snapshot;
	/**
	 * Padded area painted by the previous drag step. It is unioned with the new area so leftover
	 * pixels get repainted.
	 */
	private Rectangle dirtyBounds;
	private Rectangle newBounds;

	public void mousePressed(MouseEvent e) {
		tracker = new GridShape(view.gridX, view.gridY, view.cellWidth, view.cellHeight);

		// Drag mode is on only for state modes 3 and 4.
		tracker.setDragMode(state.getMode() == 3 || state.getMode() == 4);
		tracker.setPaintMode(state.getOption());
		overlay = new Drawing(tracker);
		tracker.beginDrag(new Point2D.Float(e.getX(), e.getY()));
		dirtyBounds = new Rectangle();
		newBounds = new Rectangle();

	}

	public void mouseDragged(MouseEvent e) {

		if (overlay != null) {
			Rectangle damagedArea = new Rectangle();
			tracker.dragTo(model.getGraphics(), new Point2D.Float(e.getX(), e.getY()));

			// First drag only: marks the model dirty and paints the screen buffer and selection
			// box onto the canvas once.
			if (snapshot == null) {
				model.setDirty(true);
				snapshot = new BufferedImage(model.getWidth(), model.getHeight(), BufferedImage.TYPE_INT_ARGB);
				dirtyBounds = overlay.getBounds();
				BufferedImage offImg = new BufferedImage(model.getWidth(), model.getHeight(), BufferedImage.TYPE_INT_ARGB);
				offImg.getGraphics().drawImage(ScreenBuffer.image, 0, 0, null);
				state.getSelectionBox().paint(offImg.getGraphics());
				model.getGraphics().drawImage(offImg, 0, 0, null);

			}

			// The tracker bounds are padded by 30 on every side, e.g. x 100 and width 50 become x
			// 70 and width 110.
			newBounds.x = Math.round(tracker.getBounds((byte) 1).x - 30);
			newBounds.y = Math.round(tracker.getBounds((byte) 1).y - 30);
			newBounds.width = Math.round(tracker.getBounds((byte) 1).width + 60);
			newBounds.height = Math.round(tracker.getBounds((byte) 1).height + 60);

			damagedArea = ShapeUtils.unionRect(dirtyBounds, newBounds);

			// The snapshot is rebuilt from the clean screen buffer each step, so earlier tracker
			// positions do not pile up.
			Graphics2D g2D = (Graphics2D) snapshot.getGraphics();
			g2D.drawImage(ScreenBuffer.image, 0, 0, null);
			overlay.draw(g2D, false);
			g2D.dispose();
			Point offset = new Point(0, 0);
			BufferedImage croppedImg = null;

			// With a selection box the whole image is drawn at offset 0,0; otherwise only the
			// damaged area is cropped and cropImage sets the offset.
			if (state.getSelectionBox().isEnabled()) {
				BufferedImage screenImg = new BufferedImage(model.getWidth(), model.getHeight(), BufferedImage.TYPE_INT_ARGB);
				screenImg.getGraphics().drawImage(snapshot, 0, 0, null);
				state.getSelectionBox().paint(screenImg.getGraphics());
				croppedImg = screenImg;
			}
			else
				croppedImg = ShapeUtils.cropImage(snapshot, damagedArea, offset, model.getWidth(), model.getHeight());
			if (croppedImg != null) {
				Graphics2D g2 = (Graphics2D) model.getGraphics();
				g2.drawImage(croppedImg, offset.x, offset.y, null);
				g2.dispose();
			}

			// The fields are copied instead of sharing one object, because newBounds is changed in
			// place on the next drag step.
			dirtyBounds.x = newBounds.x;
			dirtyBounds.y = newBounds.y;
			dirtyBounds.width = newBounds.width;
			dirtyBounds.height = newBounds.height;
		}
	}

	public void mouseExited(MouseEvent e) {
		super.mouseExited(e);
	}

	/**
	 * Applies this tool's cursor to the canvas.
	 */
	public void mouseEntered(MouseEvent e) {
		CursorFactory.applyCursor(model, 15, 1);
	}

	/**
	 * Ends the drag, stores a non-empty drawing and resets the view mode.
	 */
	public void mouseReleased(MouseEvent e) {

		if (overlay != null) {
			tracker.endDrag(model.getGraphics(), new Point2D.Float(e.getX(), e.getY()));
			// An empty drawing is discarded and gets no undo edit.
			if (!overlay.isEmpty()) {
				overlay.commit();
				selectedItems.add(overlay);
				if (undoManager != null)
					undoManager.addEdit(new ListItemEdit(selectedItems, selectedItems.indexOf(overlay), (Drawing) overlay.clone(),
					    1));
				MainFrame3.getInstance().refreshSidePanel();
			}
			model.repaint();

		}
		// The view mode resets even when no press started a drag.
		view.mode = 2;
		if (snapshot != null)
			snapshot.flush();
		snapshot = null;
		overlay = null;
		tracker = null;
		super.mouseReleased(e);
	}

}
