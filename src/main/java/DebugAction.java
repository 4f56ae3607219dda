import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * View menu: shows the floating tool palette of the main window.
 */
class DebugAction implements ActionListener {

    DebugAction() {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ToolbarFrame sidePanel = MainFrame3.getInstance().getSidePanel();
        // State 0 is Frame.NORMAL: a minimized palette is restored before it is shown.
        sidePanel.setExtendedState(0);
        sidePanel.setVisible(true);
    }
}
