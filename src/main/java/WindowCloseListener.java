/*
 * Ends the application through Shutdown.exit when the window is about to close.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {

	final MainFrame3 owner;
	
	WindowCloseListener(MainFrame3 owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void windowClosing(WindowEvent we) {
		Shutdown.exit();
	}

}
