/*
 * Replaces the frame held in FrameRegistry with a new MainFrame2 that is shown and kept on top of
 * other windows.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlwaysOnTopAction implements ActionListener {

	final ModeSwitchPanel owner;

	AlwaysOnTopAction(ModeSwitchPanel modeSwitchPanel) {
		this.owner = modeSwitchPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (FrameRegistry.frame==null) {
			FrameRegistry.frame = new MainFrame2();
			FrameRegistry.frame.setVisible(true);
			FrameRegistry.frame.setAlwaysOnTop(true);
			return;
		}
		// The old frame is disposed before the new one is made, so only one frame stays
		// registered.
		FrameRegistry.frame.dispose();
		FrameRegistry.frame = new MainFrame2();
		FrameRegistry.frame.setVisible(true);
		FrameRegistry.frame.setAlwaysOnTop(true);
	}

}
