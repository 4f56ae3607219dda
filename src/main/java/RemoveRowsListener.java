/*
 * Deletes the table's selected rows from its model when the action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

class RemoveRowsListener implements ActionListener {

    final OptionsPanel2 panel;

    private final JTable table;

    private final DefaultTableModel model;

    RemoveRowsListener(OptionsPanel2 aPanel, JTable aTable, DefaultTableModel aModel) {
        panel = aPanel;
        table = aTable;
        model = aModel;
    }

    @Override
    public void actionPerformed(ActionEvent aEvent) {
        // Selected indexes come back in ascending order; an empty selection removes nothing.
        int selectedRows[] = table.getSelectedRows();

        // remove from the last selected row so earlier indexes stay valid
        for (int i = (selectedRows.length) - 1; i >= 0; i--) {
            // Example: with rows 1 and 3 selected, row 3 is removed first, so index 1 still names
            // the same row.
            model.removeRow(selectedRows[i]);
        }
    }
}
