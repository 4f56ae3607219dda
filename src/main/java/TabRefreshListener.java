/*
 * After Platform.confirmReset returns true, clears the primary panel of the owner's tabs, inserts
 * a page at index 0, repaints the tabbed pane and refreshes the main frame's overlay; otherwise it
 * does nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTabbedPane;

public class TabRefreshListener implements ActionListener {

	WorkspacePanel owner;
	
	public TabRefreshListener(WorkspacePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (Platform.confirmReset()) {
			Counter2 counter = owner.getTabs().getPrimaryPanel();
			JTabbedPane pane = owner.getTabs().getTabbedPane();
			counter.clear();
			counter.insertPage(0);
			pane.repaint();
			MainFrame3.getInstance().getOverlay().refresh();
		}
	}

}
