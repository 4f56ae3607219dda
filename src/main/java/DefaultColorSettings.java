/*
 * Settings panel that starts with a black accent, value 2 and second value 0, setting each field
 * before pushing it into the inherited label and two sliders.
 */
import java.awt.Color;

public class DefaultColorSettings extends SettingsPanel
{		
	private static final long serialVersionUID = -6783318952650519423L;

		public DefaultColorSettings(boolean show)
		{	
			super(show);
			super.accentColor = Color.black;
			super.value = 2;
			super.secondValue = 0; 
			super.label.setBackground(accentColor);
			super.slider.setValue(value);
			super.secondSlider.setValue(secondValue);
		}
}
