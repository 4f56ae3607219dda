/*
 * On an action, applies option value 84 through OptionsPopupMenu and then clicks the G button on
 * the side panel of the menu bar's owner, so that button's listeners run as if it were clicked.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GButtonActionListener implements ActionListener {
    final AppMenuBar owner;

    GButtonActionListener(final AppMenuBar owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        OptionsPopupMenu.applyValue(
				(byte) 84);
        AppMenuBar.getOwner(this.owner).getSidePanel().buttonG.doClick();
    } 

} // end class
