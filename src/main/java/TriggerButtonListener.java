/*
 * Applies the value 88 to the options popup menu, then clicks the options popup button on the menu
 * bar owner's toolbar from code.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TriggerButtonListener implements ActionListener {
    final AppMenuBar owner;

    TriggerButtonListener(AppMenuBar bar) {
        owner = bar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OptionsPopupMenu.applyValue(88);
               
        AppMenuBar.getOwner(owner).getToolbar().optionsPopupButton.doClick();

    }
}
