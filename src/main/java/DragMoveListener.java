/*
 * Moves the host component of an ImagePanel2 by the mouse offset from its stored drag origin, but
 * only when the whole panel stays inside the ScreenBuffer width and height.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class DragMoveListener implements MouseMotionListener
{
   final ImagePanel2 panel;
   public void mouseMoved(MouseEvent e) {}
   public void mouseDragged(MouseEvent e) 
   {
      int x;
      int dx = e.getX() - (int)ImagePanel2.dragOriginOf(panel).getX();
      int dy = e.getY() - (int)ImagePanel2.dragOriginOf(panel).getY();
      
      int pos = ImagePanel2.hostOf(panel).getX() + dx ;
      x = pos;
      // A failed edge test cancels the whole move, not just one axis: with host x 10 and dx -15
      // the sum is -5, so even a valid vertical offset is dropped.
      if(x < 0)
         return;
      x += ImagePanel2.widthOf(panel);
      if(x > ScreenBuffer.width)
         return;
         
      pos = ImagePanel2.hostOf(panel).getY() + dy ;
      x = pos;
      if(x < 0)
         return;
      x += ImagePanel2.heightOf(panel);
      if(x > ScreenBuffer.height)
         return;
         
      ImagePanel2.hostOf(panel).setLocation(ImagePanel2.hostOf(panel).getX() + dx,
                               ImagePanel2.hostOf(panel).getY() + dy);
   }
   
   DragMoveListener(ImagePanel2 panel)
   {
      this.panel = panel;
   }
}
