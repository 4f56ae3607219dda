/*
 * Any action calls Shutdown.exit, whatever the event holds and whatever the stored menu container
 * is.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowCloseListener3 implements ActionListener {
	
	
	final MenuContainer owner;

	WindowCloseListener3(MenuContainer owner) {
		this.owner = owner;
	}


	public void actionPerformed(ActionEvent arg0) {
		Shutdown.exit();
	}
}
