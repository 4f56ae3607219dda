/*
 * Confirm action for a level dialog: it first hides the dialog that Flags holds for this dialog's
 * owner, then passes the dialog's value to that owner's apply.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseListener2 implements ActionListener {
    final LevelDialog dialog;

    DialogCloseListener2(LevelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        Flags.getDialog(LevelDialog.getOwner(dialog)).setVisible(false);
        LevelDialog.getOwner(dialog).apply(LevelDialog.getValue(dialog));
    }
}
