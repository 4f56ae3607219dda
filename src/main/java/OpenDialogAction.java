/*
 * Action listener that creates and shows a new PasswordDialog, with a null first argument, on
 * every event.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OpenDialogAction implements ActionListener {
	public OpenDialogAction(MainFrame3 mainframe) {
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {		
		PasswordDialog d = new PasswordDialog(null, false);
		d.setVisible(true);
	}

}
