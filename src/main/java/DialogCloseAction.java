/*
 * Hides the timer dialog instead of disposing it and re-centers it on the screen, so it can be
 * shown again, centered.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseAction implements ActionListener {
    final TimerDialog dialog;
    
    DialogCloseAction(TimerDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.setVisible(false);
        dialog.setLocationRelativeTo(null);
    }
}
