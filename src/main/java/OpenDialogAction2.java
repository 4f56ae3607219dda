/*
 * Opens a new MainWindow each time; no reference to it is kept.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogAction2 implements ActionListener {

	final AppMenuBar owner;

	OpenDialogAction2(AppMenuBar appmenubar) {
		this.owner = appmenubar;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		new MainWindow();
	}

}
