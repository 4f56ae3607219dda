/*
 * Action that passes the single shape from TileCell.mainView's shape list to the menu bar's
 * applyAttributes.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

class SelectionListener implements ActionListener {
    final AppMenuBar self;

    SelectionListener(AppMenuBar menuBar){
        this.self = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        // getShapes is kept as a list at first so its size can be checked before one element is
        // taken.
        Object selection = TileCell.mainView.getShapes();

        // If guard flag is off, require exactly one selection
        int guard = MainFrame3.guard;
        if (guard == 0) {
            int size = ((ArrayList<?>) selection).size();
            if (size != 1)
                return;
            // Re-reads the list and takes its only element; empty or multi-item selections have
            // already returned.
            selection = TileCell.mainView.getShapes().get(0);
        }

        Drawing first = (Drawing) selection;

        self.applyAttributes(first);
    }
}
