/*
 * An undecorated, always-on-top frame sized to ScreenBuffer's width and height that hosts a
 * PaintCanvas with two small buttons floating over it. A FocusTracker receives both component and
 * window focus events, and a DisposeTask is made up front for later use. The constructor shows the
 * frame itself, so creating one displays it; scheduleHide later starts the delayed task, detaches
 * the canvas mouse handler and hides both buttons.
 */
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;

public class OverlayFrame extends JFrame {

	private static final long serialVersionUID = 5890998518049665945L;

	private PaintCanvas panel;
	private Properties settings = PropertyLoader.getInstance().getProperties();
	private Timer timer;
	private TimerTask hideTask;
	private JButton bB2D;
	private JButton bB2S;
	
	public OverlayFrame() {
		super();
		final boolean altFlow = PaintCanvas.altFlow;
		panel = new PaintCanvas(this);
		panel.setText(settings.getProperty(OverlayFrame.strings[8]));
		final FocusTracker tracker = new FocusTracker(this, panel);
		setUndecorated(true);
		addComponentListener(tracker);
		addWindowFocusListener(tracker);
		hideTask = new DisposeTask(this);
		add(panel); // the layout constraint strings[2] is blank: the sheet goes in the centre
		// pack makes the frame displayable; setSize below then replaces the packed size with the
		// full screen buffer size.
		pack();
		setLocation(0, 0);
		setSize(ScreenBuffer.width, ScreenBuffer.height);
		setAlwaysOnTop(true);
		// Shared path prefix joined to each button's icon name below.
		String str = OverlayFrame.strings[1];
		bB2D = new JButton();
		bB2D.setToolTipText(this.settings.getProperty(OverlayFrame.strings[4]));
		URL icon = this.getClass().getResource(String.valueOf(str) + OverlayFrame.strings[6]);
		if (icon != null) // blank resource name: the button stays without icon
			bB2D.setIcon(new ImageIcon(icon));
		bB2D.setOpaque(true);
		bB2D.addActionListener(new FirstButtonAction(this));
		bB2D.setVisible(true);
		bB2S = new JButton();
		bB2S.setOpaque(true);
		bB2S.setToolTipText(this.settings.getProperty(OverlayFrame.strings[3]));
		icon = this.getClass().getResource(String.valueOf(str) + OverlayFrame.strings[0]);
		if (icon != null)
			bB2S.setIcon(new ImageIcon(icon));
		bB2S.addActionListener(new ContextMenuListener2(this));
		bB2S.setVisible(true);
		// Paths ending in break layout keep their bottom-row bounds at height - 25; every other
		// path ends at the last two calls, which put the pair 75 px above the bottom. Example at
		// 1280x800 with neither TRIPLE nor STEREO: bB2D at (1255, 725), bB2S at (1230, 725). Under
		// TRIPLE without altFlow, bB2S takes the corner at (1255, 775) with bB2D left of it.
		layout: {
			if (!altFlow) {
				if (Settings.colorMode == ColorMode.TRIPLE) {
					this.bB2S.setBounds(new Rectangle(ScreenBuffer.width - 25, ScreenBuffer.height - 25, 25, 25));
					this.bB2D.setBounds(new Rectangle(ScreenBuffer.width - 25 - 25, ScreenBuffer.height - 25, 25, 25));
					break layout;
				}
				if (Settings.colorMode == ColorMode.STEREO) {
					this.bB2D.setBounds(new Rectangle(ScreenBuffer.width - 25, ScreenBuffer.height - 25, 25, 25));
					this.bB2S.setBounds(new Rectangle(ScreenBuffer.width - 25 - 25, ScreenBuffer.height - 25, 25, 25));
					break layout;
				}
			}
			else if (Settings.colorMode == ColorMode.TRIPLE) {
				this.bB2D.setBounds(new Rectangle(ScreenBuffer.width - 25, ScreenBuffer.height - 25, 25, 25));
				this.bB2S.setBounds(new Rectangle(ScreenBuffer.width - 25 - 25, ScreenBuffer.height - 25, 25, 25));
			}
			this.bB2D.setBounds(new Rectangle(ScreenBuffer.width - 25, ScreenBuffer.height - 75, 25, 25));
			this.bB2S.setBounds(new Rectangle(ScreenBuffer.width - 25 - 25, ScreenBuffer.height - 75, 25, 25));
		}
		// Layer 200 is above the content pane's layer, so both buttons draw on top of the canvas.
		this.getLayeredPane().add(this.bB2D, new Integer(200));
		this.getLayeredPane().add(this.bB2S, new Integer(200));
		final URL callo = this.getClass().getResource(OverlayFrame.strings[7]);
		this.setIconImage(Toolkit.getDefaultToolkit().createImage(callo));
		this.setTitle(this.settings.getProperty(OverlayFrame.strings[5]));
		setVisible(true);
	}
	
	/**
	 * Call at most once per frame: hideTask is a single TimerTask, and scheduling it again on a
	 * new Timer throws IllegalStateException.
	 */
	public void scheduleHide(final long delayMillis) {
		timer = new Timer();
		timer.schedule(hideTask, delayMillis);
		// Input to the canvas and buttons stops at once, while disposal waits for the delay.
		panel.detachMouseHandler();
		this.bB2D.setVisible(false);
		this.bB2S.setVisible(false);
	}
	
	public PaintCanvas getPanel() {
		return this.panel;
	}
	
	public void setPanel(final PaintCanvas panel) {
		this.panel = panel;
	}

	/**
	 * Package-level access to the canvas for same-package code.
	 */
	static PaintCanvas panelOf(final OverlayFrame frame) {
		return frame.panel;
	}

	// Reverses the XOR obfuscation applied to the string constants.
	private static String decode(final String encoded) {
		final char[] charArray = encoded.toCharArray();
		int i = 0;
		while (i < charArray.length) {
			final int key;
			switch (i % 5) {
			case 0: {
				key = '}';
				break;
			}
			case 1: {
				key = '{';
				break;
			}
			case 2: {
				key = 'W';
				break;
			}
			case 3: {
				key = '\u001e';
				break;
			}
			default: {
				key = ' ';
				break;
			}
			}
			charArray[i] = (char)(charArray[i] ^ key);
			i++;
		}
		return new String(charArray).intern();
	}
	
	static {
		strings = new String[] {
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode("")
		};
	}
	
	private static final String[] strings;
}
