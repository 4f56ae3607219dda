import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Item of the option menu of tool 95: the item's binding has stored its value in the
 * preferences; this clicks the toolbar's button of that tool so the choice takes effect.
 */
class SpellOptionsAction implements ActionListener {

    final AppMenuBar menuBar;

    SpellOptionsAction(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The toolbar is reached through the menu bar's owner at each click, so the current
        // toolbar's button is clicked.
        AppMenuBar.getOwner(menuBar).getToolbar().optionsPopupButton.doClick();
    }
}
