/*
 * On any action, disposes the dialog held in DialogHost's static dialog field rather than one
 * reached through the stored host.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeListener3 implements ActionListener {
	final DialogHost owner;

	DisposeListener3(DialogHost host) {
		owner = host;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		DialogHost.dialog.dispose();
	}
}
