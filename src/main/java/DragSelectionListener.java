/*
 * Mouse listener of the split screen overlay's left window. A left-button press inside the left
 * image stores the press point as the drag start in SplitScreenOverlay and shows a hand cursor. A
 * release clears that point and the dragging flag. Both values live in the overlay and are set
 * only through its static accessors.
 */
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class DragSelectionListener implements MouseListener {
    final SplitScreenOverlay owner;

    DragSelectionListener(SplitScreenOverlay overlay) {
        owner = overlay;
    }

    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
    }

    @Override
    public void mouseEntered(MouseEvent mouseEvent) {
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
    }

    // left window: a press on its image starts the drag of the divider, a double click closes the overlay
    @Override
    public void mousePressed(MouseEvent e) {
        // The hit box is rebuilt from the left image's bounds on each press, so a press outside
        // the image changes nothing.
        boolean leftSide = new Rectangle(SplitScreenOverlay.getLeftImage(owner).getMinX(), SplitScreenOverlay.getLeftImage(owner).getMinY(),
                SplitScreenOverlay.getLeftImage(owner).getWidth(), SplitScreenOverlay.getLeftImage(owner).getHeight()).contains(e.getX(), e.getY());
        if (!leftSide) {
            return;
        }
        if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0) {
            SplitScreenOverlay.setDragPoint(owner, new Point(e.getX(), e.getY()));
            SplitScreenOverlay.getLeftWindow(owner).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else if (e.getClickCount() == 2) {
            owner.update();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Cleared on every release, whatever the button or place, so a drag starts again only with
        // a new press on the image.
        SplitScreenOverlay.setDragPoint(owner, null);
        SplitScreenOverlay.setDragging(owner, false);
    }
}
