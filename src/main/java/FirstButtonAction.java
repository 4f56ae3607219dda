import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The first button of the cover sheet closes it. */
class FirstButtonAction implements ActionListener {

	final OverlayFrame frame;

	FirstButtonAction(OverlayFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// dispose frees the window's resources; it is not only hidden.
		frame.dispose();
	}
}
