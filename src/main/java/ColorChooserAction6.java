import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

/**
 * <h1>ColorChooserAction6</h1>
 * 
 * Action that lets the user pick a color for the owning
 * ColorSettingsDialog3.
 *
 */
public class ColorChooserAction6 implements ActionListener {

	private SettingsPanel3 owner;

	/**
	 * ColorChooserAction6() constructor
	 *
	 * @param owner the ColorSettingsDialog3 which instantiated this 
	 */
	public ColorChooserAction6(SettingsPanel3 owner) {

		this.owner = owner;
	}

	/**
	 * actionPerformed() method opens the color chooser
	 *
	 * @param ae the triggering ActionEvent
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {

		chooseColor();
	}

	/**
	 * chooseColor() method shows a JColorChooser prompting the user
	 * to select a specific color
	 */
	public void chooseColor() {
		
		boolean bool = ColorPickAction2.suppressUpdate;
		Color color = owner.getAccentColor();
		Color newColor = JColorChooser.showDialog(owner.getButton(), PropertyLoader.getInstance().getProperties().getProperty(_properties), color);

		if (!bool) {
			if (newColor != null) {
				color = newColor;
			}
			owner.setAccentColor(color);
			owner.getLabel().setBackground(color);
			owner.getPanel().repaint();
		}
		
		if (bool) {
			PopupMenuBase.popupCount++;
		}
	}

	// strings are stored XOR-masked with a five-value key
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 37;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 13;
					break;
				case 3:
					key = 4;
					break;
				default:
					key = 123;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private static final String _properties = decode("");
}
