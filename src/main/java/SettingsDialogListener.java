/*
 * Opens an opacity dialog for the overlay panel in the middle of the screen, then repaints the
 * panel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialogListener implements ActionListener {
	
	
	final ColorDialog owner;
	private final ScreenOverlayPanel panel;

	SettingsDialogListener(ColorDialog owner, ScreenOverlayPanel panel) {
		this.owner = owner;
		this.panel = panel;
	}


	public void actionPerformed(ActionEvent arg0) {
		OpacityDialog2 dialog = new OpacityDialog2(panel);
		// Half the 400 by 150 size is taken off the screen centre, so a width of 1920 puts the
		// left edge at 760.
		dialog.setLocation((ScreenBuffer.width / 2 - 200), (ScreenBuffer.height / 2 - 75));
		dialog.setSize(400, 150);
		dialog.setVisible(true);
		panel.repaint();
	}
}
