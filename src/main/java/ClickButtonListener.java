/*
 * Applies value 93 through the options popup menu, then clicks the options popup button on the
 * toolbar of the menu bar's owner, as a user click would.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickButtonListener implements ActionListener
{
   final AppMenuBar menuBar;
   public void actionPerformed(ActionEvent ee)
   {
      OptionsPopupMenu.applyValue(93);
      AppMenuBar.getOwner(menuBar).getToolbar().optionsPopupButton.doClick();
   }
   ClickButtonListener(AppMenuBar menuBar)
   {
      this.menuBar = menuBar;
   }
}
