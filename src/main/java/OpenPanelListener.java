/*
 * Creates a new MainWindow on every action; the instance is not kept, so repeated actions
 * construct separate instances.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenPanelListener
  implements ActionListener
{
  final ToolbarFrame owner;

  OpenPanelListener(ToolbarFrame owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    new MainWindow();
  }
}
