/*
 * On an action, sets the line width to 2 on the object returned by the view popup menu's getOwner.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SetModeListener implements ActionListener {
    final ViewPopupMenu owner;

    SetModeListener(final ViewPopupMenu owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent arg0) {
    	ViewPopupMenu.getOwner(this.owner).setLineWidth(2);
    }
}
