import java.awt.Dimension;
import java.awt.GridLayout;
import java.net.URL;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * @overview
 *  A panel of three mutually exclusive toggle buttons, laid out 
 *  horizontally or vertically according to the orientation.
 */
public class ModeSwitchPanel extends PopupMenuBase{
	private static final long serialVersionUID = 3849898039702727980L;
	
	private Properties properties;
	private JToggleButton firstButton, secondButton, thirdButton;
	private JComponent buttonPanel;
	static SplashWindow splashWindow;
	
	/**
	 * @requires orientation==ORIENTATION_X || orientation==ORIENTATION_Y
	 */
	public ModeSwitchPanel(byte orientation) {
		super(orientation);
	}
	
	@Override
	public void initComponents() {
		Dimension buttonSize = new Dimension(28, 28);
		properties = PropertyLoader.getInstance().getProperties();
		URL iconURL;
		
		// create first button
		iconURL = getClass().getResource(strings[0]);
		firstButton = new JToggleButton(new ImageIcon(iconURL));
		firstButton.setToolTipText( properties.getProperty(strings[2]) );
		firstButton.setName(strings[2]);
		firstButton.setPreferredSize(buttonSize);
		firstButton.setOpaque(true);
		firstButton.addActionListener(
				new AlwaysOnTopAction(this)
		);
		
		// create second button
		iconURL = getClass().getResource(strings[5]);
		secondButton = new JToggleButton(new ImageIcon(iconURL));
		secondButton.setToolTipText( properties.getProperty(strings[4]) );
		secondButton.setName(strings[4]);
		secondButton.setPreferredSize(buttonSize);
		secondButton.setOpaque(true);
		secondButton.addActionListener(
				new SecondButtonAction(this)
		);
		
		// create third button
		iconURL = getClass().getResource(strings[1]);
		thirdButton = new JToggleButton(new ImageIcon(iconURL));
		thirdButton.setToolTipText( properties.getProperty(strings[3]) );
		thirdButton.setName(strings[3]);
		thirdButton.setPreferredSize(buttonSize);
		thirdButton.setOpaque(true);
		thirdButton.addActionListener(
				new SettingsDialogActionListener(this)
		);
		
		// buttons must be exclusively-selected
		ButtonGroup bg = new ButtonGroup();
		bg.add(firstButton);
		bg.add(secondButton);
		bg.add(thirdButton);
		
		// first button selected at startup
		firstButton.setSelected(true);
		
		// create button panel 
		buttonPanel = new JPanel();
		
		// layout buttons horizontally or vertically 
		// depending on toolbar orientation
		if (orientation == PopupMenuBase.ORIENTATION_X) {
			buttonPanel.setLayout(new GridLayout(1,3, 
					0, 0));
		}
		else if (orientation == PopupMenuBase.ORIENTATION_Y) {
			buttonPanel.setLayout(new GridLayout(3,1,
					0, 0));
		}
		
		// add buttons to the panel
		buttonPanel.add(firstButton);
		buttonPanel.add(secondButton);
		buttonPanel.add(thirdButton);
		
		add(buttonPanel);
	}
	
	/**
	 * @effects  
	 *  Refresh the tooltips of buttons in this toolbar to 
	 *  reflect the active UI language
	 */
	public void refreshToolTips() {
		properties = PropertyLoader.getInstance().getProperties();
		JToggleButton btn;
		for (int i = 0; i < buttonPanel.getComponentCount(); i++) {
			if (buttonPanel.getComponent(i) instanceof JToggleButton) {
				btn = (JToggleButton) buttonPanel.getComponent(i);
				btn.setToolTipText( properties.getProperty(btn.getName()) );
			}
		}
	}
	
	// XOR-decodes an encoded string constant
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 103;
					break;
				case 1:
					mask = 114;
					break;
				case 2:
					mask = 93;
					break;
				case 3:
					mask = 6;
					break;
				default:
					mask = 108;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	private static final String[] strings = new String[] {
		decode(""), // 0: first button icon
		decode(""), // 1: third button icon
		decode(""), // 2: first button name
		decode(""), // 3: third button name
		decode(""), // 4: second button name
		decode(""), // 5: second button icon
	};
	
}
