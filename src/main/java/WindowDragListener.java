import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WindowDragListener extends MouseAdapter {

   final OverlayWindow owner;

   WindowDragListener(OverlayWindow owner) {
      this.owner = owner;
   }

   public void mousePressed(MouseEvent e) {
      OverlayWindow.getDragPoint(this.owner).x = e.getX();
      OverlayWindow.getDragPoint(this.owner).y = e.getY();
   }

   public void mouseClicked(MouseEvent e) {
      int n = e.getButton();
      // In close mode 0 only the right button closes, with exit status 0; otherwise the button is the status
      if (OverlayWindow.closeMode == 0) {
         if (n != MouseEvent.BUTTON3) {
            return;
         }
         n = 0;
      }
      System.exit(n);
   }

   public void mouseReleased(MouseEvent e) {
      super.mouseReleased(e);
   }

   public void mouseEntered(MouseEvent e) {
      this.owner.repaint();
   }
}
