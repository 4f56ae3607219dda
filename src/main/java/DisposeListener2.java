/*
 * Disposes the window that owns the given overlay panel when the action fires, which closes the
 * window and releases its native resources.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeListener2 implements ActionListener
{
   final ColorDialog owner;
   private final ScreenOverlayPanel dialog;

   
   DisposeListener2(ColorDialog owner, ScreenOverlayPanel dialog)
   {
      this.owner = owner;
      this.dialog = dialog;
   }
   
   public void actionPerformed(ActionEvent a)
   {
      dialog.getOwner().dispose();
   }
}
