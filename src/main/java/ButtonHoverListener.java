import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 * Mouse listener of the line style buttons of a ButtonGridDialog: the button
 * under the mouse is highlighted, a pressed one closes the dialog and hands its
 * choice to the dialog's ControlPanel2.
 */
class ButtonHoverListener extends MouseAdapter {
	final ButtonGridDialog owner;

	private Color background;

	ButtonHoverListener(ButtonGridDialog owner) {
		this.owner = owner;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		JButton button = (JButton) e.getSource();
		// A single field, so it holds the colour of the button entered last.
		background = button.getBackground();
		button.setBackground(Color.lightGray);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if (background != null) {
			((JButton) e.getSource()).setBackground(background);
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		JButton button = (JButton) e.getSource();
		// The highlight is removed before the dialog hides, so the button is not left grey when
		// the dialog shows again.
		if (background != null) {
			button.setBackground(background);
		}
		owner.setVisible(false);
		PopupMenuBase host = ButtonGridDialog.getHost(owner);
		if (host != null) {
			// The host popup is hidden and shown again before the choice is handed to the
			// controller.
			host.setVisible(false);
			host.setVisible(true);
		}
		ButtonGridDialog.getController(owner).applyButtonChoice(button);
	}
}
