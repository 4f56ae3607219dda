/*
 * After Platform.confirmNew returns true, clears the primary panel, inserts a fresh page at index
 * 0, repaints the tab pane and refreshes the main overlay.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTabbedPane;

public class RefreshActionListener2 implements ActionListener {
	
	WorkspacePanel host;
	
	public RefreshActionListener2(WorkspacePanel host)
	{
		this.host = host;
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
			if(Platform.confirmNew())
			{
				Counter2 counter = host.getTabs().getPrimaryPanel();
				
				JTabbedPane tabs = host.getTabs().getTabbedPane();
				
				
				counter.clear();
				
				counter.insertPage(0);
				
				tabs.repaint();
				
				// System.gc only requests a collection; the JVM may ignore it.
				System.gc();
				
				MainFrame3.getInstance().getOverlay().refresh();
			}
		
	}
}
