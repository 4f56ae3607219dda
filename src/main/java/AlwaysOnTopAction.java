import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlwaysOnTopAction implements ActionListener {

	final ModeSwitchPanel owner;

	AlwaysOnTopAction(ModeSwitchPanel modeSwitchPanel) {
		this.owner = modeSwitchPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (ModeSwitchPanel.sharedContext==null) {
			ModeSwitchPanel.sharedContext = new MainFrame2();
			ModeSwitchPanel.sharedContext.setVisible(true);
			ModeSwitchPanel.sharedContext.setAlwaysOnTop(true);
			return;
		}
		ModeSwitchPanel.sharedContext.dispose();
		ModeSwitchPanel.sharedContext = new MainFrame2();
		ModeSwitchPanel.sharedContext.setVisible(true);
		ModeSwitchPanel.sharedContext.setAlwaysOnTop(true);
	}

}
