/*
 * When its action fires, it copies the dialog's two color buttons' backgrounds into the selected
 * preset and pushes that preset's size, colors, opacity, spacing and density into the shared
 * border settings. It then sets the same two colors on the presets the dialog's button group
 * enumerates, and finally closes the dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

class ApplyColorsActionListener implements ActionListener {
	final ColorSettingsDialog2 dialog;
	private final BrushPreset colorSource;

	ApplyColorsActionListener(final ColorSettingsDialog2 dialog, BrushPreset selected) {
		this.dialog = dialog;
		this.colorSource = selected;
	}

	public void actionPerformed(ActionEvent e) {

		// The brush size is passed back unchanged, so only the two colors change.
		colorSource.setSizeAndColors(colorSource.getBrushSize(), ColorSettingsDialog2.getFirstButton(dialog).getBackground(),
		    ColorSettingsDialog2.getSecondButton(dialog).getBackground());

		Preferences.instance.border.configure((byte) 2, null, colorSource.getBrushSize(), colorSource.getForegroundColor(), colorSource.getBackgroundColor(), null, (byte) 0, null, null, 0);
		// The preset's single spacing value fills both spacing parameters.
		Preferences.instance.border.configureBrush(colorSource.getOpacity(), colorSource.getSpacing(), colorSource.getSpacing(), colorSource.getDensity());
		BrushPreset preset = null;
		Enumeration<?> en = ColorSettingsDialog2.getButtonGroup(dialog).getElements();
		while (Flags3.enabled || en.hasMoreElements()) {
			// Every element of the button group must be a BrushPreset, or this cast throws
			// ClassCastException.
			preset = (BrushPreset) en.nextElement();

			preset.setForegroundColor(ColorSettingsDialog2.getFirstButton(dialog).getBackground());
			preset.setBackgroundColor(ColorSettingsDialog2.getSecondButton(dialog).getBackground());
		}

		if (!Flags3.enabled) {
			dialog.dispose();
		}

	}
}
