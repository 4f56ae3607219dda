/*
 * Action that clears the font chooser's capture-font flag and then closes the dialog, so the flag
 * is already false when closing runs.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleAction implements ActionListener {
    final FontChooserDialog dialog;

    ToggleAction(FontChooserDialog dlg) { dialog = dlg; }

    @Override
    public void actionPerformed(ActionEvent ev) {
        FontChooserDialog.setCaptureFont(false);
        FontChooserDialog.closeDialog(dialog);
    }
}
