/*
 * Shows a small dialog with two radio buttons in one ButtonGroup, stacked in a two-row grid. Their
 * labels come from the loaded language properties. Each call to setVisible selects a button from
 * the session's autoSave flag, and refreshLabels re-reads the properties to relabel both buttons.
 * The owner menu is kept for handlers, which read it through the static getOwner accessor.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * dialog offering a choice between two radio buttons
 */
public class LanguageSelectDialog extends DialogBase {

	private static final long serialVersionUID = -5031376297363434507L;
	
	/**
	 * Read by mouse handlers through getOwner.
	 */
	private PopupMenuBase owner;
	
	private JRadioButton primaryButton;
	private JRadioButton secondaryButton;
	/**
	 * Grouping lets at most one of the two buttons be selected.
	 */
	private ButtonGroup buttonGroup; 
	
	private Properties properties;
	
	private JPanel panel;
	
	public LanguageSelectDialog(PopupMenuBase owner, Frame window) {
		
		super(window);
		this.owner   = owner;
		panel = new JPanel();
		// Two rows and one column give each button its own row.
		panel.setLayout( new GridLayout(2, 1) );
		
		// The panel must be filled before it is added and packed; pack then sizes the dialog from
		// the buttons' 200x21 preferred sizes.
		buildControls();
		this.add(panel, BorderLayout.CENTER);
		this.pack();
	}
	
	// builds buttons 
	private void buildControls() {
		
		// Kept in a field; refreshLabels replaces it with a fresh copy.
		properties = PropertyLoader.getInstance().getProperties();
		
		primaryButton   = new JRadioButton(properties.getProperty(strings[0]));
		primaryButton.setOpaque(true);
		primaryButton.setMargin( new Insets(0, 0, 3, 3) );
		primaryButton.setPreferredSize(new Dimension(200, 21));
		primaryButton.setBorder( BorderFactory.createLineBorder(Color.GRAY, 1) );
		primaryButton.addMouseListener( new DialogMouseHandler(this) );
		
		secondaryButton = new JRadioButton(properties.getProperty(strings[1]));
		secondaryButton.setOpaque(true);
		secondaryButton.setMargin( new Insets(0, 0, 3, 3) );
		secondaryButton.setPreferredSize(new Dimension(200, 21));
		secondaryButton.setBorder( BorderFactory.createLineBorder(Color.GRAY, 1) );
		// The second button gets a different mouse handler from the first.
		secondaryButton.addMouseListener( new MousePressHandler(this) );
		
		buttonGroup = new ButtonGroup();
		buttonGroup.add(primaryButton);
		buttonGroup.add(secondaryButton);
	
		panel.add(primaryButton);
		panel.add(secondaryButton);
		
	}

	/**
	 * override setVisible()
	 */
	@Override
	public void setVisible(boolean b) {
		// The selection is reset on every call, whether b is true or false, so any earlier click
		// by the user is overwritten.
		super.setVisible(b);
		
		final Preferences session = Preferences.instance;
		
		 // autoSave true selects the second button; false selects the first.
		 if(session.autoSave) {
			 primaryButton.setSelected(false);
			 secondaryButton.setSelected(true);
		 } else {
			 primaryButton.setSelected(true);
			 secondaryButton.setSelected(false);
		 }
	}
	
	
	/**
	 * refresh labels with new language resource properties values
	 *
	 */
	public void refreshLabels() {
		properties = PropertyLoader.getInstance().getProperties();
		primaryButton.setText(properties.getProperty(strings[0]));
		secondaryButton.setText(properties.getProperty(strings[1]));
	}

	
	//--------------------------- accessors ------------------------------//
	
	static PopupMenuBase getOwner(LanguageSelectDialog handler){
		return handler.owner;
	}

	private static final String[] strings;
	static
	{
		final String[] encoded = { "", "", "" };
		// Each entry is decoded once, when the class loads, and keeps its index.
		strings = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			strings[n] = decode(encoded[n]);
		}
	}
	
	// reverses the XOR applied to the string constants
	private static String decode(String s) {
		final char[] chars = s.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			int key;
			// Keys cycle by index mod 5; index 7, for example, uses the key for case 2.
			switch (n % 5) {
				case 0:
					key = 29;
					break;
				case 1:
					key = 63;
					break;
				case 2:
					key = 20;
					break;
				case 3:
					key = 24;
					break;
				default:
					key = 99;
					break;
			}
			chars[n] = (char) (chars[n] ^ key);
		}
		return new String(chars).intern();
	}
}
