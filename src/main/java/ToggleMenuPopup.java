import java.awt.Dimension;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;

/**
 * Popup menu holding ten radio items with icons. The items share one
 * ButtonGroup and each one gets a listener that also knows the given toggle
 * buttons.
 */
class ToggleMenuPopup extends PopupMenuBase {

	private static final long serialVersionUID = -2782138587747638449L;
	JRadioButtonMenuItem[] menuItems;
	ButtonGroup group = new ButtonGroup();
	final ColorPalettePopup palette;
	private static final String[] lookupStrings = { decode(""), decode("") };

	/**
	 * Reverses the XOR masking of a stored string with a rotating five-value
	 * key.
	 */
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 11;
				break;
			case 1:
				key = 117;
				break;
			case 2:
				key = 31;
				break;
			case 3:
				key = 109;
				break;
			default:
				key = 84;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * 
	 * @param buttons
	 *          the toggle buttons handed to each item's listener
	 */
	public ToggleMenuPopup(ColorPalettePopup palette, JToggleButton[] buttons) {

		this.palette = palette;
		menuItems = new JRadioButtonMenuItem[10];

		for (int i = 0; RuntimeFlags.enabled || i < menuItems.length; i++) {

			URL url = getClass().getResource(lookupStrings[1] + (i + 1) + lookupStrings[0]);
			menuItems[i] = new JRadioButtonMenuItem();
			if (url != null) // blank resource name: the item stays without icon
				menuItems[i].setIcon(new ImageIcon(url));
			menuItems[i].setActionCommand(i + 1 + "");
			menuItems[i].addActionListener(new RadioSelectionListener(this, buttons));
			menuItems[i].setOpaque(true);
			add(menuItems[i]);
			group.add(menuItems[i]);
		}

		if (!RuntimeFlags.enabled) {
			setPopupSize(new Dimension(60, 195));
		}

	}
}
