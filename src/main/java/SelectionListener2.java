import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Layout menu item of the option value 81: stores the value in the active slot of the options
 * popup, then clicks the toolbar's button of that popup's tool so the choice takes effect.
 */
class SelectionListener2 implements ActionListener {

    final AppMenuBar menuBar;

    SelectionListener2(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The value is stored before the click, so the action of the toolbar button already sees
        // 81.
        OptionsPopupMenu.applyValue(81);
        AppMenuBar.getOwner(menuBar).getToolbar().optionsPopupButton.doClick();
    }
}
