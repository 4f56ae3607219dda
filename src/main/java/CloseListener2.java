/*
 * Closes the rename dialog passed to the constructor by disposing it each time the action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener2 implements ActionListener {
    final RenameDialog owner;

    CloseListener2(RenameDialog dialog) {
        owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.dispose();
    }
}
