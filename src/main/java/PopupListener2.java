/*
 * On any action, shows the popup menu read from the ToolPalette at offset (173, 495) relative to
 * the ColorSettingsDialog passed in.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupListener2 implements ActionListener {
	final ToolPalette outer;
	private final ColorSettingsDialog anchor;

	PopupListener2(ToolPalette toolPalette, ColorSettingsDialog settingsDialog) {
		outer = toolPalette;
		anchor = settingsDialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {

		ToolPalette.readPopupMenu(outer).show(anchor, 173, 495);
	}
}
