import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

/**
 * Opens a modal color chooser and applies the chosen color to the dialog's
 * color button.
 */
class ColorChooserActionListener implements ActionListener {
	final FontSettingsDialog panel;
	private static final String lookupStrings = decode("");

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
				key = 14;
				break;
			case 1:
				key = 93;
				break;
			case 2:
				key = 94;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 81;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	ColorChooserActionListener(final FontSettingsDialog panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		Color chosen = JColorChooser.showDialog(panel, FontSettingsDialog.getProperties(panel).getProperty(lookupStrings), Color.red);
		if (chosen != null)
			panel.accentColor = chosen;

		panel.setVisible(true);
		if (!Flags3.enabled) {
			if (panel.accentColor == null) {
				return;
			}

		}
		panel.colorButton.setBackground(panel.accentColor);
	}
}
