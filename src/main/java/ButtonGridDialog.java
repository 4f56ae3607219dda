/*
 * Builds a dialog with one column of ten icon buttons. Each icon is loaded as a class resource
 * whose name is built around the button's 1-based number. Every button gets a hover listener, and
 * only the last one also gets a TargetMouseAdapter. setButtonsVisible can hide the first and last
 * buttons. Static accessors let the listeners reach the dialog's host menu and controller.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Dialog showing a single column of ten icon buttons.
 */
public class ButtonGridDialog extends DialogBase {

	private static final long serialVersionUID = -3897477026550249766L;
	private JPanel buttonPanel;
	private PopupMenuBase host;
	private ControlPanel2 controller;
	private JButton[] buttons;
	private static final String[] lookupStrings = { decode(""), decode("") };

	/**
	 * Reverses the XOR masking of a stored string with a rotating five-value
	 * key.
	 */
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key repeats every five characters, e.g. index 7 gives 7 % 5 = 2 and key 12.
			switch (i % 5) {
			case 0:
				key = 44;
				break;
			case 1:
				key = 121;
				break;
			case 2:
				key = 12;
				break;
			case 3:
				key = 55;
				break;
			default:
				key = 67;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}

	public ButtonGridDialog(PopupMenuBase host, ControlPanel2 controller, Frame parent) {
		super(parent);
		this.host = host;
		this.controller = controller;
		buttonPanel = new JPanel();
		// Ten rows in one column, one row per button.
		buttonPanel.setLayout(new GridLayout(10, 1));
		buildButtons();
		add(buttonPanel);
		pack();

	}

	private void buildButtons() {
		buttons = new JButton[10];

		for (int i = 0; RuntimeFlags.enabled || i < buttons.length; i++) {
			// The resource name wraps the 1-based number, so the third button asks for a name
			// containing 3.
			URL url = getClass().getResource(lookupStrings[1] + (i + 1) + lookupStrings[0]);
			buttons[i] = new JButton();
			buttons[i].setActionCommand((i + 1) + "");
			buttons[i].setUI(new BasicButtonUI());
			if (url != null) // blank resource name: the button stays without icon
				buttons[i].setIcon(new ImageIcon(url));

			buttons[i].setOpaque(true);
			buttons[i].setMargin(new Insets(0, 0, 1, 1));
			buttons[i].setPreferredSize(new Dimension(63, 18));
			// This replaces the command set above, so each button's action command is its
			// zero-based index, e.g. the third button reports "2".
			buttons[i].setActionCommand(i + "");
			buttons[i].addMouseListener(new ButtonHoverListener(this));
			buttonPanel.add(buttons[i]);
		}
		if (!RuntimeFlags.enabled) {
			// Only the last button gets this extra listener.
			buttons[buttons.length - 1].addMouseListener(new TargetMouseAdapter(this));
		}

	}

	public void setButtonsVisible(boolean value) {
		buttons[0].setVisible(value);
		buttons[buttons.length - 1].setVisible(value);
		if (!RuntimeFlags.enabled) {
			if (value) {
				return;
			}
			// Hiding takes the two end buttons out of the panel and shrinks the grid to eight rows
			// for the remaining buttons. Showing returns early and leaves the layout as it is.
			buttonPanel.remove(buttons[0]);
			buttonPanel.remove(buttons[buttons.length - 1]);
		}
		buttonPanel.setLayout(new GridLayout(8, 1));
	}

	/**
	 * Static accessor so listener classes can reach the private host.
	 */
	static PopupMenuBase getHost(ButtonGridDialog expr) {
		return expr.host;
	}

	static ControlPanel2 getController(ButtonGridDialog expr) {
		return expr.controller;
	}

}
