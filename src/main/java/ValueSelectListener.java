/*
 * Action listener that parses the clicked toggle button's action command as a number, stores it as
 * the shared Preferences style, and marks the preferences as modified.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ValueSelectListener implements ActionListener {
	final ColorPalettePopup owner;

	ValueSelectListener(ColorPalettePopup colorPalettePopup) {
		owner = colorPalettePopup;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		JToggleButton shadesButton = (JToggleButton) actionEvent.getSource();
		// Narrowing to a byte wraps values outside -128 to 127, so 300 becomes 44, and a command
		// that is not a number throws NumberFormatException.
		Preferences.instance.style = Integer.valueOf(shadesButton.getActionCommand()).byteValue();
		Preferences.instance.setModified(true);
	}
}
