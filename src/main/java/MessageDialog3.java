/*
 * Builds a small, fixed-size dialog that shows one line of text above a single button. The button
 * label and the window title are looked up in the shared property set, using keys from the static
 * array. The constructor places both components at absolute pixel positions and hooks the button
 * to a listener built with this dialog. It leaves the dialog packed but hidden, so a caller must
 * make it visible.
 */
import java.awt.Dimension;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class MessageDialog3 extends JDialog {

	private static final long serialVersionUID = -5734992141035019019L;

	private JButton okButton;
	
	private Properties strings;

	private JLabel messageLabel;
	
	private static final String[] keys;
	// Keys are stored XOR-encoded with a repeating five-value key.
	static {
		// Each string is rebuilt through its own char array, where position j picks its mask by j
		// % 5, and the result is then interned.
		String[] encoded = { "", "", "", "" };
		String[] values = new String[encoded.length];
		for (int num = 0; num < encoded.length; num++) {
			char[] chars = encoded[num].toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int modifier = j % 5 == 0 ? 82
						: j % 5 == 1 ? 77
								: j % 5 == 2 ? 8
										: j % 5 == 3 ? 90 :
											73;
				chars[j] = (char) (chars[j] ^ modifier);
			}
			values[num] = new String(chars).intern();
		}
		keys = values;
	}
	
	public MessageDialog3(String text) {
		// With no layout manager, the setBounds calls below are what place the label and the
		// button inside the 300 by 150 preferred size.
		setLayout(null);
		this.strings = PropertyLoader.getInstance().getProperties();
		this.okButton = new JButton(
				this.strings.getProperty(keys[1]));
		this.okButton.setBounds(110, 95, 80, 30);
		setTitle(this.strings.getProperty(keys[3]));
		this.messageLabel = new JLabel();
		this.messageLabel.setText(text);
		this.messageLabel.setBounds(20, 30, 280, 30);
		setResizable(false);
		this.okButton.addActionListener(new CloseListener3(this));
		this.setPreferredSize(new Dimension(300, 150));
		
		this.add(this.messageLabel, keys[2]);
		this.add(this.okButton, keys[0]);
		this.setLocationRelativeTo(null);
		this.setVisible(false);
		this.pack();
	}
}
