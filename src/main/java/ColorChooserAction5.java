import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JColorChooser;

public class ColorChooserAction5 implements ActionListener {
	
	private SettingsPanel3 colorTarget;
	
	public ColorChooserAction5(SettingsPanel3 colorTarget){
		this.colorTarget = colorTarget;
	}

	
	/**
	 * @effects 
	 *  chooseColor()
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		chooseColor();
	}
	
	/**
	 * @effects 
	 *  Displays a color chooser widget allowing the user to choose the color 
	 *  of this object's SettingsPanel
	 */
	public void chooseColor() {
		
		Color chosenColor, initialColor;
		
		initialColor = colorTarget.getAccentColor();
		Properties langData = PropertyLoader.getInstance().getProperties();
		chosenColor = JColorChooser.showDialog(colorTarget.getButton(),
				langData.getProperty(key), initialColor);

		// if the user doesn't choose another color, default
		// to the color the settings panel already had.
		if (chosenColor == null) {
			chosenColor = initialColor;
		}

		// apply the chosen color to the settings panel
		colorTarget.setAccentColor(chosenColor);
		colorTarget.getLabel().setBackground(chosenColor);
		colorTarget.getPanel().repaint();
	}
	
	// XOR-decodes an encoded string constant
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 85;
					break;
				case 1:
					mask = 63;
					break;
				case 2:
					mask = 36;
					break;
				case 3:
					mask = 109;
					break;
				default:
					mask = 107;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	private static final String key = decode("");
	
}
