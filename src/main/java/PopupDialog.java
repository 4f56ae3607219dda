/*
 * Builds a dialog owned by a frame, with the given component filling the centre and one button
 * along the bottom edge.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Small dialog that shows one component; its button closes it (CloseActionListener).
 */
public class PopupDialog extends JDialog {

	private static final long serialVersionUID = -1852233318641760574L;

	public PopupDialog(Frame owner, Component content) {
		super(owner);
		setLayout(new BorderLayout());
		add(content, BorderLayout.CENTER);
		JButton closeButton = new JButton();
		closeButton.addActionListener(new CloseActionListener(this));
		add(closeButton, BorderLayout.SOUTH);
		pack();
		// Runs after pack, so the final size is known when the dialog is centred over its owner.
		setLocationRelativeTo(owner);
	}
}
