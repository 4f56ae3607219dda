/*
 * Menu action that forwards to the side panel's buttonD through doClick, so that button's own
 * listeners do the work.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuClickListener implements ActionListener {
    final AppMenuBar owner;

    MenuClickListener(AppMenuBar owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        AppMenuBar.getOwner(owner).getSidePanel().buttonD.doClick();
    }
}
