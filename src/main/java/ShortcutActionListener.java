/*
 * Stores value 80 in the preferences, applies it to the options popup menu, then clicks the
 * toolbar's options popup button in code.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShortcutActionListener implements ActionListener {

    final AppMenuBar menuBar;

    ShortcutActionListener(AppMenuBar aMenuBar) {
        menuBar = aMenuBar;
    }

    @Override
    public void actionPerformed(ActionEvent aEvent) {
        Preferences.instance.setValue(80);
        OptionsPopupMenu.applyValue(80);
        AppMenuBar.getOwner(menuBar).getToolbar().optionsPopupButton.doClick();
    }
}
