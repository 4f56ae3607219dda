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
        TileCell.displayComponent.setCursor(Cursor.getDefaultCursor());
        this.owner.popupHost.getComponentPopupMenu()
                .show(TileCell.displayComponent, TileCell.displayComponent.getX(),
                        TileCell.displayComponent.getY());
        MainFrame3.getInstance().getSidePanel().applyCursor(143);
    }
}
