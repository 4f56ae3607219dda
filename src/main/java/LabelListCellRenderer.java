/*
 * Renders each list value by returning that value itself, cast to JLabel and recoloured with the
 * list's selection or normal colours.
 */
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Shows the JLabel entries of a list (icon and text), marked when selected.
 */
class LabelListCellRenderer implements ListCellRenderer {

	final OptionsPanel2 owner;

	LabelListCellRenderer(OptionsPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		JLabel label = (JLabel) value;
		// Without opacity the label paints no background, so the selection colour would not show.
		label.setOpaque(true);
		label.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		label.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		return label;
	}
}
