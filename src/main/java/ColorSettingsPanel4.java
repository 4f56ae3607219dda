import java.awt.Color;

public class ColorSettingsPanel4 extends SettingsPanel3
{
	private static final long serialVersionUID = 8895342997572974039L;

	public ColorSettingsPanel4(boolean modal)
    {
	    super(modal);
	    defaultColor = Color.RED;
	    defaultX = 2;
	    defaultY = 0;
	    defaultSpinnerValue = 3;	    
	    
	    colorButton.setBackground(defaultColor);
	    xSpinner.setValue(defaultX);
	    ySpinner.setValue(defaultY);
	    spinner.setValue(defaultSpinnerValue);
	    
    }
	
	
}
