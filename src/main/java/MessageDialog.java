import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Message after which the program ends: its OK button quits (ExitAction).
 * Laid out like MessageDialog3.
 */
public class MessageDialog extends JDialog {

	private static final long serialVersionUID = -3119414829316617190L;

	public MessageDialog(String text) {
		// With a null layout, the setBounds positions must fit the 300 by 150 size set below.
		setLayout(null);
		// Because the dialog is modal, showing it blocks until OK ends the program.
		setModal(true);
		JLabel messageLabel = new JLabel(text);
		messageLabel.setBounds(20, 30, 280, 30);
		add(messageLabel);
		JButton okButton = new JButton();
		okButton.setBounds(110, 95, 80, 30);
		okButton.addActionListener(new ExitAction(this));
		add(okButton);
		setResizable(false);
		setPreferredSize(new Dimension(300, 150));
		pack();
		// Passing null centres the dialog on the screen.
		setLocationRelativeTo(null);
	}
}
