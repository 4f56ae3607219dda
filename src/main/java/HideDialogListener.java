import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideDialogListener implements ActionListener {
    final TimeDurationDialog owner;

    /**
     * Constructs a HideDialogListener associated with the given TimeDurationDialog.
     *
     * @param p_dialog The TimeDurationDialog whose visibility will be controlled
     */
    HideDialogListener(TimeDurationDialog p_dialog) {
        super();
        owner = p_dialog;
    }

    /**
     * Called when the action event occurs (e.g., button press associated with this listener).
     * Looks up the options dialog belonging to the owner and hides it.
     *
     * @param e The ActionEvent object
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Flags.getOptionsDialog(TimeDurationDialog.getOwner(owner)).setVisible(false);
    }
}
