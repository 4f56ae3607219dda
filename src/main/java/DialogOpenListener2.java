/*
 * Action that opens an OptionsDialog owned by the menu bar's MainFrame3, passing true and null as
 * its other two constructor arguments.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOpenListener2 implements ActionListener {
    final AppMenuBar self;

    DialogOpenListener2(AppMenuBar menuBar){
        this.self = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        MainFrame3 mf = AppMenuBar.getOwner(self);
        new OptionsDialog(mf, true, null);
    }
}
