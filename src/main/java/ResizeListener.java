/*
 * Sets the panel of the popup menu's owner to a fixed 400 by 400 size each time the action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResizeListener implements ActionListener {
    final ViewPopupMenu owner;

    ResizeListener(ViewPopupMenu owner2) {
        owner = owner2;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ViewPopupMenu.getOwner(owner).setPanelSize(400, 400);
    }

}
