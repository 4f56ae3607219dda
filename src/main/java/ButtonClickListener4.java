/*
 * Forwards a menu action to the owner's toolbar by clicking its options popup button in code, so
 * both paths run the same handler.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonClickListener4 implements ActionListener {

    final AppMenuBar menuBar;

    ButtonClickListener4(AppMenuBar aMenuBar) {
        menuBar = aMenuBar;
    }

    @Override
    public void actionPerformed(ActionEvent aEvent) {
        AppMenuBar.getOwner(menuBar).getToolbar().optionsPopupButton.doClick();
    }
}
