import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Help menu, debug item: shows where the program keeps its settings file and which system code
 * and display language it runs with.
 */
class DebugListener implements ActionListener {

    final AppMenuBar menuBar;

    DebugListener(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // One value per line: settings path, colour mode, display language index.
        String info = Settings.getConfigPath() + "\n" + Settings.colorMode + "\n"
                + DisplayInfo.getInstance().getDisplayIndex();
        // The message dialog is placed relative to the menu bar's owner window.
        JOptionPane.showMessageDialog(AppMenuBar.getOwner(menuBar), info);
    }
}
