/*
 * Opens a new HelpDialog with no owner window on each action, so repeated actions create separate
 * dialogs.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDialogListener4
  implements ActionListener
{
  final AppMenuBar owner;

  ShowDialogListener4(AppMenuBar owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    new HelpDialog(null).setVisible(true);
  }
}
