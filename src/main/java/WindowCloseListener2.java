/*
 * Forwards a window's closing request to WindowHandler's static closing handler for its owner;
 * other window events are ignored.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener2 extends WindowAdapter {
	final WindowHandler owner;

	WindowCloseListener2(final WindowHandler owner) {
		this.owner = owner;
	}

	public void windowClosing(WindowEvent windowevent) {
	  WindowHandler.handleClosing(owner);
	}
}
