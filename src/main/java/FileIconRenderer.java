/*
 * Renders a table cell as a label, with the cell's value as text and an icon loaded from the path
 * held in the next column to the right.
 */
import java.awt.Component;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.TableCellRenderer;

class FileIconRenderer implements TableCellRenderer {

	final OptionsPanel2 owner;

	FileIconRenderer(OptionsPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The path comes from column + 1, so the rendered column must have a column to its right
		// that holds a file path.
		Icon imageIcon = new ImageIcon(table.getValueAt(row, column + 1).toString());
		// The fallback runs only while MainFrame3.guard is 0; ImageIcon reports a negative width
		// when its image failed to load.
		if (MainFrame3.guard == 0) {
			// Fall back to the system icon when the image could not be loaded
			if (imageIcon.getIconWidth() < 0) {
				imageIcon = FileSystemView.getFileSystemView()
						.getSystemIcon(new File(table.getValueAt(row, column + 1).toString()));
			}
		}
		// A new label is made on each call, and selection and focus are ignored, so selected rows
		// get no highlight.
		JLabel jLabel = new JLabel();
		jLabel.setAlignmentX(2.0F);
		jLabel.setIcon(imageIcon);
		jLabel.setText(value.toString());
		return jLabel;
	}

}
