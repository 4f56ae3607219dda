/*
 * Passes pointer motion from a canvas to its ControlPanel3 owner. Drags are always forwarded, but
 * plain moves are forwarded only while one of three static checks holds.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class CanvasMouseMotionListener implements MouseMotionListener {

    final ControlPanel3 owner;

    CanvasMouseMotionListener(ControlPanel3 owner) {
        this.owner = owner;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        // A move reaches handleMove only if the static active flag is set, or isInside or
        // isOverHandle returns true for the owner. Any other move is dropped.
        if (ControlPanel3.active || ControlPanel3.isInside(owner) || ControlPanel3.isOverHandle(owner)) {
            owner.handleMove(e);
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        owner.handleDrag(e);
    }
}
