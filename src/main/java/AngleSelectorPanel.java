import java.awt.Dimension;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;

/**
 * Popup menu of the stroke swatches of the ColorPalettePopup: ten numbered
 * radio items in one ButtonGroup; an item gives its number to the selected
 * stroke swatch (RadioButtonActionListener).
 */
class AngleSelectorPanel extends PopupMenuBase {

	private static final long serialVersionUID = 1L;
	JRadioButtonMenuItem[] menuItems;
	ButtonGroup group = new ButtonGroup();
	final ColorPalettePopup palette;

	public AngleSelectorPanel(ColorPalettePopup palette, JToggleButton[] buttons) {
		this.palette = palette;
		menuItems = new JRadioButtonMenuItem[10];
		for (int i = 0; i < menuItems.length; i++) {
			menuItems[i] = new JRadioButtonMenuItem(Integer.toString(i + 1));
			// The action command carries the item's number, 1 to 10, which
			// RadioButtonActionListener hands to the selected swatch.
			menuItems[i].setActionCommand(Integer.toString(i + 1));
			menuItems[i].addActionListener(new RadioButtonActionListener(this, buttons));
			menuItems[i].setOpaque(true);
			add(menuItems[i]);
			// The group keeps at most one of the ten items selected.
			group.add(menuItems[i]);
		}
		setPopupSize(new Dimension(60, 195));
	}
}
