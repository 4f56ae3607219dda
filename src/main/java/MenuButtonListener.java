import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/** The first button of the text window opens the window's context menu below it. */
class MenuButtonListener implements ActionListener {

	final TextOverlayFrame frame;

	MenuButtonListener(TextOverlayFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JButton button = TextOverlayFrame.firstButtonOf(frame);
		// A y of the button's height puts the menu's top edge at the button's bottom edge.
		TextOverlayFrame.popupMenuOf(frame).show(button, 0, button.getHeight());
	}
}
