/*
 * Handles a mouse press on a language selection dialog. It sets the autoSave flag on the shared
 * Preferences instance and hides the dialog, then hides and shows the dialog's owner window again
 * only when there is an owner.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MousePressHandler extends MouseAdapter {
    final LanguageSelectDialog languageSelectDialog;

    MousePressHandler(LanguageSelectDialog languageSelectDialog) {
        super();
        this.languageSelectDialog = languageSelectDialog;
    }

    @Override
    public void mousePressed(MouseEvent mouseevent) {
        Preferences.instance.autoSave = true;
        languageSelectDialog.setVisible(false);
        if (LanguageSelectDialog.getOwner(languageSelectDialog) == null)
        {
            return;
        }
        LanguageSelectDialog.getOwner(languageSelectDialog).setVisible(false);
        LanguageSelectDialog.getOwner(languageSelectDialog).setVisible(true);
    }
}
