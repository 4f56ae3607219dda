/*
 * Opens the gradient button's popup menu over the main view, offset by the view's own x and y,
 * then highlights side panel button 113.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupListener3 implements ActionListener {
    final ToolPanel owner;

    PopupListener3(ToolPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.gradientButton.getComponentPopupMenu().show(TileCell.mainView, TileCell.mainView.getX(), TileCell.mainView.getY());
        MainFrame3.getInstance().getSidePanel().highlightButton(113);
    }
}
