/*
 * Moves an OverlayWindow as the mouse drags, shifting it by the pointer's offset from
 * OverlayWindow.getDragPoint. For example, with the window at (100,100), drag point (10,5) and the
 * event at (15,8), the window moves to (105,103).
 */
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class WindowDragListener2 extends MouseMotionAdapter {
    final OverlayWindow window;

    WindowDragListener2(final OverlayWindow movableWindow) {
        window = movableWindow;
    }

    @Override
    public void mouseDragged(final MouseEvent mouseEvent) {
        Point point = window.getLocation();
        window.setLocation(point.x + mouseEvent.getX() - OverlayWindow.getDragPoint(window).x,
                point.y + mouseEvent.getY() - OverlayWindow.getDragPoint(window).y);
    }
}
