/*
 * Shows the main frame's side panel. With guard zero, a missing panel ends the action, and
 * otherwise the panel is first set to the normal state, undoing iconified or maximized.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowWindowListener implements ActionListener {
    final ToolPanel owner;

    ShowWindowListener(ToolPanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        ToolbarFrame sidePanel = MainFrame3.getInstance().getSidePanel();
        if (MainFrame3.guard == 0) {
            if (sidePanel == null) return;
            sidePanel.setExtendedState(0);
        }
        sidePanel.setVisible(true);
    }
}
