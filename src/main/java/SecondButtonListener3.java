/*
 * Forwards a menu action to the toolbar of the menu bar's owner by programmatically clicking its
 * options popup button.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondButtonListener3
  implements ActionListener
{
  final AppMenuBar owner;

  SecondButtonListener3(AppMenuBar owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    AppMenuBar.getOwner(this.owner).getToolbar().optionsPopupButton.doClick();
  }
}
