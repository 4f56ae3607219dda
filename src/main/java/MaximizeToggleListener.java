import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

// bottom button of the floating palette: hides the palette and brings the main window back, maximised
class MaximizeToggleListener implements ActionListener {
	final ToolbarFrame frame;
	private final JButton button;

	MaximizeToggleListener(ToolbarFrame frame, JButton button) {
		this.frame = frame;
		this.button = button;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The palette is hidden before the main window is shown.
		frame.setVisible(false);
		MainFrame3 main = MainFrame3.getInstance();
		main.setVisible(true);
		// The window is maximised even if it was iconified or sized otherwise before.
		main.setExtendedState(JFrame.MAXIMIZED_BOTH);
		main.toFront();
	}
}
