/*
 * Forwards an action to the toggle button on the toolbar of the menu bar's owner by calling
 * doClick, which runs that button's own listeners.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TButtonActionListener implements ActionListener {
    final AppMenuBar owner;

    TButtonActionListener(final AppMenuBar owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
    	AppMenuBar.getOwner(this.owner).getToolbar().toggleButton.doClick();
    }
}
