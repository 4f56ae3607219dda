/*
 * Handles drags on a split-screen overlay. Each event compares the mouse x with the last stored
 * drag point and passes that offset to the overlay. While dragging, it resizes the left window to
 * half the screen width minus the offset, then stores the new point.
 */
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class DividerDragListener implements MouseMotionListener {
	final SplitScreenOverlay overlay;

	DividerDragListener(SplitScreenOverlay splitScreenOverlay) {
		overlay = splitScreenOverlay;
	}

	public void mouseMoved(MouseEvent mouseEvent) {
	}

	public void mouseDragged(MouseEvent mouseEvent) {
		boolean poppedUpTooltip = Flags.B;
		Point point_local = SplitScreenOverlay.getDragPoint(overlay);
		if(poppedUpTooltip || point_local != null) {
			// The offset is positive when the mouse moved left. For example, a last x of 400 and a
			// current x of 380 give 20, so the left window becomes half the screen width minus 20.
			int dragBarPosition = (int) point_local.getX() - mouseEvent.getX();
			overlay.updateDragState(SplitScreenOverlay.getRightWindow(overlay).getX(),
					SplitScreenOverlay.getLeftWindow(overlay).getWidth(),
					dragBarPosition);
			if(!poppedUpTooltip) {
				if(!SplitScreenOverlay.isDragging(overlay))
					return;
				SplitScreenOverlay.getLeftWindow(overlay).setSize(
						(int) SplitScreenOverlay.getScreenSize2(overlay).getWidth() / 2 - dragBarPosition,
						(int) SplitScreenOverlay.getScreenSize2(overlay).getHeight());
			}
			SplitScreenOverlay.setDragPoint(overlay, new Point(mouseEvent.getX(), mouseEvent.getY()));
		}
	}
}
