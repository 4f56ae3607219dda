/*
 * Builds a popup holding four swatch groups laid out left to right: six solid colours, then three
 * fill, three stroke and three pattern image swatches. Each group lives in its own GridBagLayout
 * panel, and a ButtonGroup keeps at most one swatch per group selected. Every swatch passes its
 * clicks to a listener built with this popup. Image icon paths are assembled from the lookupKeys
 * table, which the static initializer fills when the class is initialized. Outside debug mode,
 * each image group also gets a wide button below it that carries its own secondary popup.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class ColorPalettePopup extends JPopupMenu {

	private static final long serialVersionUID = -6347706435664222239L;

	/**
	 * Colour group: the panel, its ButtonGroup, the colours in display order, one toggle per
	 * colour at the same index, and the tall button at the right of the panel.
	 */
	JPanel colorPanel;
	ButtonGroup colorGroup;
	Color colors[];
	JToggleButton colorSwatches[];
	JButton colorButton;

	/**
	 * Fill group: action commands come from fillNames by index, and fillButton is only created
	 * when debug is off, otherwise it stays null; the stroke and pattern groups below follow the
	 * same pattern.
	 */
	JPanel fillPanel;
	ButtonGroup fillGroup;
	String fillNames[];
	JToggleButton fillSwatches[];
	JButton fillButton;

	JPanel strokePanel;
	ButtonGroup strokeGroup;
	String strokeNames[];
	JToggleButton strokeSwatches[];
	JButton strokeButton;

	JPanel patternPanel;
	ButtonGroup patternGroup;
	String patternNames[];
	JToggleButton patternSwatches[];
	JButton patternButton;

	/**
	 * Passed to setPopupSize, so the popup asks for 310 by 50 pixels whatever its children prefer.
	 */
	int popupWidth = 310;
	int popupHeight = 50;

	/**
	 * Lays out the swatch panels side by side, separated by vertical separators.
	 */
	public ColorPalettePopup() {
		super();
		// Read once, so the colour grid placement and whether the three group buttons get built
		// cannot change during construction.
		boolean debug = DebugFlags2.debug;

		colorPanel = new JPanel(new GridBagLayout());
		colorGroup = new ButtonGroup();
		colors = new Color[] { Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.WHITE };
		colorSwatches = new JToggleButton[colors.length];

		// One constraints object is reused for every add, so any field set for an earlier
		// component (gridheight, gridwidth, insets) stays in force until it is reset, which is why
		// later groups reset gridheight and gridwidth.
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(1, 1, 1, 1);
		c.gridy = 0;
		// add 6 swatches and an "apply attribute to all" button

		if (debug) {
			PopupMenuBase.popupCount++;
		}
		for (int i = 0; i < colorSwatches.length; i++) {
			// swatches from index 3 on go to the second row
			if (i < 3) {
				// Indices 0 to 2 fill row 0 at columns 0 to 2; for example i = 4 goes to row 1,
				// column 1.
				c.gridx = i;
				if (debug) {
					c.gridy = 1;
					c.gridx = i - 3;
				}
			} else {
				c.gridy = 1;
				c.gridx = i - 3;
			}
			colorSwatches[i] = new JToggleButton();
			// Each swatch gets its own listener instance, all of them pointing back at this popup.
			colorSwatches[i].addActionListener(new ColorChoiceListener(this));
			colorSwatches[i].setPreferredSize(new Dimension(20, 20));
			// With the content area left unpainted and the button opaque, the background set next
			// is what shows as the swatch colour.
			colorSwatches[i].setContentAreaFilled(false);
			colorSwatches[i].setOpaque(true);
			colorSwatches[i].setBackground(colors[i]);
			colorPanel.add(colorSwatches[i], c);
			colorGroup.add(colorSwatches[i]);
		}

		// Placed in column 3 spanning both rows (gridheight 2), to the right of the three-by-two
		// swatch grid.
		URL colorButtonUrl = getClass().getResource(lookupKeys[4]);
		colorButton = new JButton(new ImageIcon(colorButtonUrl));
		colorButton.setOpaque(true);
		colorButton.setPreferredSize(new Dimension(14, 41));
		c.gridx = 3;
		c.gridy = 0;
		c.gridheight = 2;
		colorPanel.add(colorButton, c);

		fillPanel = new JPanel(new GridBagLayout());
		fillGroup = new ButtonGroup();
		fillNames = new String[] { "", "", "" };
		fillSwatches = new JToggleButton[fillNames.length];

		// Undo the colour button's two-row span before the fill swatches go on row 0.
		c.gridheight = 1;
		c.gridy = 0;

		for (int i = 0; i < fillSwatches.length; i++) {
			c.gridx = i;
			// Icon path is a prefix key, the swatch name and a shared suffix key joined together;
			// the resource must exist on the classpath for the icon to load.
			URL swatchUrl = getClass().getResource(lookupKeys[3] + fillNames[i] + lookupKeys[1]);
			fillSwatches[i] = new JToggleButton(new ImageIcon(swatchUrl));
			fillSwatches[i].setPreferredSize(new Dimension(20, 20));
			// The action command is the swatch name, so the ActionEvent fired by this swatch
			// carries that name.
			fillSwatches[i].setActionCommand(fillNames[i]);
			fillSwatches[i].addActionListener(new ValueSelectListener(this));
			fillSwatches[i].setOpaque(true);
			fillPanel.add(fillSwatches[i], c);
			fillGroup.add(fillSwatches[i]);
		}

		// The first swatch starts selected so this group opens with a choice already made; the
		// colour group gets no default.
		fillSwatches[0].setSelected(true);
		c.gridx = 0;
		c.gridy = 1;
		// The button sits on row 1 and spans all three swatch columns.
		c.gridwidth = 3;
		URL fillButtonUrl = getClass().getResource(lookupKeys[7]);
		if (!debug) {
			URL fillButtonUrl2 = fillButtonUrl;
			fillButton = new JButton(new ImageIcon(fillButtonUrl2));
			fillButton.setPreferredSize(new Dimension(63, 14));
			fillButton.setOpaque(true);
			// setComponentPopupMenu shows the attached menu on the platform popup trigger; the
			// action listener handles ordinary clicks.
			fillButton.setComponentPopupMenu(new ToggleMenuPopup(this, fillSwatches));
			fillButton.addActionListener(new ShowPopupBelowListener(this));
			fillPanel.add(fillButton, c);
		}
		strokePanel = new JPanel(new GridBagLayout());
		strokeGroup = new ButtonGroup();
		strokeNames = new String[] { "", lookupKeys[10], lookupKeys[0] };
		strokeSwatches = new JToggleButton[strokeNames.length];

		c.gridwidth = 1;
		c.gridy = 0;
		for (int i = 0; i < strokeSwatches.length; i++) {
			c.gridx = i;
			URL swatchUrl = getClass().getResource(lookupKeys[6] + strokeNames[i] + lookupKeys[1]);
			strokeSwatches[i] = new JToggleButton(new ImageIcon(swatchUrl));
			strokeSwatches[i].setActionCommand(strokeNames[i]);
			// Stroke swatches are 21 pixels square, one more than the other groups.
			strokeSwatches[i].setPreferredSize(new Dimension(21, 21));
			strokeSwatches[i].addActionListener(new ToggleListener3(this));
			strokeSwatches[i].setOpaque(true);
			strokePanel.add(strokeSwatches[i], c);
			strokeGroup.add(strokeSwatches[i]);
		}

		strokeSwatches[0].setSelected(true);
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 3;
		// Because c is reused, this left inset of 3 also applies to every pattern component added
		// afterwards.
		c.insets = new Insets(1, 3, 1, 1);
		URL strokeButtonUrl = getClass().getResource(lookupKeys[7]);
		if (!debug) {
			URL strokeButtonUrl2 = strokeButtonUrl;
			strokeButton = new JButton(new ImageIcon(strokeButtonUrl2));
			strokeButton.setOpaque(true);
			strokeButton.setPreferredSize(new Dimension(63, 14));
			strokeButton.setComponentPopupMenu(new AngleSelectorPanel(this, strokeSwatches));
			strokeButton.addActionListener(new ShowPopupListener5(this));
			strokePanel.add(strokeButton, c);
		}
		patternPanel = new JPanel(new GridBagLayout());
		patternGroup = new ButtonGroup();
		patternNames = new String[] { lookupKeys[2], lookupKeys[5], lookupKeys[9] };
		patternSwatches = new JToggleButton[patternNames.length];

		c.gridwidth = 1;
		c.gridy = 0;
		for (int i = 0; i < patternSwatches.length; i++) {
			c.gridx = i;
			URL swatchUrl = getClass().getResource(lookupKeys[8] + patternNames[i] + lookupKeys[1]);
			patternSwatches[i] = new JToggleButton(new ImageIcon(swatchUrl));
			patternSwatches[i].setPreferredSize(new Dimension(20, 20));
			patternSwatches[i].setActionCommand(patternNames[i]);
			patternSwatches[i].addActionListener(new MenuCommandListener(this));
			patternSwatches[i].setOpaque(true);
			patternPanel.add(patternSwatches[i], c);
			patternGroup.add(patternSwatches[i]);
		}

		patternSwatches[0].setSelected(true);
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 3;
		URL patternButtonUrl = getClass().getResource(lookupKeys[7]);
		if (!debug) {
			URL patternButtonUrl2 = patternButtonUrl;
			patternButton = new JButton(new ImageIcon(patternButtonUrl2));
			patternButton.setPreferredSize(new Dimension(63, 14));
			patternButton.setOpaque(true);
			patternButton.setComponentPopupMenu(new MainMenu(this));
			patternButton.addActionListener(new PopupMenuActionListener(this));
			patternPanel.add(patternButton, c);
		}

		// A line-axis BoxLayout places the four panels left to right with a vertical separator
		// between each pair.
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		setPopupSize(popupWidth, popupHeight);
		add(colorPanel);
		add(new JSeparator(SwingConstants.VERTICAL));
		add(fillPanel);
		add(new JSeparator(SwingConstants.VERTICAL));
		add(strokePanel);
		add(new JSeparator(SwingConstants.VERTICAL));
		add(patternPanel);
	}

	/**
	 * Index roles follow their use above: 1 is the shared icon suffix, 3, 6 and 8 are the fill,
	 * stroke and pattern prefixes, 4 and 7 are button icons, and 0, 2, 5, 9 and 10 are swatch
	 * names.
	 */
	private static final String[] lookupKeys;
	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "" };
		String[] strs = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] data = encoded[n].toCharArray();
			int i = 0;
			// each character is XORed with a repeating five-value key
			while (i < data.length) {
				int key;
				switch (i % 5) {
				case 0:
					key = 42;
					break;
				case 1:
					key = 58;
					break;
				case 2:
					key = 95;
					break;
				case 3:
					key = 36;
					break;
				default:
					key = 30;
					break;
				}
				data[i] = (char) (data[i] ^ key);
				i++;
			}
			// Interning makes equal entries share one String instance.
			strs[n] = new String(data).intern();
		}
		lookupKeys = strs;
	}

}
