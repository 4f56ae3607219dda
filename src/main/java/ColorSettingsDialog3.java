import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Option card of a table (GridShape): the line settings of SettingsPanel3
 * (colour, width, transparency) and, in place of the lower controls, the
 * texts of the cells in a grid with numbered rows; the text layout (border
 * style) of the cells is kept for the caller.
 */
public class ColorSettingsDialog3 extends SettingsPanel3 {

	private static final long serialVersionUID = -2201915327011426117L;

	private final DefaultTableModel cells = new DefaultTableModel(1, 1);
	/**
	 * Keeps one numbered row per grid row; setGridSize changes both together.
	 */
	private final RowCountTableModel rowModel = new RowCountTableModel(this, 1);
	private final JTable table;
	private Border2 textBorder;

	public ColorSettingsDialog3(boolean selected) {
		super(selected);
		// The grid takes the place of the hidden lower controls, from y 135.
		setLowerControlsVisible(false);
		table = new JTable(cells);
		table.setDefaultRenderer(Object.class, new BorderedTableCellRenderer(this));
		JTable rowHeader = new JTable(rowModel);
		// Only shows row numbers and takes no input.
		rowHeader.setEnabled(false);
		rowHeader.setPreferredScrollableViewportSize(new Dimension(30, 0));
		JScrollPane scroll = new JScrollPane(table);
		scroll.setRowHeaderView(rowHeader);
		// With a preview the grid is narrower and sits further left.
		if (selected) {
			scroll.setBounds(10, 135, 250, 95);
		} else {
			scroll.setBounds(20, 135, 330, 95);
		}
		panel3.add(scroll);
	}

	/** The combo of the secondary index (shown by OptionsDialog). */
	static JComboBox getCombo(ColorSettingsDialog3 dialog) {
		return dialog.extraCombo;
	}

	public Border2 getTextBorder() {
		return textBorder;
	}

	public void setTextBorder(Border2 textBorder) {
		this.textBorder = textBorder;
	}

	/** Gives the grid rows x cols cells; texts of cells that stay are kept. */
	public void setGridSize(int rows, int cols) {
		// A pending edit is committed first, so typed text is not lost when rows or columns go.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		// Cells inside the new size keep their text; new cells stay null until set.
		cells.setRowCount(rows);
		cells.setColumnCount(cols);
		rowModel.setRowCount(rows);
		// Tells the row header to redraw its numbers.
		rowModel.fireTableDataChanged();
	}

	public void setText(int row, int col, String text) {
		cells.setValueAt(text, row, col);
	}

	/** @return the text of a cell, as edited; an untouched empty cell gives "" */
	public String getText(int row, int col) {
		// Commits a pending edit so the text being typed is returned.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		Object v = cells.getValueAt(row, col);
		return v == null ? new String() : v.toString();
	}
}
