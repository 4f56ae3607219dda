import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

// Custom event: Colour Chooser Listener (inner class)
class ColorChooserListener3 implements ActionListener {
	
	final ColorSettingsDialog owner;
	
	ColorChooserListener3(ColorSettingsDialog owner) {
		this.owner = owner;
	}
	
	private static final String key = decode("");
	
	// Lets the user pick a background color and repaints the preview
	@Override
	public void actionPerformed(ActionEvent e) {
		Color newColor = JColorChooser.showDialog(owner,
			owner.propertiesOf(owner).getProperty(key), Color.red);
		if(newColor == null) return;
		owner.firstButtonOf(owner).setBackground(newColor);
		owner.previewPanelOf(owner).repaint();
	}
	
	// Decodes an obfuscated string literal
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int offset = 0; offset < chars.length; offset++) {
			chars[offset] ^= (offset % 5) == 0x0000 ? 0x0043 :
							 (offset % 5) == 0x0001 ? 0x0056 :
							 (offset % 5) == 0x0002 ? 0x007B :
							 (offset % 5) == 0x0003 ? 0x0007 : 0x0018;
		}
		return new String(chars).intern();
	}
	
}
