/*
 * Closes the about frame through closeFrame, then constructs a new OverlayFrame without keeping a
 * reference to it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetAndOpenListener implements ActionListener {
	final AboutFrame frame;

	ResetAndOpenListener(AboutFrame aboutFrame) {
		super();
		frame = aboutFrame;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		frame.closeFrame();
		new OverlayFrame();
	}
}
