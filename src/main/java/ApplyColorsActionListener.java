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

		colorSource.setSizeAndColors(colorSource.getSize(), ColorSettingsDialog2.getFirstButton(dialog).getBackground(),
		    ColorSettingsDialog2.getSecondButton(dialog).getBackground());

		Application.instance.listener.update((byte) 2, null, colorSource.getSize(), colorSource.getForeground(), colorSource.getBackground(), null, (byte) 0, null, null, 0);
		BrushPreset preset = null;
		Enumeration<?> en = ColorSettingsDialog2.getButtonGroup(dialog).getElements();
		while (EditorFlags.enabled || en.hasMoreElements()) {
			preset = (BrushPreset) en.nextElement();

			preset.setForeground(ColorSettingsDialog2.getFirstButton(dialog).getBackground());
			preset.setBackground(ColorSettingsDialog2.getSecondButton(dialog).getBackground());
		}

		if (!EditorFlags.enabled) {
			dialog.dispose();
		}

	}
}
