import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// fileOpenButton (132) of the file toolbar: opens the cover sheet, as NewWindowListener3 for the same button of the floating palette
class LaunchWindowListener implements ActionListener {
	final ToolPanel owner;

	LaunchWindowListener(ToolPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each press opens a new OverlayFrame.
		new OverlayFrame();
	}
}
