import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The crossed button of the colour section (ColorChooserPanel): no fill. It becomes the
 * selected button, and the style of the popup's target becomes type 0, without colour.
 */
class PanelActionListener implements ActionListener {

	final ColorChooserPanel owner;

	PanelActionListener(ColorChooserPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.getSelectedIndex();
		owner.selectButton((byte) 6);
		if (owner.settings.kind == 113) {
			// Both branches reset the target style to type 0 with no colours.
			Preferences.instance.border.configure((byte) 0, null, (byte) 0, null, null, null, (byte) 0, null, null, 0);
		} else if (owner.settings.kind == 50) {
			// Only the preset branch also repaints the tiles and closes the popup's small windows.
			ColorPresetPanel.currentPreset.configure((byte) 0, null, (byte) 0, null, null, null, (byte) 0, null, null, 0);
			TileCell.mainView.getScene().setBackgroundStyle(ColorPresetPanel.currentPreset);
			TileCell.repaintAll();
			owner.settings.closeItems();
		}
		// Reached for every kind, including those that change no style.
		owner.saveColorsToTheme();
	}
}
