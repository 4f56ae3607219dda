/*
 * Inserts the selected tile's number as a page in the workspace's primary tab panel, repaints the
 * tabbed pane and refreshes the main frame's overlay. While popupCount is nonzero, it also
 * increments the shared undo state.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTabbedPane;

public class RefreshActionListener implements ActionListener {

    WorkspacePanel owner;

    public RefreshActionListener(final WorkspacePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Read before the page insert; the increment below starts from this value, so for example
        // 4 becomes 5.
        int updateCount = UndoActionListener.undoState;
        Counter2 scrollPane = this.owner.getTabs().getPrimaryPanel();
        JTabbedPane tabbedPane = this.owner.getTabs().getTabbedPane();
        scrollPane.insertPage(TileCell.selectedTile.getNumber());
        tabbedPane.repaint();
        MainFrame3.getInstance().getOverlay().refresh();
        if (PopupMenuBase.popupCount != 0) {
            updateCount += 1;
            UndoActionListener.undoState = updateCount;
        }
    } 

} // end class
