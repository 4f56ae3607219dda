/*
 * Empties the table behind the given model on each action: setting its row count to zero drops
 * every row at once and notifies the model's listeners.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.DefaultTableModel;

/**
 * Removes all rows of the file table.
 */
class ClearTableAction implements ActionListener {

    final OptionsPanel2 panel;

    private final DefaultTableModel model;

    ClearTableAction(OptionsPanel2 aPanel, DefaultTableModel aModel) {
        panel = aPanel;
        model = aModel;
    }

    @Override
    public void actionPerformed(ActionEvent aEvent) {
        // On a model that is already empty this removes nothing.
        model.setRowCount(0);
    }
}
