/*
 * On an action, resets the main view's cursor to the default, shows the owner's data button popup
 * over the main view, and highlights side panel button 143.
 */
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CursorPopupListener implements ActionListener {
    final ToolPanel owner;

    CursorPopupListener(final ToolPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        TileCell.mainView.setCursor(Cursor.getDefaultCursor());
        // The popup is placed at the main view's own getX/getY, its position within its parent,
        // not at the mouse location.
        this.owner.dataButton.getComponentPopupMenu()
                .show(TileCell.mainView, TileCell.mainView.getX(),
                        TileCell.mainView.getY());
        MainFrame3.getInstance().getSidePanel().highlightButton(143);
    }
}
