/*
 * Mouse handler for a split-screen overlay. A left-button press inside the right image's bounds
 * records the press point as the drag anchor and shows a hand cursor on the right window. A double
 * click there with another button calls update, and every release clears the anchor and the
 * dragging flag.
 */
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class DragMouseListener implements MouseListener {
    final SplitScreenOverlay owner;

    DragMouseListener(SplitScreenOverlay overlay) {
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

    @Override
    public void mousePressed(MouseEvent e) {
        // The bounds are rebuilt on each press from the right image's min X and Y, width and
        // height.
        boolean rightSide = new Rectangle(SplitScreenOverlay.getRightImage(owner).getMinX(), SplitScreenOverlay.getRightImage(owner).getMinY(),
                SplitScreenOverlay.getRightImage(owner).getWidth(), SplitScreenOverlay.getRightImage(owner).getHeight()).contains(e.getX(), e.getY());
        // A press outside the right image, or any press while Flags.enabled is set, does nothing.
        if ((Flags.enabled) || (!rightSide)) {
            return;
        }
        if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0) {
            SplitScreenOverlay.setDragPoint(owner, new Point(e.getX(), e.getY()));
            SplitScreenOverlay.getRightWindow(owner).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else if (e.getClickCount() == 2) {
            owner.update();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Cleared on every release, even one outside the image, so no drag point is left behind.
        SplitScreenOverlay.setDragPoint(owner, null);
        SplitScreenOverlay.setDragging(owner, false);
    }
}
