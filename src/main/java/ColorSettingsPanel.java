/*
 * Starts the inherited settings panel with a black accent, a first value of 2 and a second value
 * of 0, and shows them on its label and two sliders.
 */
import java.awt.Color;

public class ColorSettingsPanel extends SettingsPanel {

	private static final long serialVersionUID = 4488307901956617053L;

	public ColorSettingsPanel(boolean withAlpha) {
		
		super(withAlpha);

		accentColor = Color.BLACK;
		value = 2;
		secondValue = 0;

		label.setBackground(accentColor);
		slider.setValue(value);
		secondSlider.setValue(secondValue);
	}
}
