import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

class PopupListener implements ActionListener {
    final ToolButtonBar self;

    PopupListener(ToolButtonBar bar){
        this.self = bar;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        JButton buttonI = self.buttonI;
        JPopupMenu popup = buttonI.getComponentPopupMenu();

        int viewX = TileCell.mainView.getX();
        int viewY = TileCell.mainView.getY();
        popup.show(TileCell.mainView, viewX, viewY);

        MainFrame3 mf = MainFrame3.getInstance();
        page2 sidePanel = mf.getSidePanel();
        sidePanel.setCode(108);
    }
}
