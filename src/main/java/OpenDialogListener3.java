import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Menu item listener: opens a dialog (inner class)
class OpenDialogListener3 implements ActionListener {
	
	final AppMenuBar outer;
	
	OpenDialogListener3(AppMenuBar owner) {
		this.outer = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		new OptionsDialog(AppMenuBar.getOwner(outer), true, null);
	}
	
}
