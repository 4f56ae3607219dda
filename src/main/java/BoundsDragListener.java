/*
 * Handles presses and releases on a DualWindowOverlay. While Flags.ready is false, a left-button
 * press inside the left image's bounds stores the press point as the drag point and shows a hand
 * cursor on the left window. Any release clears the dragging flag and the drag point.
 */
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Mouse listener to manipulate the selection box
 * */
class BoundsDragListener implements MouseListener
{
    final DualWindowOverlay selectionBox;

    BoundsDragListener(DualWindowOverlay c)
    {
        selectionBox = c;
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        boolean ready = Flags.ready;
        
        Rectangle r = new Rectangle(DualWindowOverlay.getLeftImage(selectionBox)
                .getMinX(), DualWindowOverlay.getLeftImage(selectionBox).getMinY(),
                DualWindowOverlay.getLeftImage(selectionBox).getWidth(),
                DualWindowOverlay.getLeftImage(selectionBox).getHeight());
        boolean isController = r.contains(e.getX(), e.getY());
        
        if (!ready) {
            if (!isController) return;
            // From here isController means the left button is down, so a press with another button
            // inside the image goes on to the double-click check.
            isController = (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0;
            if (isController)
            {
                DualWindowOverlay.setDragPoint(selectionBox, new Point(e.getX(), e.getY()));
                DualWindowOverlay.getLeftWindow(selectionBox).setCursor(
                        Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                return;
            }
            // Reached only by a non-left press inside the image, so a left double-click never
            // calls update.
            if (e.getClickCount() == 2) selectionBox.update();
       }
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        DualWindowOverlay.setDragging(selectionBox, false);
        DualWindowOverlay.setDragPoint(selectionBox, null);
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
    }
}
