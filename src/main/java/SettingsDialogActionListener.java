import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialogActionListener implements ActionListener {
	SettingsDialogActionListener(ModeSwitchPanel modeSwitchPanelArg) {
		owner = modeSwitchPanelArg;
	}

	final ModeSwitchPanel owner;

	/**
	 * Shows the splash window, recreating it if one already exists.
	 * 
	 * @param e the ActionEvent triggered by the button
	 */
	public void actionPerformed(ActionEvent e) {
		if (!(DebugFlags2.enabled)) {
			if (ModeSwitchPanel.splashWindow == null) {
				ModeSwitchPanel.splashWindow = new SplashWindow();
				ModeSwitchPanel.splashWindow.setVisible(true);
				return;
			} else {
				ModeSwitchPanel.splashWindow.onClose();
				ModeSwitchPanel.splashWindow.dispose();
				ModeSwitchPanel.splashWindow = null;
				ModeSwitchPanel.splashWindow = new SplashWindow();
			}
		}

		ModeSwitchPanel.splashWindow.setVisible(true);
	}
}
