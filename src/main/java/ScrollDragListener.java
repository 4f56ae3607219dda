/*
 * Moves a second window vertically as the mouse is dragged, measured from a stored drag start
 * point; plain mouse motion does nothing.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class ScrollDragListener implements MouseMotionListener {

    final DualWindowOverlay owner;

    ScrollDragListener(DualWindowOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (DualWindowOverlay.getDragPoint(owner) != null) {
            // Example: with a screen height of 1000, a drag start at y 200 and the mouse now at y
            // 260, shift is 60, so while dragging the right window sits at y 560.
            int shift = e.getY() - (int) DualWindowOverlay.getDragPoint(owner).getY();
            int height = (int) DualWindowOverlay.getLeftWindow(owner).getBounds().getHeight();
            owner.handleDrag(height,
                    e.getY(),
                    shift);
            if (DualWindowOverlay.isDragging(owner)) {
                DualWindowOverlay.getRightWindow(owner).
                        setLocation(0,
                                (int) DualWindowOverlay.getScreenSize(owner).getHeight() / 2 + shift);
            }
        }
    }
}
