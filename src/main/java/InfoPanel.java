/*
 * A red caption panel, 12 px high, whose text and width depend on a mode byte, the display index
 * and the colour mode, all read when FlowState.level is 0. Mode 0 shows a property caption plus a
 * DrawableItem's display text and also paints the main view's scene; mode 1 shows a second
 * property text. refresh reloads the properties and recomputes text and width, while updateText
 * swaps only the mode-0 text.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class InfoPanel extends JPanel {
	
	private static final long serialVersionUID = -8858946234825899861L;
	private Properties properties;
	private JLabel label;
	private int labelWidth;
	/**
	 * Only 0 and 1 are handled; any other value leaves the text empty and the width at zero.
	 */
	private byte mode;

	public InfoPanel(final byte mode) {
		super();
		final int level = FlowState.level;
		setLayout(null);
		properties = PropertyLoader.getInstance().getProperties();
		this.mode = mode;
		String value = "";
		if (level == 0) {
			switch (this.mode) {
			case 0: {
				value = properties.getProperty(InfoPanel.strings[0], "") + InfoPanel.strings[2];
				labelWidth = computeWideWidth();
				if (level != 0) {
					value = properties.getProperty(InfoPanel.strings[1]);
					labelWidth = computeNarrowWidth();
				}
				break;
			}
			case 1: {
				value = properties.getProperty(InfoPanel.strings[1]);
				labelWidth = computeNarrowWidth();
				break;
			}
			default: {
				break;
			}
			}
			label = new JLabel();
		}
		label.setText(value);
		// Style 0 is Font.PLAIN; size 12 matches the label and panel height set below.
		final Font f = new Font(label.getFont().getFamily(), 0, 12);
		label.setFont(f);
		label.setForeground(Color.RED);
		label.setBounds(0, 0, labelWidth, 12);
		setSize(labelWidth, 12);
		setBackground(Color.white);
		add(label);
	}

	/**
	 * Does not touch labelWidth; refresh calls this and then recomputes the width.
	 */
	public void updateText(final DrawableItem activeItem) {
		final String caption = properties.getProperty(InfoPanel.strings[0], "");
		final String value = String.valueOf(caption) + activeItem.getDisplayText();
		label.setText(value);
	}

	@Override
	public void paintComponent(final Graphics g) {
		super.paintComponent(g);
		if (mode == 0) {
			final DrawableItem activeItem = TileCell.mainView.getScene();
			if (FlowState.level == 0) {
				if (activeItem == null) {
					return;
				}
			}
			// Draws at the panel's own location in its parent rather than at 0,0.
			activeItem.drawAt(g, getLocation().x, getLocation().y);
		}
	}

	public void refresh(final DrawableItem activeItem) {
		final int level = FlowState.level;
		properties = PropertyLoader.getInstance().getProperties();
		if (level == 0) {
			switch (mode) {
			case 0: {
				updateText(activeItem);
				labelWidth = computeWideWidth();
				if (level != 0) {
					label.setText(properties.getProperty(InfoPanel.strings[1]));
					labelWidth = computeNarrowWidth();
				}
				break;
			}
			case 1: {
				label.setText(properties.getProperty(InfoPanel.strings[1]));
				labelWidth = computeNarrowWidth();
				break;
			}
			default: {
				break;
			}
			}
			label.setBounds(0, 0, labelWidth, 12);
		}
		setSize(labelWidth, 12);
	}

	/**
	 * Example: display index 2 gives 120; index 0 under ColorMode.DOUBLE gives 75, under any other
	 * mode 70.
	 */
	private int computeWideWidth() {
		final int level = FlowState.level;
		int value = DisplayInfo.getInstance().getDisplayIndex();
		if (level == 0) {
			switch (value) {
			case 1:
			case 2: {
				return 120;
			}
			default: {
				break;
			}
			}
			value = Settings.colorMode;
			return (value == ColorMode.DOUBLE) ? 75 : 70;
		}
		return value;
	}

	/**
	 * Same lookup with other values: index 1 or 2 gives 55, otherwise 110 under ColorMode.DOUBLE
	 * and 105 for other modes.
	 */
	private int computeNarrowWidth() {
		final int level = FlowState.level;
		int value = DisplayInfo.getInstance().getDisplayIndex();
		if (level == 0) {
			switch (value) {
			case 1:
			case 2: {
				return 55;
			}
			default: {
				break;
			}
			}
			value = Settings.colorMode;
			return (value == ColorMode.DOUBLE) ? 110 : 105;
		}
		return value;
	}

	// Reverses the XOR obfuscation applied to the string constants.
	private static String decode(final String encoded) {
		// Each character is XORed with a key picked by its position modulo 5, so keys repeat every
		// five characters and running text through twice restores it.
		final char[] charArray = encoded.toCharArray();
		int i = 0;
		while (i < charArray.length) {
			final int key;
			switch (i % 5) {
			case 0: {
				key = '?';
				break;
			}
			case 1: {
				key = '4';
				break;
			}
			case 2: {
				key = 'n';
				break;
			}
			case 3: {
				key = '#';
				break;
			}
			default: {
				key = '/';
				break;
			}
			}
			charArray[i] = (char)(charArray[i] ^ key);
			i++;
		}
		return new String(charArray).intern();
	}
	
	static {
		// Filled once at class load, before any constructor or method reads the keys.
		strings = new String[] {
			decode(""),
			decode(""),
			decode("")
		};
	}
	
	private static final String[] strings;
}
