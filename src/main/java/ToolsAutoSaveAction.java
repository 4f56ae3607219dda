import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Document menu: switches the preference autoSave on or off and marks the preferences as changed,
 * so the new value is saved with them.
 */
class ToolsAutoSaveAction implements ActionListener {

    final AppMenuBar menuBar;

    ToolsAutoSaveAction(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Preferences preferences = Preferences.instance;
        // Each click flips the value, so two clicks restore it but leave the preferences marked as
        // changed.
        preferences.autoSave = !preferences.autoSave;
        preferences.modified = true;
    }
}
