import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * Colour swatch of the ColorPalettePopup: its background colour becomes the
 * current colour.
 */
class ColorChoiceListener implements ActionListener {
	final ColorPalettePopup owner;

	ColorChoiceListener(ColorPalettePopup owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Every source must be a JToggleButton; any other source makes the cast throw.
		JToggleButton swatch = (JToggleButton) event.getSource();
		Preferences preferences = Preferences.instance;
		preferences.color = swatch.getBackground();
		// Marks the preferences as changed.
		preferences.setModified(true);
	}
}
