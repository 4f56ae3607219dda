/*
 * On any action, asks the side panel of the MainFrame3 instance to highlight button 110, whatever
 * ToolPanel it was built for.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeyPressListener implements ActionListener {
	final ToolPanel owner;

	KeyPressListener(ToolPanel toolPanel) {
		owner = toolPanel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		MainFrame3.getInstance().getSidePanel().highlightButton(110);
	}
}
