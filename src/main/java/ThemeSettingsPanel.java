/*
 * Lays out a settings page with absolute positions: two mutually exclusive radio buttons on top
 * and, below, a titled area with a grid of toggle buttons over a CardLayout panel of sub-panels.
 * Display text is fetched from the shared PropertyLoader properties using keys from the
 * lookupStrings table, which the static block builds once; the same table supplies action commands
 * and card names. Both radio buttons report to one CardSwitchListener, and each toggle button
 * reports to its own ToggleClickHandler over the card panel. applyMode drives these listeners by
 * clicking the controls. The active flag is only written through the static setActive.
 */
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;

public class ThemeSettingsPanel extends JPanel {
	private static final long serialVersionUID = -1150217010929118405L;
	/**
	 * Starts false through the constructor's setActive call and is read through isActive.
	 */
	private boolean active;
	private Properties properties;
	JRadioButton firstRadio;
	JRadioButton secondRadio;
	/**
	 * Holds fourteen buttons, one per label; index 0 is the initial selection and the one
	 * applyMode clicks.
	 */
	JToggleButton[] toggleButtons;
	/**
	 * Its card names are lookupStrings entries equal to the action commands of the shown toggle
	 * buttons.
	 */
	JPanel cardPanel;

	public ThemeSettingsPanel() {
		JPanel centralPanel = new JPanel(new GridLayout(2, 1));
		centralPanel.setBounds(15, 15, 550, 58);
		properties = PropertyLoader.getInstance().getProperties();
		// Null layout, so each child needs explicit bounds; the same holds for this panel itself
		// after setLayout(null) below.
		JPanel themePanel = new JPanel(null);
		themePanel.setBounds(10, 75, 550, 385);
		themePanel.setBorder(BorderFactory.createTitledBorder(properties.getProperty(lookupStrings[21])));
		cardPanel = new JPanel(new CardLayout());
		firstRadio = new JRadioButton(properties.getProperty(lookupStrings[13]));
		secondRadio = new JRadioButton(properties.getProperty(lookupStrings[14]));
		// Both radios share radioHandler, and each carries its own action command.
		firstRadio.setActionCommand(lookupStrings[1]);
		secondRadio.setActionCommand(lookupStrings[7]);
		CardSwitchListener radioHandler = new CardSwitchListener(this);
		firstRadio.addActionListener(radioHandler);
		secondRadio.addActionListener(radioHandler);
		centralPanel.add(firstRadio);
		centralPanel.add(secondRadio);
		ButtonGroup radioGroup = new ButtonGroup();
		radioGroup.add(firstRadio);
		radioGroup.add(secondRadio);
		// Selected directly rather than clicked; setSelected fires no action event, so the
		// listener is not run at construction.
		secondRadio.setSelected(true);
		ThemeSettingsPanel.setActive(this, false);
		JPanel toggleContainer = new JPanel(new GridLayout(3, 7, 0, 0));
		toggleContainer.setBounds(7, 25, 538, 75);
		// labels[i] and commands[i] are paired by position, so both arrays must keep the same
		// length and order; a missing property key yields a null label.
		String[] labels = new String[]{properties.getProperty(lookupStrings[17]),
				properties.getProperty(lookupStrings[10]), properties.getProperty(lookupStrings[6]),
				properties.getProperty(lookupStrings[28]), properties.getProperty(lookupStrings[5]),
				properties.getProperty(lookupStrings[30]), properties.getProperty(lookupStrings[23]),
				properties.getProperty(lookupStrings[16]), properties.getProperty(lookupStrings[22]),
				properties.getProperty(lookupStrings[25]), properties.getProperty(lookupStrings[15]),
				properties.getProperty(lookupStrings[27]), properties.getProperty(lookupStrings[33]),
				properties.getProperty(lookupStrings[8])};
		String[] commands = new String[]{lookupStrings[4], lookupStrings[12], lookupStrings[20], 
				lookupStrings[3],lookupStrings[24], lookupStrings[19], lookupStrings[26], lookupStrings[29], lookupStrings[0],
				lookupStrings[32], lookupStrings[9], lookupStrings[11], lookupStrings[31], lookupStrings[2]};
		toggleButtons = new JToggleButton[labels.length];
		ButtonGroup toggleGroup = new ButtonGroup();
		for (int i = 0; i < labels.length; i++) {
			toggleButtons[i] = new JToggleButton(labels[i]);
			toggleButtons[i].setMargin(new Insets(0, 0, 0, 0));
			toggleButtons[i].setActionCommand(commands[i]);
			// Every handler holds the cardPanel created above, so that panel must exist before
			// this loop runs.
			toggleButtons[i].addActionListener(new ToggleClickHandler(cardPanel));
			// buttons 1 and 7 are created but neither shown nor grouped
			if (i != 1 && (i != 7)) {
				toggleContainer.add(toggleButtons[i]);
				toggleGroup.add(toggleButtons[i]);
			}
		}
		// setSelected fires no action event here either; the card visible at start is the first
		// one added to the CardLayout, the SettingsPanel named by button 0's command.
		toggleButtons[0].setSelected(true);
		JSeparator divider = new JSeparator();
		divider.setBounds(8, 110, 533, 5);
		// Each shown button's command names one of these cards; the commands of hidden buttons 1
		// and 7 have no card, and the plain JPanel under lookupStrings[18] matches no button
		// command.
		cardPanel.add(new SettingsPanel(true), lookupStrings[4]);
		cardPanel.add(new NamedPanel(true), lookupStrings[20]);
		cardPanel.add(new NamedPanel2(true), lookupStrings[3]);
		cardPanel.add(new ColorEditorPanel(true), lookupStrings[24]);
		cardPanel.add(new ToolWindow(true), lookupStrings[19]);
		cardPanel.add(new PrivacyPanel(true), lookupStrings[26]);
		cardPanel.add(new NamedTogglePanel(true), lookupStrings[0]);
		cardPanel.add(new ColorSettingsDialog3(true), lookupStrings[32]);
		cardPanel.add(new FontOptionsPanel(), lookupStrings[9]);
		cardPanel.add(new RgbPanel(true), lookupStrings[11]);
		cardPanel.add(new DefaultNamedPanel(true), lookupStrings[31]);
		cardPanel.add(new NamedPanel3(true), lookupStrings[2]);
		cardPanel.add(new JPanel(), lookupStrings[18]);
		cardPanel.setBounds(5, 125, 460, 250);
		themePanel.add(toggleContainer);
		themePanel.add(divider);
		themePanel.add(cardPanel);
		this.setLayout(null);
		add(centralPanel);
		add(themePanel);
	}

	public JPanel getCardPanel() {
		return cardPanel;
	}

	/**
	 * Only the field changes; the handlers built in the constructor keep the panel they were
	 * given, and that panel stays in the layout.
	 */
	public void setCardPanel(JPanel cardPanel) {
		this.cardPanel = cardPanel;
	}

	public boolean isActive() {
		return active;
	}

	/* Selects the radio button for the given mode if needed, then clicks the first toggle button */
	public void applyMode(boolean themeMode) {
		if (themeMode) {
			// doClick fires the action listeners, so it is skipped when the radio is already
			// selected and the shared listener runs only on a change.
			if (!firstRadio.isSelected())
				firstRadio.doClick();
		} else {
			if (!secondRadio.isSelected())
				secondRadio.doClick();
		}
		// Always clicked, even when already selected, so button 0's handler runs on every call.
		toggleButtons[0].doClick();
	}

	static void setActive(ThemeSettingsPanel themeSettingsImpl, boolean active) {
		themeSettingsImpl.active = active;
	}

	/**
	 * Filled with 34 entries by the static block below, which runs at class initialisation before
	 * any constructor reads indices 0 to 33.
	 */
	private static final String[] lookupStrings;

	static {
		String[] strings = new String[34];
		String currentAlphabet = "";

		int index = -1;
		int stringIndex = 0;

		// Works as a state machine. index starts at -1, so the default branch stores slot 0. After
		// that, index k stores slot k + 1, and case 32 stores slot 33, publishes the array and
		// leaves the loop. Each pass XORs every character of the current text with a key chosen by
		// its position mod 5, e.g. position 7 uses the key for 2.
		decode: for (;;) {

			char[] chars = currentAlphabet.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 125;
					break;
				case 1:
					key = 1;
					break;
				case 2:
					key = 96;
					break;
				case 3:
					key = 110;
					break;
				default:
					key = 26;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			switch (index) {

			case 0:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 2;
				index = 1;
				continue;
			case 1:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 3;
				index = 2;
				continue;
			case 2:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 4;
				index = 3;
				continue;
			case 3:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 5;
				index = 4;
				continue;
			case 4:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 6;
				index = 5;
				continue;
			case 5:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 7;
				index = 6;
				continue;
			case 6:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 8;
				index = 7;
				continue;
			case 7:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 9;
				index = 8;
				continue;
			case 8:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 10;
				index = 9;
				continue;
			case 9:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 11;
				index = 10;
				continue;
			case 10:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 12;
				index = 11;
				continue;
			case 11:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 13;
				index = 12;
				continue;
			case 12:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 14;
				index = 13;
				continue;
			case 13:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 15;
				index = 14;
				continue;
			case 14:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 16;
				index = 15;
				continue;
			case 15:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 17;
				index = 16;
				continue;
			case 16:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 18;
				index = 17;
				continue;
			case 17:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 19;
				index = 18;
				continue;
			case 18:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 20;
				index = 19;
				continue;
			case 19:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 21;
				index = 20;
				continue;
			case 20:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 22;
				index = 21;
				continue;
			case 21:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 23;
				index = 22;
				continue;
			case 22:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 24;
				index = 23;
				continue;
			case 23:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 25;
				index = 24;
				continue;
			case 24:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 26;
				index = 25;
				continue;
			case 25:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 27;
				index = 26;
				continue;
			case 26:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 28;
				index = 27;
				continue;
			case 27:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 29;
				index = 28;
				continue;
			case 28:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 30;
				index = 29;
				continue;
			case 29:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 31;
				index = 30;
				continue;
			case 30:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 32;
				index = 31;
				continue;
			case 31:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 33;
				index = 32;
				continue;
			case 32:
				strings[stringIndex] = new String(chars).intern();
				lookupStrings = strings;
				break decode;
			default:
				strings[stringIndex] = new String(chars).intern();
				currentAlphabet = "";
				stringIndex = 1;
				index = 0;
				continue;
			}
		}
	}
}
