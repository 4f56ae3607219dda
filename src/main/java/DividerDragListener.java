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
		Point point_local = overlay.getDragPoint();
		if(poppedUpTooltip || point_local != null) {
			int dragBarPosition = (int) point_local.getX() - mouseEvent.getX();
			overlay.updateDragState(overlay.getRightWindow().getX(),
					overlay.getLeftWindow().getWidth(),
					dragBarPosition);
			if(!poppedUpTooltip) {
				if(!overlay.isDragging())
					return;
				overlay.getLeftWindow().setSize(
						(int) overlay.getScreenSize2().getWidth() / 2 - dragBarPosition,
						(int) overlay.getScreenSize2().getHeight());
			}
			overlay.setDragPoint(new Point(mouseEvent.getX(), mouseEvent.getY()));
		}
	}
}
