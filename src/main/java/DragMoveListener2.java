/*
 * Lets the user drag a frame by moving it by the pointer's offset from where it was last seen
 * before the drag.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class DragMoveListener2 implements MouseMotionListener {

    int lastX;
    int lastY;
    final ResizableFrame frame;

    DragMoveListener2(ResizableFrame rf) {
        super();
        this.frame = rf;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        // Example: last seen at (10,10), a drag event at (15,12) moves the frame by (5,2). Because
        // the frame follows the pointer, the pointer's frame-relative position returns to the grab
        // point, so lastX and lastY need no update here.
        frame.setLocation(frame.getLocation().x + e.getX() - lastX, frame.getLocation().y + e.getY() - lastY);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        lastX = e.getX();
        lastY = e.getY();
    }
}
