import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/**
 * Keeps the cover sheet over the screen: when it is shown again it takes back its opacity, and
 * when another window takes the focus it comes to the front again.
 */
class FocusTracker implements ComponentListener, WindowFocusListener {

	final OverlayFrame frame;
	private final PaintCanvas panel;

	FocusTracker(OverlayFrame frame, PaintCanvas panel) {
		this.frame = frame;
		this.panel = panel;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		// Setting the stored alpha again makes the shown window take it up.
		panel.setAlpha(panel.getAlpha());
	}

	@Override
	public void componentResized(ComponentEvent e) {
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}

	@Override
	public void windowLostFocus(WindowEvent e) {
		// Runs on every focus loss, so the frame rises each time another window is activated.
		frame.toFront();
	}

	@Override
	public void windowGainedFocus(WindowEvent e) {
	}
}
