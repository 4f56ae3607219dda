import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Floating help window: shows the help text of the UI language. One instance
 * at a time.
 */
public class HelpFrame extends JFrame {

	private static final long serialVersionUID = -2270811946870123358L;

	static HelpFrame instance;

	/**
	 * Property keys for the title, the help text and the button label, in that order.
	 */
	private static final String[] keys = { "", "", "" };

	public HelpFrame() {
		// The most recently built window is the registered one; close() clears it again.
		instance = this;
		Properties texts = PropertyLoader.getInstance().getProperties();
		setTitle(texts.getProperty(keys[0]));
		setAlwaysOnTop(true);
		JTextArea text = new JTextArea(texts.getProperty(keys[1]));
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		JScrollPane scroll = new JScrollPane(text);
		scroll.setPreferredSize(new Dimension(320, 240));
		add(scroll, BorderLayout.CENTER);
		JButton closeButton = new JButton(texts.getProperty(keys[2]));
		closeButton.addActionListener(e -> closeFrame());
		add(closeButton, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(null);
	}

	/** hides the window; it can be shown again */
	public void closeFrame() {
		// The window stays registered and keeps its state, so it can be shown again.
		setVisible(false);
	}

	/** closes the window for good */
	public void close() {
		setVisible(false);
		dispose();
		// After this a new HelpFrame must be built to show help again.
		instance = null;
	}
}
