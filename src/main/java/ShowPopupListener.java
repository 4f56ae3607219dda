/*
 * Opens the extra button's popup over the main tile view, offset by that view's own x and y, then
 * highlights side-panel button 174.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowPopupListener implements ActionListener {
    final ToolPanel owner;

    ShowPopupListener(ToolPanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.extraButton.getComponentPopupMenu().show(
                TileCell.mainView,
                TileCell.mainView.getX(),
                TileCell.mainView.getY());
        MainFrame3.getInstance().getSidePanel().highlightButton(174);

    }

}
