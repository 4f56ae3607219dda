/*
 * Builds a fixed-size options window from localized labels and fills it from a saved settings
 * string. The constructor creates the shared MenuActionListener, and buildDialog then builds the
 * side panel and the card panel, places the OK and Cancel buttons, and calls showSettings.
 * showSettings wraps the settings string in an Options object and passes its per-panel data fields
 * to the cards. Each data field is split on Options.SEPARATOR and read by position: index 1 is an
 * accent colour, font name or colour count, index 2 and 3 are numbers, and from index 4 come an
 * offset, a mode and a secondary index, or colour values.
 */
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * <h2>Optionen-Fenster.</h2>
 * <p>
 * Dialogelement für die Anzeige und Konfigurierung der Einstellungen.
 * Dieses Fenster enthält zwei umschaltbare Seiten.
 * </p>
 *
 */
public class OptionsDialog extends JDialog {
	/**
	 * Loaded when the object is initialised, before the constructor body runs, so every builder
	 * method can read labels from it; getProperty returns null for a missing key.
	 */
	private Properties properties = PropertyLoader.getInstance().getProperties();
	
	private static final long serialVersionUID = -550942660145756549L;
	
	private JFrame owner;
	
	private JPanel sidePanel, cardPanel;
	JButton okButton, cancelButton;
	
	private ThemeSettingsPanel firstCard;
	private ColorSettingsPanel3 secondCard;
	
	private MenuActionListener actionHandler;
	
	private JToggleButton firstToggle;
	
	/**
	 * <h2>Konstruktor.</h2>
	 * <p>
	 * Erzeugt den Optionen-Dialog und zentriert ihn über dem übergebenen Fenster.
	 * </p>
	 * 
	 * @param owner Fenster, über dem der Dialog zentriert wird
	 * @param initSettings wird nicht ausgewertet
	 * @param parent übergeordnetes Fenster
	 */
	public OptionsDialog(JFrame owner, boolean initSettings, JFrame parent) {
		super(parent);
		this.owner = owner;
		// getResource resolves a relative name against this class's package and returns null if
		// nothing is found.
		URL iconURL = this.getClass().getResource(strings[31]);
		setIconImage(Toolkit.getDefaultToolkit().createImage(iconURL));
		
		// Every button and toggle registers this handler, so it has to exist before buildDialog
		// runs.
		actionHandler = new MenuActionListener(this);
		
		buildDialog();
	}
	
	private void buildDialog() {
		buildSidePanel();
		
		buildCardPanel();
		
		okButton = new JButton(properties.getProperty(strings[1]));
		okButton.setActionCommand(strings[4]);
		okButton.addActionListener(actionHandler);
		
		cancelButton = new JButton(properties.getProperty(strings[2]));
		cancelButton.setActionCommand(strings[3]);
		cancelButton.addActionListener(actionHandler);
		
		// The dialog uses a null layout, so these bounds alone fix where the buttons sit at y=510:
		// in SINGLE mode OK is at x=550 and Cancel at x=660, and in the last branch the two are
		// swapped; when RuntimeFlags.count is non-zero, only Cancel is given bounds here.
		if (RuntimeFlags.count != 0) {
			cancelButton.setBounds(550, 510, 90, 26);
		} else if (Settings.colorMode == ColorMode.SINGLE) {
			okButton.setBounds(550, 510, 90, 26);
			cancelButton.setBounds(660, 510, 90, 26);
			
			if (RuntimeFlags.count != 0) {
				okButton.setBounds(660, 510, 90, 26);
				cancelButton.setBounds(550, 510, 90, 26);
			}
		} else {
			okButton.setBounds(660, 510, 90, 26);
			cancelButton.setBounds(550, 510, 90, 26);
		}
		
		// Has to run after buildSidePanel and buildCardPanel, because showSettings clicks
		// firstToggle and writes to secondCard.
		showSettings(Settings.getConfigPath(), false);
		
		setLayout(null);
		add(sidePanel);
		add(cardPanel);
		add(okButton);
		add(cancelButton);
		
		// The size is set before the location because the centering reads getWidth and getHeight;
		// for an owner at x=100 with width 1000, x becomes 100+500-405=195.
		setSize(810, 580);
		setLocation(owner.getX() + owner.getWidth() / 2 - getWidth() / 2,
				owner.getY() + owner.getHeight() / 2 - getHeight() / 2);
		setResizable(false);
		setTitle(properties.getProperty(strings[0]));
		setVisible(true);
	}
	
	private void buildSidePanel() {
		sidePanel = new JPanel(null);
		sidePanel.setBorder(BorderFactory.createTitledBorder(properties.getProperty(strings[7])));
		sidePanel.setBounds(10, 10, 190, 480);
		
		firstToggle = new JToggleButton(properties.getProperty(strings[7]));
		JToggleButton secondToggle = new JToggleButton(properties.getProperty(strings[10]));
		
		firstToggle.setActionCommand(strings[6]);
		secondToggle.setActionCommand(strings[5]);
		
		firstToggle.addActionListener(actionHandler);
		secondToggle.addActionListener(actionHandler);
		
		// The group keeps at most one of the two page toggles selected at a time.
		ButtonGroup bg = new ButtonGroup();
		bg.add(firstToggle);
		bg.add(secondToggle);
		
		firstToggle.setSelected(true);
		
		// With four fixed rows and only two toggles, each toggle takes about a quarter of the
		// 120-pixel height instead of being stretched.
		JPanel togglePanel = new JPanel(new GridLayout(4, 1, 0, 5));
		togglePanel.setBounds(5, 30, sidePanel.getWidth() - 10, 120);
		
		togglePanel.add(firstToggle);
		togglePanel.add(secondToggle);
		
		JButton firstButton = new JButton(properties.getProperty(strings[13]));
		JButton secondButton = new JButton(properties.getProperty(strings[14]));
		JButton thirdButton = new JButton(properties.getProperty(strings[8]));
		
		JPanel buttonPanel = new JPanel(new GridLayout(3, 1, 0, 5));
		// The button panel is anchored to the bottom of the side panel: with a height of 480 it
		// starts at y=377 and ends at 475.
		buttonPanel.setBounds(5, sidePanel.getHeight() - 103, sidePanel.getWidth() - 10, 98);
		
		firstButton.setActionCommand(strings[12]);
		secondButton.setActionCommand(strings[11]);
		thirdButton.setActionCommand(strings[9]);
		
		firstButton.addActionListener(actionHandler);
		secondButton.addActionListener(actionHandler);
		thirdButton.addActionListener(actionHandler);
		
		buttonPanel.add(firstButton);
		buttonPanel.add(secondButton);
		buttonPanel.add(thirdButton);
		
		sidePanel.add(togglePanel);
		sidePanel.add(buttonPanel);
	}
	
	private void buildCardPanel() {
		CardLayout cl = new CardLayout();
		
		cardPanel = new JPanel(cl);
		cardPanel.setBorder(BorderFactory.createTitledBorder(""));
		cardPanel.setBounds(210, 10, 580, 480);
		
		firstCard = new ThemeSettingsPanel();
		secondCard = new ColorSettingsPanel3();
		secondCard.getTitleLabel().getText();
		
		// These names are the CardLayout keys used to switch pages; the card added first is the
		// one shown at the start.
		cardPanel.add(firstCard, strings[16]);
		cardPanel.add(secondCard, strings[15]);
	}
	
	public JPanel getCardPanel() {
		return cardPanel;
	}
	
	public ThemeSettingsPanel getFirstCard() {
		return firstCard;
	}
	
	public ColorSettingsPanel3 getSecondCard() {
		return secondCard;
	}
	
	/**
	 * Übernimmt einen Statusstring. Er wird dann zerlegt und auf die
	 * verschiedenen Komponenten aufgeteilt.
	 * 
	 * @param settings Statusstring
	 * @param initSettings an {@link Options} weitergegebener Wert
	 */
	public void showSettings(String settings, boolean initSettings) {
		// doClick fires a real action event, so actionHandler gets the first toggle's command
		// before any values are applied.
		firstToggle.doClick();
		Options options = new Options(settings, initSettings);
		applyToComponents(options);
		secondCard.applyOptions(options);
	}
	
	private void applyToComponents(Options options) {
		firstCard.applyMode(options.modeEnabled);
		
		Component[] components = firstCard.getCardPanel().getComponents();
		
		// jede Karte wird an ihrer Klasse erkannt, ihre Namen sind leer
		for (int i = 0; i < components.length; i++) {
			Component component = components[i];
			// Exact class comparison means a subclass of one of these panels matches no branch and
			// is left unchanged.
			if (component.getClass() == SettingsPanel.class) {
				applyShapeStyle((SettingsPanel)component, options.settingsData);
			} else if (component.getClass() == NamedPanel.class) {
				applyShapeStyle((NamedPanel)component, options.namedData);
			} else if (component.getClass() == FlagMenuItem.class) {
				applyShapeStyle((FlagMenuItem)component, options.flagData);
			} else if (component.getClass() == NamedPanel2.class) {
				applyShapeStyle((NamedPanel2)component, options.namedData2);
			} else if (component.getClass() == ColorEditorPanel.class) {
				applyShapeStyle((ColorEditorPanel)component, options.colorData);
			} else if (component.getClass() == ToolWindow.class) {
				applyShapeStyle((ToolWindow)component, options.toolData);
				applyLineSettings((ToolWindow)component, options.toolData);
			} else if (component.getClass() == PrivacyPanel.class) {
				applyShapeStyle((PrivacyPanel)component, options.privacyData);
				applyLineSettings((PrivacyPanel)component, options.privacyData);
			} else if (component.getClass() == SettingsPanel.class) {
				applyShapeStyle((SettingsPanel)component, options.componentData);
			} else if (component.getClass() == NamedTogglePanel.class) {
				applyShapeStyle((NamedTogglePanel)component, options.toggleData);
				applyLineSettings((NamedTogglePanel)component, options.toggleData);
			} else if (component.getClass() == ColorSettingsDialog3.class && options.colorDialogData != null) {
				applyLineSettings((ColorSettingsDialog3)component, options.colorDialogData);
				String[] strings = options.colorDialogData.split(Options.SEPARATOR);
				int x = Integer.valueOf(strings[4]);
				int y = Integer.valueOf(strings[5]);
				((ColorSettingsDialog3)component).setOffset(x);
				((ColorSettingsDialog3)component).setSecondaryIndex(y);
			} else if (component.getClass() == FontOptionsPanel.class) {
				applyTextSettings((FontOptionsPanel)component, options.fontData);
			} else if (component.getClass() == RgbPanel.class) {
				applyShapeStyle((RgbPanel)component, options.rgbData);
				applyLineSettings((RgbPanel)component, options.rgbData);
			} else if (component.getClass() == DefaultNamedPanel.class) {
				applyShapeStyle((DefaultNamedPanel)component, options.defaultData);
				applyLineSettings((DefaultNamedPanel)component, options.defaultData);
			} else if (component.getClass() == NamedPanel3.class) {
				applyShapeStyle((NamedPanel3)component, options.namedData3);
				applyLineSettings((NamedPanel3)component, options.namedData3);
			}
		}
	}
	
	/**
	 * Allgemeingültige Methode zum Anwenden von darstellerischen Stil-
	 * Eigenschaften: Akzentfarbe bzw. Farbfeld sowie zwei Zahlenwerte.
	 * 
	 * @param panel Panelobjekt
	 * @param data Stilgebende Datenzeichenkette
	 */
	private void applyShapeStyle(BasePanel panel, String data) {
		if (data == null)
			return;
		Color accentColor = null;
		// Within this method, strings refers to the split fields and hides the static array.
		String[] strings = data.split(Options.SEPARATOR);
		
		if (!(panel instanceof ColorEditorPanel)) {
			// new Color(int) uses only the low 24 bits as RGB and sets alpha to 255, so 16711680
			// gives pure red.
			int accentInt = Integer.valueOf(strings[1]);
			accentColor = new Color(accentInt);
		}
		
		// byteValue keeps only the low 8 bits, so a stored 200 becomes -56.
		byte shadowBlurRadius = Integer.valueOf(strings[2]).byteValue();
		
		int shadowTransparency = Integer.valueOf(strings[3]);
		
		/* Bei einem ColorEditorPanel folgt ab Index 4 ein Farbfeld, dessen
		 * Länge an Index 1 steht.
		 */
		if (panel instanceof ColorEditorPanel) {
			// The array length comes from index 1; for example, with fields
			// "?;3;5;80;255;65280;16711680" the loop fills entries 0 to 2 from indexes 4 to 6. If
			// there are fewer trailing values, the remaining entries stay null, and if there are
			// more, the assignment throws ArrayIndexOutOfBoundsException.
			Color[] colors = new Color[Integer.valueOf(strings[1])];
			
			for (int i = 4; i < strings.length; i++) {
				accentColor = new Color(Integer.valueOf(strings[i]));
				colors[i - 4] = accentColor;
			}
			
			((ColorEditorPanel)panel).setColors(colors);
			panel.setValue(shadowBlurRadius);
			panel.setSecondValue(shadowTransparency);
		} else {
			panel.setAccentColor(accentColor);
			panel.setValue(shadowBlurRadius);
			panel.setSecondValue(shadowTransparency);
		}
	}
	
	/**
	 * Methode zum Anwenden der Einstellungen eines
	 * {@link SettingsPanel3}-Objekts.
	 * 
	 * @param panel SettingsPanel3-Objekt
	 * @param data Stilgebende Datenzeichenkette
	 */
	private void applyLineSettings(SettingsPanel3 panel, String data) {
		if (data == null)
			return;
		// Non-numeric fields make Integer.valueOf throw NumberFormatException, and too few fields
		// cause ArrayIndexOutOfBoundsException; neither exception is caught here.
		String[] strings = data.split(Options.SEPARATOR);
		
		panel.setOffset(Integer.valueOf(strings[4]));
		
		// The mode at index 5 is passed on as a raw string; DefaultNamedPanel panels skip it, and
		// only NamedPanel3 reads index 6.
		if (!(panel instanceof DefaultNamedPanel)) {
			panel.setMode(strings[5]);
		}
		
		if (panel instanceof NamedPanel3) {
			panel.setSecondaryIndex(Integer.valueOf(strings[6]));
		}
	}
	
	/**
	 * Methode zum Anwenden von Schrift-Einstellungen.
	 * 
	 * @param panel FontOptionsPanel-Objekt
	 * @param data Stilgebende Datenzeichenkette
	 */
	private void applyTextSettings(FontOptionsPanel panel, String data) {
		if (data == null)
			return;
		String[] strings = data.split(Options.SEPARATOR);
		
		// Field order: 1 font name, 2 size, 3 RGB colour, 4 to 7 four flags, 8 style, 9 a fifth
		// flag; parseBoolean returns false for anything except a case-insensitive "true".
		panel.setFontName(strings[1]);
		panel.setFontSize(Integer.valueOf(strings[2]));
		panel.setColor(new Color(Integer.valueOf(strings[3])));
		
		panel.setOptionOne(Boolean.parseBoolean(strings[4]));
		panel.setOptionTwo(Boolean.parseBoolean(strings[5]));
		panel.setOptionThree(Boolean.parseBoolean(strings[6]));
		panel.setOptionFour(Boolean.parseBoolean(strings[7]));
		
		panel.setStyle(Integer.valueOf(strings[8]));
		
		panel.setOptionFive(Boolean.parseBoolean(strings[9]));
	}
	
	
	/**
	 * Holds 32 entries that are decoded once when the class loads; indexes 0 to 31 are used as
	 * property keys, action commands, card names and a resource path.
	 */
	private static final String[] strings = {
		decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
	};
	
	/**
	 * Entschlüsselt eine Zeichenkette, indem jedes Zeichen zyklisch mit
	 * einem von fünf Schlüsselwerten per XOR verknüpft wird.
	 */
	private static String decode(String s) {
		// XOR with the same key is its own inverse, so applying this method twice returns the
		// input; the key repeats every five characters, so characters at index 0 and index 5 use
		// the same key.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 29;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 125;
				break;
			case 3:
				key = 17;
				break;
			default:
				key = 111;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// intern returns the pooled canonical instance, so equal decoded strings share one object.
		return new String(chars).intern();
	}
}
