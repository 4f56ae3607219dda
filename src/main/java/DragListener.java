/*
 * Moves the overlay's right window sideways while the mouse is dragged. The offset is the drag
 * start x minus the current mouse x; for example, a start at 300 and a mouse at 280 give 20. The
 * overlay's `updateDragState` receives the window's width, its x and that offset. When the overlay
 * reports dragging, the window moves to half the screen width plus the offset, at y 0; on a
 * 1920-wide screen that is x 980.
 */
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class DragListener implements MouseMotionListener {
    final SplitScreenOverlay overlay;

    DragListener(SplitScreenOverlay overlay) {
        this.overlay = overlay;
    }

    public void mouseDragged(MouseEvent mouseEvent) {
        boolean flag = Flags.sharedFlag;
        if (SplitScreenOverlay.getDragPoint(this.overlay) != null || flag) {
            int x = ((int) SplitScreenOverlay.getDragPoint(this.overlay).getX()) - mouseEvent.getX();
            this.overlay.updateDragState(SplitScreenOverlay.getRightWindow(this.overlay).getWidth(), SplitScreenOverlay.getRightWindow(this.overlay).getX(), x);
            if (SplitScreenOverlay.isDragging(this.overlay) || flag) {
                SplitScreenOverlay.getRightWindow(this.overlay).setLocation((((int) SplitScreenOverlay.getScreenSize2(this.overlay).getWidth()) / 2) + x, 0);
            }
        }
    }

    /**
     * Required by `MouseMotionListener`; plain motion is ignored.
     */
    public void mouseMoved(MouseEvent mouseEvent) {
    }
}
