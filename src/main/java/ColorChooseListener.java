/*
 * Opens a colour chooser over the owning settings dialog, starting from red. The chosen colour
 * goes to the dialog's second button, and the preview panel is then repainted.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class ColorChooseListener implements ActionListener
{
	final ColorSettingsDialog outer;
	
	ColorChooseListener(ColorSettingsDialog outer)
	{
		this.outer = outer;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// showDialog blocks until the chooser closes and returns null on cancel. The chooser title
		// is looked up in the dialog's properties.
		Color selected = JColorChooser.showDialog(this.outer, ColorSettingsDialog.propertiesOf(this.outer).getProperty(title), Color.red);
		// The choice is applied only when mirrored is false; a cancel then returns before the
		// repaint.
		if (!ColorSettingsDialog.mirrored)
		{
			if (selected == null)
				return;
			ColorSettingsDialog.secondButtonOf(this.outer).setBackground(selected);
		}
		ColorSettingsDialog.previewPanelOf(this.outer).repaint();
	}
	
	private static final String title;
	
	static
	{
		title = "".intern();
	}
}
