import java.awt.FlowLayout;
import java.awt.Window;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * EditDialog edits the text of a label, such as the title of a page tile: OK writes the text
 * into the label, the date button puts the current date and time into the field.
 */
public class EditDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private final JTextField textField;

	/**
	 * Application modal: the other windows take no input while the dialog is open.
	 */
	public EditDialog(final JLabel label, Window owner) {
		super(owner, ModalityType.APPLICATION_MODAL);
		// The field starts with the label's current text, 24 columns wide.
		textField = new JTextField(label.getText(), 24);
		// The button's caption is the date and time when the dialog was built.
		JButton dateButton = new JButton(DateFormat.getDateTimeInstance().format(new Date()));
		dateButton.addActionListener(new DateTimeUpdateAction(this));
		JButton okButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
		// OK is the only path that writes the text back; Cancel closes and leaves the label
		// unchanged.
		okButton.addActionListener(e -> {
			label.setText(textField.getText());
			dispose();
		});
		JButton cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
		cancelButton.addActionListener(new CloseListener(this));

		JPanel panel = new JPanel(new FlowLayout());
		panel.add(textField);
		panel.add(dateButton);
		panel.add(okButton);
		panel.add(cancelButton);
		setContentPane(panel);
		// Enter in the field confirms like OK.
		getRootPane().setDefaultButton(okButton);
		// Pack first so the size is known when the dialog is centred on the label.
		pack();
		setLocationRelativeTo(label);
	}

	static JTextField getTextField(EditDialog dialog) {
		return dialog.textField;
	}
}
