/*
 * Any action makes the main frame's side panel highlight its button with index 39, whatever the
 * event.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionListener2 implements ActionListener {
	
	
	final ToolPanel owner;

	MenuActionListener2(ToolPanel owner) {
		this.owner = owner;
	}


	public void actionPerformed(ActionEvent ev) {
		MainFrame3.getInstance().getSidePanel().highlightButton(39);
	}
}
