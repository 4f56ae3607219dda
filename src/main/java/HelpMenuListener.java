import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Each time the help menu opens, its debug and update items follow the program's settings.
 */
class HelpMenuListener implements MenuListener {

    final AppMenuBar menuBar;

    HelpMenuListener(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void menuSelected(MenuEvent e) {
        // Read again each time the menu opens, so a change in the settings shows the next time the
        // menu is opened.
        AppMenuBar.getHelpDebugItem(menuBar).setEnabled(!Settings.isDebugDisabled());
        AppMenuBar.getHelpUpdateCheckItem(menuBar).setEnabled(Settings.updateCheckEnabled);
    }

    @Override
    public void menuDeselected(MenuEvent e) {
    }

    @Override
    public void menuCanceled(MenuEvent e) {
    }
}
