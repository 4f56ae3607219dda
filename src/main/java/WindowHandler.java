import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * A frame that its window listener closes: closing the window disposes it.
 */
public class WindowHandler extends JFrame {

	private static final long serialVersionUID = 1L;

	public WindowHandler() {
		// Closing is left to WindowCloseListener2. Without that listener, the close button would
		// do nothing.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowCloseListener2(this));
	}

	static void handleClosing(WindowHandler handler) {
		handler.dispose();
	}
}
