/*
 * Closes the HelpDialog it was created for by disposing it whenever an action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener4
  implements ActionListener
{
  final HelpDialog dialog;

  CloseListener4(HelpDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent event) {
    this.dialog.dispose();
  }
}
