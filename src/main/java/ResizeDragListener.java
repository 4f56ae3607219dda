/*
 * While a drag point is recorded, this listener turns vertical mouse motion into a resize of the
 * overlay's left window. It passes the right window's y, the left window's height and the offset
 * to handleDrag. After each handled step the drag point moves to the current mouse position, so
 * each offset is measured from the previous event.
 */
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class ResizeDragListener implements MouseMotionListener
{
   final DualWindowOverlay overlay;

   ResizeDragListener(DualWindowOverlay overlay)
   {
      this.overlay = overlay;
   }

   public void mouseMoved(MouseEvent e) {}
   public void mouseDragged(MouseEvent e) 
   {
      if(Flags.skipChecks || DualWindowOverlay.getDragPoint(overlay) != null)
      {
         // The offset dy is positive when the mouse moves up: a point y of 100 and an event y of
         // 80 give 20, so the left window gets half the screen height minus 20.
         int dy = (int)DualWindowOverlay.getDragPoint(overlay).getY() - e.getY();

         overlay.handleDrag((int)DualWindowOverlay.getRightWindow(overlay).getBounds().getY(),
            (int)DualWindowOverlay.getLeftWindow(overlay).getBounds().getHeight(),
            dy);
         
         // With skipChecks set, both tests pass but the resize is skipped, while the drag point
         // still advances.
         if(Flags.skipChecks || DualWindowOverlay.isDragging(overlay))
         {
            if(!Flags.skipChecks)
               DualWindowOverlay.getLeftWindow(overlay).setSize((int)DualWindowOverlay.getScreenSize(overlay).getWidth(),
                              (int)DualWindowOverlay.getScreenSize(overlay).getHeight() / 2 - dy);
            
            DualWindowOverlay.setDragPoint(overlay,new Point(e.getX(), e.getY()));
         }
      }
   }
}
