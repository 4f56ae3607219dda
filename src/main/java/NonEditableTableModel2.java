/*
 * Table model filled from the given rows and column names that refuses every cell edit. It keeps a
 * reference to its SeriesDialog.
 */
import javax.swing.table.DefaultTableModel;

class NonEditableTableModel2 extends DefaultTableModel {
	private static final long serialVersionUID = -8888179611391460755L;
	
	final SeriesDialog dialog;

	public NonEditableTableModel2(SeriesDialog aserisesDialog, Object data[][], Object columnNames[]) {
		super(data, columnNames);
		dialog = aserisesDialog;
	}

	public boolean isCellEditable(int i, int j) {
		return false;
	}

}
