/*
 * Each action builds a new MainWindow; no reference to it is kept here.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenWindowAction implements ActionListener {

	final ToolPanel owner;

	OpenWindowAction(ToolPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		new MainWindow();
	}

}
