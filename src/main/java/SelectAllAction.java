/*
 * Menu action that marks every drawing in the main view's scene as selected and then repaints the
 * view once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

class SelectAllAction implements ActionListener {
    final AppMenuBar menuBar;

    SelectAllAction(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final Iterator iterator = TileCell.mainView.getScene().getDrawings().iterator();
        int n = MainFrame3.guard;
        int n2;
        if (n != 0) {
            n2 = 0;
        } else {
            n2 = 1;
        }
        // With the guard at zero, a non-zero i means "check for another item". If one exists, the
        // loop fetches and selects it. Otherwise it repaints the main view and returns, so an
        // empty scene only repaints.
        int i = n2;
        while (true) {
            Object item;
            if (i != 0) {
                if (iterator.hasNext()) {
                    i = 0;
                    continue;
                }
                item = TileCell.mainView;
                if (n == 0) {
                    ((DrawingPanel) item).repaint();
                    return;
                }
            } else {
                item = iterator.next();
            }
            ((Drawing) item).setSelected(true);
            i = 1;
        }
    }
}
