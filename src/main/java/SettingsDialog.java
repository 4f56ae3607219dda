/*
 * Builds a modal settings dialog, owned by the main frame, that shows the model's side count and
 * the panel's slot count in two spinners for the user to confirm or cancel. The constructor reads
 * both starting values and fetches label and button text from the shared property set using keys
 * held in the static string table. It places every component by fixed bounds. Confirming and
 * closing are handed to listener objects that receive the dialog, and the static accessors let
 * such code read the dialog's spinners and properties from an instance.
 */
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

/**
 * Modal settings dialog with two spinners and OK / cancel buttons.
 *
 */
public class SettingsDialog extends JDialog {

	private MainFrame2 mainFrame;
	private int dayCount;
	private int weekCount;
	private Properties properties;
	
	// - fields
	private JSpinner countSpinner;
	private JSpinner levelSpinner;
	
	private static final long serialVersionUID = 4092596330162435337L;
	
	// ==============================  <constructor>
	public SettingsDialog(MainFrame2 mainFrame) {
		super(mainFrame, strings[6], true);
		// With a null layout nothing is sized automatically, so each component below needs its own
		// setBounds or it stays at zero size and is not seen.
		setLayout(null);
		
		this.mainFrame = mainFrame;
		setSize(390, 220);
		properties = PropertyLoader.getInstance().getProperties();
		// Replaces the title passed to the superclass with one read from the properties.
		setTitle(properties.getProperty(strings[4]));
		setResizable(false);
		// Both starting values are read once here, so later changes to the model or panel are not
		// reflected in an open dialog.
		dayCount = this.mainFrame.getModel().getSides();
		weekCount = this.mainFrame.getPanel().getSlotCount();
		
		
		JLabel label = new JLabel(properties.getProperty(strings[2]));
		label.setBounds(15, 30, 120, 30);
		add(label);
		
		countSpinner = new JSpinner();
		// SpinnerNumberModel throws IllegalArgumentException if dayCount lies outside 1 to 49, so
		// the model's side count must already be in that range.
		countSpinner.setModel(new SpinnerNumberModel(dayCount, 1, 49, 1));
		
		countSpinner.setBounds(130, 30, 50, 30);
		add(countSpinner);
		
		JLabel labelTwo = new JLabel(properties.getProperty(strings[0]), SwingConstants.RIGHT);
		labelTwo.setBounds(190, 30, 125, 30);
		add(labelTwo);
		
		levelSpinner = new JSpinner();
		// The same rule holds here with a range of 1 to 7 for the panel's slot count.
		levelSpinner.setModel(new SpinnerNumberModel(weekCount, 1, 7, 1));
		levelSpinner.setBounds(320, 30, 50, 30);
		add(levelSpinner);
		
		
		JLabel labelThree = new JLabel(strings[7] + properties.getProperty(strings[8]) + strings[5]);
		labelThree.setBounds(30, 80, 330, 50);
		add(labelThree);
		
		JButton buttonOk = new JButton(properties.getProperty(strings[1]));	
		add(buttonOk);
		buttonOk.addActionListener(new SpinnerOkListener(this, mainFrame));
		
		JButton buttonCancel = new JButton(properties.getProperty(strings[3]));	
		add(buttonCancel);
		buttonCancel.addActionListener(new CloseDialogListener2(this));
		// The two buttons swap places. In SINGLE color mode OK sits on the left at x 60 and cancel
		// on the right at x 230, and in every other mode they are reversed.
		if(Settings.colorMode == ColorMode.SINGLE) {
			buttonOk.setBounds(60, 140, 90, 26);
			buttonCancel.setBounds(230, 140, 90, 26);
		} else {
			buttonOk.setBounds(230, 140, 90, 26);
			buttonCancel.setBounds(60, 140, 90, 26);
		}
		
		addWindowListener(new CloseListener5(this));
	}
	// ==============================  
	
	
	// ==============================  <xor>
	private static final String[] strings;
	static {
		// Each entry is turned into text by XOR-ing every character with a key chosen by its index
		// modulo 5. A character at index 7 has remainder 2 and so uses 55.
		String[] encoded = { "", "", "", "", "", "", "", "", "" };
		String[] r = new String[9];
		for (int i = 0; i < r.length; i++) {
			char[] charArray = encoded[i].toCharArray();
			for (int n = 0; n < charArray.length; n++) {
				char xorChar = charArray[n];
				int xorBy;
				
				switch (n % 5) {
					case 0: {
						xorBy = 9;
						break;
					}
					case 1: {
						xorBy = 34;
						break;
					}
					case 2: {
						xorBy = 55;
						break;
					}
					case 3: {
						xorBy = 123;
						break;
					}
					default: {
						xorBy = 39;
						break;
					}
				}
				charArray[n] = (char) (xorChar ^ xorBy);
			}
			// Interning makes equal results share one String instance.
			r[i] = new String(charArray).intern();
		}
		strings = r;
	}
	// ==============================  <xor>
	
	
	// ==============================  <getCountSpinner()>
	static JSpinner getCountSpinner(SettingsDialog instance) {
		// This is a static accessor that takes the dialog as an argument, giving package code the
		// private spinner.
		return instance.countSpinner;
	}
	// ==============================  </getCountSpinner()>
	
	
	// ==============================  <getLevelSpinner()>
	static JSpinner getLevelSpinner(SettingsDialog instance) {
		return instance.levelSpinner;
	}
	// ==============================  </getLevelSpinner()>
	
	
	// ==============================  <getProperties()>
	static Properties getProperties(SettingsDialog instance) {
		return instance.properties;
	}
	// ==============================  </getProperties()>
	
	
}
