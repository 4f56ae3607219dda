/*
 * When its action fires, it closes the about frame first and then opens a new main window.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartActionListener implements ActionListener {
	final AboutFrame owner;

	StartActionListener(final AboutFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent ae) {
		owner.closeFrame();
		new MainWindow();
	}
}
