import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// fileSaveButton (128) of the file toolbar, as ResetListener7 for the same button of the floating palette
class ResetActionListener10 implements ActionListener {
	final ToolPanel owner;

	ResetActionListener10(ToolPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Refreshes the view through ViewUtils; the event itself is not read.
		ViewUtils.refreshView();
	}
}
