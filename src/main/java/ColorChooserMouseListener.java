/*
 * On a click it opens a modal color chooser. The title comes from a property of the owner panel,
 * and the chooser starts at the preview panel's current background. The chosen color becomes the
 * preview background, then the preview is repainted.
 */
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;

class ColorChooserMouseListener extends MouseAdapter {
	final ColorSettingsPanel3 owner;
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
				key = 30;
				break;
			case 1:
				key = 125;
				break;
			case 2:
				key = 121;
				break;
			case 3:
				key = 89;
				break;
			default:
				key = 38;
				break;
			}
			// XOR with the same key reverses itself, so applying this loop twice returns the
			// original text.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	ColorChooserMouseListener(final ColorSettingsPanel3 owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		// JColorChooser.showDialog blocks until the chooser closes and returns null when it is
		// cancelled.
		Color selectedColor = JColorChooser.showDialog(null, ColorSettingsPanel3.getProperties(owner).getProperty(lookupStrings),
		    ColorSettingsPanel3.getPreviewPanel(owner).getBackground());

		if (MainFrame3.guard == 0) {
			// A cancelled chooser leaves the preview unchanged and skips the repaint.
			if (selectedColor == null) {
				return;
			}
			ColorSettingsPanel3.getPreviewPanel(owner).setBackground(selectedColor);
		}
		ColorSettingsPanel3.getPreviewPanel(owner).repaint();
	}
}
