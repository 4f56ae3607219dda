/*
 * Opens a new HelpDialog with no parent on each action and shows it; no dialog is reused.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener2 implements ActionListener {
    final MenuContainer owner;

    OpenDialogListener2(MenuContainer menuContainer) {
        owner = menuContainer;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new HelpDialog(null).setVisible(true);
    }
}
