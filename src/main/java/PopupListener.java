/*
 * Action that shows the popup menu attached to the tool panel's popupButtonI over
 * TileCell.mainView. It then asks the main frame's side panel to highlight button 108.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

class PopupListener implements ActionListener {
    final ToolPanel self;

    PopupListener(ToolPanel bar){
        this.self = bar;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        JButton buttonI = self.popupButtonI;
        JPopupMenu popup = buttonI.getComponentPopupMenu();

        int viewX = TileCell.mainView.getX();
        int viewY = TileCell.mainView.getY();
        // The view's x and y are its position within its parent, but show reads them in the view's
        // own space, so the menu is offset from the view's top-left by that amount.
        popup.show(TileCell.mainView, viewX, viewY);

        MainFrame3 mf = MainFrame3.getInstance();
        ToolbarFrame sidePanel = mf.getSidePanel();
        sidePanel.highlightButton(108);
    }
}
