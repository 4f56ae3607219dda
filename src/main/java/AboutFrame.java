import java.awt.FlowLayout;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Small launcher window of the desktop tools (screen shade, cover sheet, screen
 * capture into the page). One instance at a time; it hides itself before a tool
 * covers the screen.
 */
public class AboutFrame extends JFrame {

	/**
	 * Serialization version; changing it makes older serialized launchers unreadable.
	 */
	private static final long serialVersionUID = 3417702551369082746L;

	static AboutFrame instance;

	private static final String[] keys = { "", "", "", "" };

	public AboutFrame() {
		// The most recently constructed launcher becomes the instance; close() clears it again.
		instance = this;
		Properties texts = PropertyLoader.getInstance().getProperties();
		setTitle(texts.getProperty(keys[0]));
		setUndecorated(true);
		setAlwaysOnTop(true);
		setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));
		JButton shadeButton = new JButton(texts.getProperty(keys[1]));
		shadeButton.addActionListener(new StartActionListener(this));
		add(shadeButton);
		JButton coverButton = new JButton(texts.getProperty(keys[2]));
		coverButton.addActionListener(new ResetAndOpenListener(this));
		add(coverButton);
		JButton captureButton = new JButton(texts.getProperty(keys[3]));
		captureButton.addActionListener(new RefreshAction(this));
		add(captureButton);
		pack();
		// pack() has to run first so the width and height are the packed size. This puts the
		// launcher at the bottom right, 40 pixels above the screen's lower edge.
		setLocation(ScreenBuffer.width - getWidth(), ScreenBuffer.height - getHeight() - 40);
	}

	/** hides the launcher; it can be shown again */
	public void closeFrame() {
		setVisible(false);
	}

	/** closes the launcher for good */
	public void close() {
		setVisible(false);
		dispose();
		instance = null;
	}

	/** before the screen is captured: the launcher must not be in the picture */
	public void updateView() {
		closeFrame();
		// sync flushes the pending hide to the screen so a capture that follows does not catch the
		// launcher still drawn.
		getToolkit().sync();
	}
}
