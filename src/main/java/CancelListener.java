import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
    final LevelDialog dialog;

    CancelListener(LevelDialog dialog) {
        this.dialog = dialog;
    }

    // closes the dialog without handing its value to the menu
    @Override
    public void actionPerformed(ActionEvent evt) {
        // Hides rather than disposes, so the same dialog can be shown again.
        Flags.getDialog(LevelDialog.getOwner(dialog)).setVisible(false);
    }
}
