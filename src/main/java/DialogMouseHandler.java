import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * First choice of the capture option window (LanguageSelectDialog): stores the
 * choice, closes the window and shows its popup again; MousePressHandler does
 * the same for the second choice.
 */
class DialogMouseHandler extends MouseAdapter {
    final LanguageSelectDialog languageSelectDialog;

    DialogMouseHandler(LanguageSelectDialog languageSelectDialog) {
        this.languageSelectDialog = languageSelectDialog;
    }

    @Override
    public void mousePressed(MouseEvent mouseevent) {
        // This choice stores false in autoSave, before anything is closed.
        Preferences.instance.autoSave = false;
        languageSelectDialog.setVisible(false);
        // Without an owner popup only the option window closes.
        if (LanguageSelectDialog.getOwner(languageSelectDialog) == null) {
            return;
        }
        // Hiding, then showing brings the owner popup back after the window closed.
        LanguageSelectDialog.getOwner(languageSelectDialog).setVisible(false);
        LanguageSelectDialog.getOwner(languageSelectDialog).setVisible(true);
    }
}
