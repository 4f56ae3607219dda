/*
 * When the item is chosen, resizes the panel of the popup menu's owner to a fixed 600 by 600.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResizeListener2 implements ActionListener {
    final ViewPopupMenu owner;

    ResizeListener2(ViewPopupMenu viewPopupMenu) {
        owner = viewPopupMenu;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        ViewPopupMenu.getOwner(owner).setPanelSize(600, 600);
    }
}
