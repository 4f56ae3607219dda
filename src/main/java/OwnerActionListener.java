/*
 * Forwards the action to the owner's handler by calling its execute method.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener implements ActionListener
{
   final Flags owner;

   OwnerActionListener(Flags owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event)
   {
      owner.handler.execute();
   }
}
