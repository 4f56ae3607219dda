import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener2 implements ActionListener {
	
	
	final ClosableDialog dialog;

	CloseDialogListener2(ClosableDialog dialog) {
		this.dialog = dialog;
	}


	public void actionPerformed(ActionEvent event) {
		dialog.dispose();
	}
}
