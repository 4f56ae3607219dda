/*
 * Menu action that opens, in the primary tab panel of the main frame's workspace, the page
 * numbered like the currently selected tile.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionLogListener implements ActionListener {
    final AppMenuBar owner;

    ActionLogListener(AppMenuBar owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        final WorkspacePanel panel = MainFrame3.getInstance().getContentPanel();
        panel.getTabs().getPrimaryPanel().selectPage(TileCell.selectedTile.getNumber());
    }
}
