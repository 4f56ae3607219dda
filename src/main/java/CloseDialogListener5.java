/*
 * Disposes the owning ConfirmDialog when an action fires, with no other effect.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener5
  implements ActionListener
{
  final ConfirmDialog owner;

  CloseDialogListener5(ConfirmDialog owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    this.owner.dispose();
  }
}
