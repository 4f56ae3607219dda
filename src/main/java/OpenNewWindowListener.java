import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// MenuItem: Open New Window Listener (inner class)
class OpenNewWindowListener implements ActionListener {
	
	final ToolbarFrame outer;
	
	OpenNewWindowListener(ToolbarFrame owner) {
		outer = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		new OverlayFrame2();
	}
	
}
