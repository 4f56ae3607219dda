/*
 * Forwards a menu action to the toolbar of the menu bar's owner by programmatically clicking its
 * first button, so both controls share one behavior.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstButtonListener3
  implements ActionListener
{
  final AppMenuBar owner;

  FirstButtonListener3(AppMenuBar owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    AppMenuBar.getOwner(this.owner).getToolbar().firstButton.doClick();
  }
}
