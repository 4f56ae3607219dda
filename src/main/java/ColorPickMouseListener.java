/*
 * Opens a Swing color chooser when the swatch is clicked and applies the chosen color to that
 * swatch. The dialog title is looked up in the panel's properties, and the swatch's current
 * background is the starting color.
 */
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;

class ColorPickMouseListener extends MouseAdapter {

	final ColorSettingsPanel3 owner;
	
	ColorPickMouseListener(ColorSettingsPanel3 owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void mouseClicked(MouseEvent arg0) {
		
		final Color color = JColorChooser.showDialog(null,
				ColorSettingsPanel3.getProperties(owner).getProperty(colorKey),
				ColorSettingsPanel3.getColorSwatch(owner).getBackground());
		
		// showDialog returns null when the user cancels, so the swatch keeps its color.
		if(color == null) {
			return;
		}	
		ColorSettingsPanel3.getColorSwatch(owner).setBackground(color);
		
		// Repaints so the new background shows at once.
		ColorSettingsPanel3.getColorSwatch(owner).repaint();
	}

	private static final String colorKey;
	static
	{
		colorKey = decode("");
	}
	
	// reverses the XOR applied to the string constant
	private static String decode(String s) {
		final char[] chars = s.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			int key;
			// Keys cycle by index mod 5, so character 5 reuses the key of character 0; XOR undoes
			// itself with the same key.
			switch (n % 5) {
				case 0:
					key = 18;
					break;
				case 1:
					key = 120;
					break;
				case 2:
					key = 33;
					break;
				case 3:
					key = 21;
					break;
				default:
					key = 87;
					break;
			}
			chars[n] = (char) (chars[n] ^ key);
		}
		// Interning returns the pooled instance, so equal results share one String.
		return new String(chars).intern();
	}
	
}
