/*
 * Builds, with absolute bounds, the second options page: a language combo, a text field and three
 * colour buttons for new pages and shapes, and four option check boxes, all started from the
 * current Preferences and display index. Editing these controls changes nothing in the program
 * until applyValues copies their state into Preferences.instance. applyOptions works the other way
 * and fills the controls from an Options snapshot. The first two colour buttons are set by mouse
 * listener classes that reach them through the static getters, while the third opens the colour
 * chooser inline. applyValues does not write the language choice; callers read it through
 * getSelectedIndex.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Second page of the {@link OptionsDialog}: the display language, a text,
 * three colours and four options. On OK its values go to the program
 * ({@link #applyValues()}).
 */
public class ColorSettingsPanel3 extends JPanel {
	private static final long serialVersionUID = -4630198113651716925L;

	private static final String[] lookupKeys = { "", "", "", "", "", "", "", "", "", "", "", "", "" };

	private Properties properties;
	private JLabel titleLabel;
	private JComboBox languageCombo;
	private JTextField textField;
	private JButton firstColorButton, secondColorButton, thirdColorButton;
	private JCheckBox firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox;

	public ColorSettingsPanel3() {
		properties = PropertyLoader.getInstance().getProperties();
		setLayout(null);

		JPanel languagePanel = new JPanel(null);
		languagePanel.setBorder(BorderFactory.createTitledBorder(properties.getProperty(lookupKeys[0])));
		languagePanel.setBounds(15, 15, 550, 70);
		titleLabel = new JLabel(properties.getProperty(lookupKeys[1]), 4);
		titleLabel.setBounds(10, 30, 150, 25);
		// each entry is an object of its own, so that the list can tell the four apart whatever their texts
		languageCombo = new JComboBox(new StringBuilder[] { new StringBuilder(properties.getProperty(lookupKeys[2], "")),
				new StringBuilder(properties.getProperty(lookupKeys[3], "")),
				new StringBuilder(properties.getProperty(lookupKeys[4], "")),
				new StringBuilder(properties.getProperty(lookupKeys[5], "")) });
		// The combo starts on the current display language. Its entry order has to match the
		// display indices, since loadValues and getSelectedIndex treat the combo index as the
		// display index.
		languageCombo.setSelectedIndex(DisplayInfo.getInstance().getDisplayIndex());
		languageCombo.setBounds(170, 30, 150, 25);
		languagePanel.add(titleLabel);
		languagePanel.add(languageCombo);

		JPanel pagePanel = new JPanel(null);
		pagePanel.setBorder(BorderFactory.createTitledBorder(properties.getProperty(lookupKeys[5])));
		pagePanel.setBounds(15, 95, 550, 200);
		JLabel textLabel = new JLabel(properties.getProperty(lookupKeys[6]), 4);
		textLabel.setBounds(10, 30, 150, 25);
		// Starting values come from Preferences: the title of a new page here, then the colour of
		// a new page, the line colour and the fill colour on the buttons.
		textField = new JTextField(Preferences.instance.getNewItemTitle());
		textField.setBounds(170, 30, 200, 25);
		pagePanel.add(textLabel);
		pagePanel.add(textField);

		firstColorButton = colorButton(Preferences.instance.getNewItemColor());
		firstColorButton.addMouseListener(new ColorPickMouseListener(this));
		secondColorButton = colorButton(Preferences.instance.color);
		secondColorButton.addMouseListener(new ColorChooserMouseListener(this));
		thirdColorButton = colorButton(Preferences.instance.fillColor);
		// JColorChooser.showDialog returns null on cancel, and in that case the button keeps its
		// colour.
		thirdColorButton.addActionListener(e -> {
			Color color = JColorChooser.showDialog(thirdColorButton, properties.getProperty(lookupKeys[7]),
					thirdColorButton.getBackground());
			if (color != null)
				thirdColorButton.setBackground(color);
		});
		JButton[] colorButtons = { firstColorButton, secondColorButton, thirdColorButton };
		// The labels take keys 8, 9 and 10 in button order. Rows are 35 pixels apart from y 65, so
		// the buttons sit at 65, 100 and 135 inside the 200-pixel-high group.
		for (int i = 0; i < colorButtons.length; i++) {
			JLabel colorLabel = new JLabel(properties.getProperty(lookupKeys[8 + i]), 4);
			colorLabel.setBounds(10, 65 + i * 35, 150, 25);
			colorButtons[i].setBounds(170, 65 + i * 35, 50, 25);
			pagePanel.add(colorLabel);
			pagePanel.add(colorButtons[i]);
		}

		JPanel optionPanel = new JPanel(null);
		optionPanel.setBorder(BorderFactory.createTitledBorder(properties.getProperty(lookupKeys[11])));
		optionPanel.setBounds(15, 305, 550, 150);
		firstCheckBox = new JCheckBox(properties.getProperty(lookupKeys[12]), Preferences.instance.joinShapes);
		secondCheckBox = new JCheckBox(properties.getProperty(lookupKeys[12]), Preferences.instance.resetEnabled);
		thirdCheckBox = new JCheckBox(properties.getProperty(lookupKeys[12]), Preferences.instance.autoSave);
		fourthCheckBox = new JCheckBox(properties.getProperty(lookupKeys[12]), Preferences.instance.toggleSelected);
		JCheckBox[] boxes = { firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox };
		// Rows are 30 pixels apart from y 25, at 25, 55, 85 and 115, which fits the 150-pixel-high
		// group.
		for (int i = 0; i < boxes.length; i++) {
			boxes[i].setBounds(20, 25 + i * 30, 500, 25);
			optionPanel.add(boxes[i]);
		}

		add(languagePanel);
		add(pagePanel);
		add(optionPanel);
	}

	/**
	 * The button is opaque so that its background is painted. That background is the stored
	 * colour, which applyValues later reads back.
	 */
	private static JButton colorButton(Color color) {
		JButton button = new JButton();
		button.setBackground(color);
		button.setOpaque(true);
		button.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		button.setCursor(new Cursor(Cursor.HAND_CURSOR));
		return button;
	}

	static Properties getProperties(ColorSettingsPanel3 panel) {
		return panel.properties;
	}

	/** @return the button of the second colour, which ColorChooserMouseListener sets */
	static JButton getPreviewPanel(ColorSettingsPanel3 panel) {
		return panel.secondColorButton;
	}

	/** @return the button of the first colour, which ColorPickMouseListener sets */
	static JButton getColorSwatch(ColorSettingsPanel3 panel) {
		return panel.firstColorButton;
	}

	/** @return index of the chosen display language */
	public int getSelectedIndex() {
		// This returns -1 when no entry is chosen.
		return languageCombo.getSelectedIndex();
	}

	/** Chooses the display language by its index. */
	public void loadValues(int displayIndex) {
		// Accepts an index from -1 (no selection) up to 3. JComboBox throws
		// IllegalArgumentException for any other value.
		languageCombo.setSelectedIndex(displayIndex);
	}

	/** Shows the values of the second page of an {@link Options} snapshot. */
	public void applyOptions(Options options) {
		// The language comes from the current display index, not from the snapshot. A null text or
		// colour leaves its control as it is, while the four flags are always copied.
		languageCombo.setSelectedIndex(DisplayInfo.getInstance().getDisplayIndex());
		if (options.text != null)
			textField.setText(options.text);
		if (options.firstColor != null)
			firstColorButton.setBackground(options.firstColor);
		if (options.secondColor != null)
			secondColorButton.setBackground(options.secondColor);
		if (options.thirdColor != null)
			thirdColorButton.setBackground(options.thirdColor);
		firstCheckBox.setSelected(options.firstFlag);
		secondCheckBox.setSelected(options.secondFlag);
		thirdCheckBox.setSelected(options.thirdFlag);
		fourthCheckBox.setSelected(options.fourthFlag);
	}

	/**
	 * Gives the values to the program: title and colour of a new page, line
	 * and fill colour of new shapes and the four options.
	 */
	public void applyValues() {
		Preferences preferences = Preferences.instance;
		// The title and colour of a new page go in one call. The other values are plain field
		// writes on the shared instance.
		preferences.setNewItem(textField.getText(), firstColorButton.getBackground());
		preferences.color = secondColorButton.getBackground();
		preferences.fillColor = thirdColorButton.getBackground();
		preferences.joinShapes = firstCheckBox.isSelected();
		preferences.resetEnabled = secondCheckBox.isSelected();
		preferences.autoSave = thirdCheckBox.isSelected();
		preferences.toggleSelected = fourthCheckBox.isSelected();
	}

	/**
	 * These accessors expose the controls to code that reads or changes them directly, apart from
	 * applyValues and applyOptions.
	 */
	public JLabel getTitleLabel() {
		return titleLabel;
	}

	public JTextField getTextField() {
		return textField;
	}

	public JButton getFirstColorButton() {
		return firstColorButton;
	}

	public JButton getSecondColorButton() {
		return secondColorButton;
	}

	public JButton getThirdColorButton() {
		return thirdColorButton;
	}

	public JCheckBox getFirstCheckBox() {
		return firstCheckBox;
	}

	public JCheckBox getSecondCheckBox() {
		return secondCheckBox;
	}

	public JCheckBox getThirdCheckBox() {
		return thirdCheckBox;
	}

	public JCheckBox getFourthCheckBox() {
		return fourthCheckBox;
	}
}
