/*
 * Action that asks the main frame's side panel to highlight a button, passing 109; the tool panel
 * reference is not used here.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendCommandAction implements ActionListener {
    final ToolPanel panel;

    SendCommandAction(ToolPanel panel) { this.panel = panel; }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainFrame3.getInstance().getSidePanel().highlightButton(109);
    }
}
