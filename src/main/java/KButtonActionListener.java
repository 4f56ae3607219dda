/*
 * Forwards an action to the clear button on the toolbar of the menu bar's owner by calling
 * doClick, which fires that button's own listeners.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KButtonActionListener implements ActionListener {
    final AppMenuBar owner;

    KButtonActionListener(final AppMenuBar owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
    	AppMenuBar.getOwner(this.owner).getToolbar().clearButton.doClick();
    }
}
