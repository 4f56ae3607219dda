/*
 * Builds a fixed 400x200 window, centred on screen, whose title and icon come from the loaded
 * properties and a class resource. Two buttons are placed by absolute bounds, alongside a
 * ValueBarLabel, and the frame owns a Dice model. The buttons' listeners receive the frame itself,
 * so they can reach the model, the panel and the DrawingThread slot through the getters and the
 * static accessors. The window slot stays null until setWindow stores a thread.
 */
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class MainFrame2 extends JFrame {

	private static final long serialVersionUID = 8101497342192923861L;
	
	/*
	 * Property manager
	 */
    private Properties properties = PropertyLoader.getInstance().getProperties();
	
	/*
	 * Buttons
	 */
	private JButton leftButton;
	private JButton rightButton;
	
	private ValueBarLabel panel;
	
	private Dice model;
	
	private DrawingThread window;

	public static int guard;
	
	public MainFrame2() {
		/*
		 * Define the title of the frame
		 */
		setTitle(properties.getProperty(strings[2]));
		/*
		 * Load the icon
		 */
		URL iconURL = getClass().getResource(strings[3]);
		/*
		 * Create an image from our file
		 */
		Image icon = Toolkit.getDefaultToolkit().createImage(iconURL);
		/*
		 * Set icon
		 */
		setIconImage(icon);
		
		// The model exists before the listeners are attached, so a press always finds one.
		model = new Dice();
		
		setResizable(false);
		setSize(400, 200);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		// With no layout manager, only the explicit bounds below position the components.
		setLayout(null);
		
		/*
		 * Create buttons and set their states
		 */
		leftButton = new JButton(properties.getProperty(strings[0]));
		rightButton = new JButton(properties.getProperty(strings[1]));
		
		leftButton.setVisible(true);
		rightButton.setVisible(true);
		
		// Both buttons are 175x35 at y 110; the right one starts at x 200, leaving a 5 px gap
		// after the left one, which ends at x 195.
		leftButton.setBounds(new Rectangle(20, 110, 175, 35));
		rightButton.setBounds(new Rectangle(200, 110, 175, 35));
		
		/*
		 * Place buttons
		 */
		add(leftButton);
		add(rightButton);
		
		/*
		 * Create and place the panel
		 */
		panel = new ValueBarLabel();

		add(panel);
			
		// The left button is wired to OpenDialogListener and the right one to
		// RestartActionListener, both given this frame.
		leftButton.addActionListener(new OpenDialogListener(this));
		rightButton.addActionListener(new RestartActionListener(this));
		
		// The frame is shown only after every component and listener is in place.
		setVisible(true);
	}

	public Dice getModel() {
		return model;
	}

	public void setModel(Dice model) {
		this.model = model;
	}

	public ValueBarLabel getPanel() {
		return panel;
	}

	public void setPanel(ValueBarLabel panel) {
		this.panel = panel;
	}
	
	/*
	 * Container of string resources
	 */
	private static final String[] strings = new String[4];
	static {
		// Indices 0 and 1 are property keys for the button labels, 2 the title key, and 3 the icon
		// resource name. Each entry is XORed with a key that cycles through 57, 103, 121, 42, 67
		// by position mod 5, then interned.
		strings[0] = "";
		strings[1] = "";
		strings[2] = "";
		strings[3] = "";
		for (int index = 0; index < strings.length; index++) {
			StringBuilder decoded = new StringBuilder();
			String encoded = strings[index];
	        char[] chars = encoded.toCharArray();
	        for (int i = 0; i < chars.length; i++) {
	            int key;
	            switch (i % 5) {
	            case 0:
	                key = 57;
	                break;
	            case 1:
	                key = 103;
	                break;
	            case 2:
	                key = 121;
	                break;
	            case 3:
	                key = 42;
	                break;
	            default:
	                key = 67;
	                break;
	            }
	            decoded.append((char) (chars[i] ^ key));
	        }
	        strings[index] = decoded.toString().intern();
		}
	}

	/**
	 * Static accessors let same-package code read the frame's private fields; getWindow returns
	 * null until setWindow runs.
	 */
	static DrawingThread getWindow(MainFrame2 mainFrame) {
		return mainFrame.window;
	}
	
	static ValueBarLabel getPanelOf(MainFrame2 mainFrame) {
		return mainFrame.panel;
	}
	
	static Dice getModelOf(MainFrame2 mainFrame) {
		return mainFrame.model;
	}

	/**
	 * Stores the thread that getWindow later returns, replacing any earlier one.
	 */
	static void setWindow(MainFrame2 mainFrame, DrawingThread thread) {
		mainFrame.window = thread;
	}
	
}
