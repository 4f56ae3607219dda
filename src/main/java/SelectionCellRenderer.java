/*
 * Renders lists whose items are JLabels. It takes the colours and selection look from a
 * DefaultListCellRenderer, then copies the text and icon from each item label.
 */
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

class SelectionCellRenderer implements ListCellRenderer
{
	final MainPanel outer;
	
	SelectionCellRenderer(final MainPanel outer)
	{
		this.outer = outer;
		this.delegate = new DefaultListCellRenderer();
	}
	
	protected DefaultListCellRenderer delegate;
	
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		// Each render call sets the list back to single selection.
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		JLabel cell = (JLabel) this.delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Every value must be a JLabel, or these casts throw ClassCastException.
		cell.setText(((JLabel) value).getText());
		cell.setIcon(((JLabel) value).getIcon());
		
		return cell;
	}
}
