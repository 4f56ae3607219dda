/*
 * Checks that a DialogBase window hides itself once it is told it has lost the focus. The test
 * shows the window over a bare frame and hands a lost-focus event to each of its focus listeners.
 * It then expects the window to be hidden.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JFrame;

import org.junit.Test;

/** The small selection windows of the tool option popups close when a click goes elsewhere. */
public class DialogBaseTest {

	@Test
	public void selectionWindowClosesWhenItLosesTheFocus() {
		JFrame frame = new JFrame();
		DialogBase window = new DialogBase(frame);
		try {
			window.setVisible(true);
			assertTrue(window.isVisible());
			// The event goes straight to the listeners rather than through the event queue, so the
			// check does not wait on a real focus change.
			WindowEvent lost = new WindowEvent(window, WindowEvent.WINDOW_LOST_FOCUS);
			for (WindowFocusListener listener : window.getWindowFocusListeners()) {
				listener.windowLostFocus(lost);
			}
			assertFalse(window.isVisible());
		} finally {
			// Both windows are disposed even when an assertion fails.
			window.dispose();
			frame.dispose();
		}
	}
}
