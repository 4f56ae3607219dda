/*
 * On each action, asks the side panel of the MainFrame3 instance to highlight the button
 * identified by 112.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeyPressListener2
  implements ActionListener
{
  final ToolPanel owner;

  KeyPressListener2(ToolPanel owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    MainFrame3.getInstance().getSidePanel().highlightButton(112);
  }
}
