/*
 * Parses the clicked toggle button's action command and stores it as the shared preferences'
 * colour index, then marks the preferences modified.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleListener3 implements ActionListener
{
	final ColorPalettePopup outer;
	
	ToggleListener3(final ColorPalettePopup outer) {this.outer = outer;}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		JToggleButton clicked = (JToggleButton) event.getSource();
		Preferences preferences = Preferences.instance;
		// The command must be a decimal integer or valueOf throws; byteValue keeps the low 8 bits,
		// so 300 becomes 44.
		preferences.colorIndex = Integer.valueOf(clicked.getActionCommand()).byteValue();
		preferences.setModified(true);
	}
}
