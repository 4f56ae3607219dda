/*
 * Table model with a single column and a settable row count, where each cell shows its own row
 * index, so row n displays n.
 */
import javax.swing.table.AbstractTableModel;

class RowCountTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	private int rowCount;
	final ColorSettingsDialog3 owner;
	
	public RowCountTableModel(ColorSettingsDialog3 owner, int rows) {
		this.owner = owner;
		this.rowCount = rows;
	}

	/**
	 * Only stores the new count; no table-model event is fired here.
	 */
	public void setRowCount(int newCount) {
		this.rowCount = newCount;
	}
	
	public int getRowCount() {
		return rowCount;
	}

	public int getColumnCount() {
		return 1;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return rowIndex;
	}
	
}
