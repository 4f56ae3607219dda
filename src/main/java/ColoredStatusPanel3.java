/*
 * A settings panel preset with a red accent. The constructor lets the base class build its
 * widgets, then writes default values into inherited fields and pushes those values into the
 * label, both sliders and the spinner.
 */
import java.awt.Color;

public class ColoredStatusPanel3 extends SettingsPanel {

	private static final long serialVersionUID = 4432708128293704547L;
	private static final String componentName = decode("");

	public ColoredStatusPanel3(boolean changable) {
		super(changable);
		setName(componentName);
		accentColor = Color.red;
		value = 2;
		secondValue = 0;
		offset = 3;
		// The widgets are updated only after the fields are set, so they show red, 2, 0 and 3 from
		// the start.
		label.setBackground(accentColor);
		slider.setValue(value);
		secondSlider.setValue(secondValue);
		spinner.setValue(offset);
	}

	// XORs each character with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 63;
				break;
			case 1:
				key = 31;
				break;
			case 2:
				key = 8;
				break;
			case 3:
				key = 117;
				break;
			default:
				key = 37;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

}
