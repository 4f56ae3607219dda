import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Message shown over the SetupFrame. If it is dismissable, its button closes the setup
 * window as well and reports the status (ExitListener2); otherwise it closes only itself.
 */
public class MessageDialog2 extends JDialog {

	private static final long serialVersionUID = -4785937411270694416L;

	/**
	 * This is fixed at construction. ExitListener2 reads it through isDismissable.
	 */
	private final boolean dismissable;

	public MessageDialog2(String text, boolean dismissable) {
		this.dismissable = dismissable;
		setLayout(null);
		setModal(true);
		JLabel messageLabel = new JLabel(text);
		messageLabel.setBounds(20, 30, 280, 30);
		add(messageLabel);
		JButton closeButton = new JButton();
		closeButton.setBounds(110, 95, 80, 30);
		// Both kinds of dialog use the same listener, which decides by isDismissable.
		closeButton.addActionListener(new ExitListener2(this));
		add(closeButton);
		setResizable(false);
		setPreferredSize(new Dimension(300, 150));
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * This static accessor lets the listener read the private flag.
	 */
	static boolean isDismissable(MessageDialog2 dialog) {
		return dialog.dismissable;
	}
}
