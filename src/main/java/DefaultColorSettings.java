import java.awt.Color;

public class DefaultColorSettings extends SettingsPanel
{		
	private static final long serialVersionUID = -6783318952650519423L;

		public DefaultColorSettings(boolean show)
		{	
			super(show);
			super.color = Color.black;
			super.thickness = 2;
			super.offset = 0; 
			super.preview.setBackground(color);
			super.thicknessSpinner.setValue(thickness);
			super.offsetSpinner.setValue(offset);
		}
}
