/*
 * Menu action that forwards a click to buttonG of the owning MainFrame3's side panel, reaching the
 * frame through AppMenuBar.getOwner on the stored menu bar.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ButtonClickListener3 implements ActionListener {
    final AppMenuBar self;

    ButtonClickListener3(AppMenuBar menuBar){
        this.self = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        MainFrame3 mf = AppMenuBar.getOwner(self);
        ToolbarFrame tool = mf.getSidePanel();
        JButton buttonG = tool.buttonG;
        // doClick fires the button's own listeners, so this menu item has the same effect as
        // pressing buttonG.
        buttonG.doClick();
    }
}
