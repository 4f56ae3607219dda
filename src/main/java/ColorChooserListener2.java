import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;
import javax.swing.JPanel;

class ColorChooserListener2 extends MouseAdapter {
	final ColorSettingsDialog3 dialog;
	private static final String propertyKey = "".intern();

	ColorChooserListener2(ColorSettingsDialog3 colordialog) {
		dialog = colordialog;
	}

	public void mouseClicked(MouseEvent e) {
		boolean poppedUpTooltip = BasePanel.sharedCount!=0 ? true:false;
		Color color1 = JColorChooser.showDialog(null,dialog.getProperties().getProperty(propertyKey),dialog.selectedColor);
		if (!poppedUpTooltip) {
			if (color1 != null)
				dialog.selectedColor = color1;
			dialog.colorButton.setBackground(dialog.selectedColor);
			dialog.colorButton.repaint();
		}
		if(poppedUpTooltip || dialog.panel != null)
			dialog.panel.repaint();
	}
}
