/*
 * When fired, asks the side panel of the MainFrame3 singleton to highlight button 72; nothing else
 * changes.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolActionListener implements ActionListener {

	final ToolPanel owner;

	ToolActionListener(ToolPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainFrame3.getInstance().getSidePanel().highlightButton(72);
	}
}
