/*
 * Each time the action fires, constructs a new OverlayFrame; the new frame is not kept in any
 * field here.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogActionListener implements ActionListener {

	final AppMenuBar owner;

	OpenDialogActionListener(AppMenuBar owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		new OverlayFrame();
	}
}
