import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class SelectionMouseListener
  implements MouseListener
{
  final DualWindowOverlay owner;

  SelectionMouseListener(DualWindowOverlay owner)
  {
    this.owner = owner;
  }

  @Override
  public void mouseReleased(MouseEvent event)
  {
    DualWindowOverlay.setDragging(this.owner, false);
    DualWindowOverlay.setDragPoint(this.owner, null);
  }

  /**
   * Clicks outside the right image are ignored. A left-button press inside starts a drag at that
   * point, and any other double click inside calls the owner's update.
   */
  @Override
  public void mousePressed(MouseEvent event)
  {
    boolean guard = Flags.guard;
    // Marks whether the press lies outside the right image's bounding rectangle.
    int state = (!new Rectangle(DualWindowOverlay.getRightImage(this.owner).getMinX(), DualWindowOverlay.getRightImage(this.owner).getMinY(), DualWindowOverlay.getRightImage(this.owner).getWidth(), DualWindowOverlay.getRightImage(this.owner).getHeight()).contains(event.getX(), event.getY())) ? 1 : 0;
    if (!guard)
    {
      if (state != 0)
        return;
      // Reuses the state variable for the left-button bit of the modifiers, which is nonzero only
      // for the primary button.
      state = event.getModifiers() & MouseEvent.BUTTON1_MASK;
    }
    if (!guard)
    {
      if (state != 0)
      {
        DualWindowOverlay.setDragPoint(this.owner, new Point(event.getX(), event.getY()));
        // The hand cursor signals the drag in progress; the dragging flag itself is cleared again
        // on release.
        DualWindowOverlay.getRightWindow(this.owner).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        return;
      }
      // The click count is compared with 2 only when the left button was not part of the press.
      state = event.getClickCount();
    }
    if (state == 2)
      this.owner.update();
  }

  @Override
  public void mouseExited(MouseEvent event)
  {
  }

  @Override
  public void mouseEntered(MouseEvent event)
  {
  }

  @Override
  public void mouseClicked(MouseEvent event)
  {
  }
}
