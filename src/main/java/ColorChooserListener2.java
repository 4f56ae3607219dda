/*
 * Handles clicks on a settings panel by opening a colour chooser seeded with the panel's accent
 * colour. The choice is stored, the label is painted with it, and the panel is repainted.
 */
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;
import javax.swing.JPanel;

class ColorChooserListener2 extends MouseAdapter {
	final SettingsPanel3 dialog;
	private static final String propertyKey = "".intern();

	ColorChooserListener2(SettingsPanel3 colordialog) {
		dialog = colordialog;
	}

	public void mouseClicked(MouseEvent e) {
		boolean poppedUpTooltip = BasePanel.sharedCount!=0 ? true:false;
		Color color1 = JColorChooser.showDialog(null,SettingsPanel3.getProperties(dialog).getProperty(propertyKey),dialog.accentColor);
		if (!poppedUpTooltip) {
			// showDialog returns null on cancel, so the previous accent colour is kept.
			if (color1 != null)
				dialog.accentColor = color1;
			dialog.label.setBackground(dialog.accentColor);
			dialog.label.repaint();
		}
		if(poppedUpTooltip || dialog.panel != null)
			dialog.panel.repaint();
	}
}
