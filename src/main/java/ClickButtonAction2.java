/*
 * Menu action that clicks the options popup button on the owning frame's toolbar in code.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickButtonAction2 implements ActionListener {
    final AppMenuBar menuBar;

    ClickButtonAction2(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // doClick runs that button's own listeners, just as a user press would.
        AppMenuBar.getOwner(menuBar).getToolbar().optionsPopupButton.doClick();
    }
}
