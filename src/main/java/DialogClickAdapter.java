import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on a pattern preset of the SelectionPanel2 opens the settings dialog of
 * that preset, the one that fits the popup (113: colours only, 50: the whole pattern),
 * and keeps the presets afterwards.
 */
class DialogClickAdapter extends MouseAdapter {
	final SelectionPanel2 owner;

	DialogClickAdapter(SelectionPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() != 2) {
			return;
		}
		// The source is cast to a preset, so this adapter must only be added to BrushPreset
		// components.
		BrushPreset preset = (BrushPreset) e.getSource();
		PopupMenuBase settings = SelectionPanel2.getSettings(owner);
		// Any other kind opens no dialog, but the popup is still shown and the presets saved.
		if (settings.kind == 113) {
			new ColorSettingsDialog2(null, preset, SelectionPanel2.getButtonGroup(owner)).setVisible(true);
		} else if (settings.kind == 50) {
			new ColorSettingsDialog(null, preset, SelectionPanel2.getButtonGroup(owner)).setVisible(true);
		}
		// Shows the popup again after the dialog, then saves the presets.
		settings.setVisible(true);
		SelectionPanel2.persistSelection(owner);
	}
}
