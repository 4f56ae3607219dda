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
        
        Rectangle r = new Rectangle((int) selectionBox.getLeftImage()
                .getMinX(), (int) selectionBox.getLeftImage().getMinY(),
                (int) selectionBox.getLeftImage().getWidth(),
                (int) selectionBox.getLeftImage().getHeight());
        boolean isController = r.contains(e.getX(), e.getY());
        
        if (!ready) {
            if (!isController) return;
            isController = (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0;
            if (isController)
            {
                selectionBox.setDragPoint(new Point(e.getX(), e.getY()));
                selectionBox.getLeftWindow().setCursor(
                        Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                return;
            }
            if (e.getClickCount() == 2) selectionBox.update();
       }
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        selectionBox.setDragging(false);
        selectionBox.setDragPoint(null);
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
