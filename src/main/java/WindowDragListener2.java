import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class WindowDragListener2 extends MouseMotionAdapter {
    final MovableWindow window;

    WindowDragListener2(final MovableWindow movableWindow) {
        window = movableWindow;
    }

    @Override
    public void mouseDragged(final MouseEvent mouseEvent) {
        Point point = window.getLocation();
        window.setLocation(point.x + mouseEvent.getX() - MovableWindow.getDragStart(window).x,
                point.y + mouseEvent.getY() - MovableWindow.getDragStart(window).y);
    }
}
