/*
 * Presets the fields inherited from SettingsPanel3 with a red accent, slider values 2 and 0 and
 * offset 3, then shows them in its widgets.
 */
import java.awt.Color;

public class ColorSettingsPanel4 extends SettingsPanel3
{
	private static final long serialVersionUID = 8895342997572974039L;

	public ColorSettingsPanel4(boolean modal)
    {
	    super(modal);
	    accentColor = Color.RED;
	    value = 2;
	    secondValue = 0;
	    offset = 3;	    
	    
	    label.setBackground(accentColor);
	    slider.setValue(value);
	    secondSlider.setValue(secondValue);
	    spinner.setValue(offset);
	    
    }
	
	
}
