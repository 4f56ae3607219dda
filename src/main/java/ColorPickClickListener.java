/*
 * Opens a colour chooser when the owner is clicked, titled by a property found with the decoded
 * lookupKey and starting at the owner's accent colour. When the shared count is zero it stores the
 * choice and repaints the owner's label in that colour; the preview panel is repainted last.
 */
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;
import javax.swing.JPanel;

class ColorPickClickListener extends MouseAdapter {

	final SettingsPanel owner;
	
	ColorPickClickListener(SettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		int sharedCount2 = BasePanel.sharedCount;
		Color selectedColor = JColorChooser.showDialog(null, SettingsPanel.getProperties(owner).getProperty(lookupKey), owner.accentColor);
		if (sharedCount2 == 0) {
			// Cancelling the dialog gives null, which keeps the old accent colour while the label
			// is still repainted.
			if (selectedColor != null) {
				owner.accentColor = selectedColor;
			}
			// Building a Color from red, green and blue alone drops any alpha, so the label always
			// shows the colour fully opaque.
			owner.label.setBackground(new Color(owner.accentColor.getRed(), owner.accentColor.getGreen(), owner.accentColor.getBlue()));
			owner.label.repaint();
		}
		JPanel previewPanel = owner.previewPanel;
		if (sharedCount2 == 0) {
			if (previewPanel == null) {
				return;
			}
			previewPanel = owner.previewPanel;
		}
		previewPanel.repaint();
	}
	
	private static final String lookupKey;
	static {
		char[] data = "".toCharArray();
		int i = 0;
		// each character is XORed with a repeating five-value key
		while (i < data.length) {
			int key;
			switch (i % 5) {
			case 0:
				key = 82;
				break;
			case 1:
				key = 5;
				break;
			case 2:
				key = 45;
				break;
			case 3:
				key = 109;
				break;
			default:
				key = 78;
				break;
			}
			data[i] = (char) (data[i] ^ key);
			i++;
		}
		lookupKey = new String(data).intern();
	}

}
