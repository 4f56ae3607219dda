import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Help menu, update item: shows the version text of the running program, as the language
 * properties give it, to compare with the newest release.
 */
class DebugListener2 implements ActionListener {

    final AppMenuBar menuBar;

    DebugListener2(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Shows whatever getPropertyValue returns, in a message dialog owned by the menu bar's
        // window.
        JOptionPane.showMessageDialog(AppMenuBar.getOwner(menuBar), PropertyLoader.getInstance().getPropertyValue());
    }
}
