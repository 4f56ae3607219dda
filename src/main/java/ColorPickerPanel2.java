/*
 * Builds a popup of three side-by-side panels and keeps shared static slots: six preset colors,
 * three size values and three level values, each group with a selector byte naming the current
 * slot. initComponents builds the panels and seeds the selectors from the stored preferences. show
 * refreshes the three panels each time the popup opens. applyStoredSettings copies fresh
 * preference values into whichever slots the selectors name. Because every slot and selector is
 * static, all instances and callers read and write the same values.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class ColorPickerPanel2 extends PopupMenuBase{
	private static final long serialVersionUID = 9019131030483876801L;

	private ColorPickerPanel headerPanel;
	private ToolPalette2 middlePanel;
	private SelectorPanel footerPanel;
	
	public static Color baseColor = new Color(0, 0, 0);
	public static Color redColor = new Color(255, 51, 51);
	public static Color blueColor = new Color(0, 51, 255);
	public static Color greenColor = new Color(0, 153, 0);
	public static Color yellowColor = Color.YELLOW;
	public static Color whiteColor = Color.WHITE;
	/**
	 * Selects the color slot, 1 to 6 in field order from baseColor to whiteColor; 0 matches no
	 * case in applyStoredSettings, so the colors stay unchanged until applyColor has set it.
	 */
	public static byte colorCode = (byte) 0;
	public static byte lowerBound = (byte) 2;
	public static byte upperBound = (byte) 4;
	public static byte limitValue = (byte) 6;
	/**
	 * Selects which size slot receives preferences.size: 1 is lowerBound, 2 upperBound, 3
	 * limitValue; any other value selects none.
	 */
	public static byte modeFlag = (byte) 0;
	public static byte stepValue = (byte) 0;
	public static byte rangeMin = (byte) 50;
	public static byte rangeMax = (byte) 80;
	/**
	 * Selects which level slot receives the rounded level: 1 is stepValue, 2 rangeMin, 3 rangeMax;
	 * any other value selects none.
	 */
	public static byte configFlag = (byte) 0;

	public ColorPickerPanel2(byte type) {
		super(type);
	}

	@Override
	public void show(Component invoker, int x, int y) {
		// The popup is shown first, and only then are the three panels refreshed, in header,
		// middle, footer order, on every opening.
		super.show(invoker, x, y);
		headerPanel.restoreColors();
		middlePanel.loadState();
		footerPanel.refreshIcons();
	}

	@Override
	public void initComponents() {
		addMouseListener(new HoverCursorListener(this));
		kind = 2;
		// Each panel is both registered through addItem and added as a child; the child order with
		// two vertical separators gives header, middle, footer from left to right.
		headerPanel = new ColorPickerPanel(this);
		addItem(headerPanel);

		middlePanel = new ToolPalette2(this);
		addItem(middlePanel);

		footerPanel = new SelectorPanel(this);
		addItem(footerPanel);

		add(headerPanel);
		add(new JSeparator(SwingConstants.VERTICAL));
		add(middlePanel);
		add(new JSeparator(SwingConstants.VERTICAL));
		add(footerPanel);

		Preferences preferences = Preferences.instance;
		// Preferences must be loaded before color, size and level are read; the size and level
		// selectors are then pointed at their first slots, while the color selector comes from
		// whichever preset matches.
		preferences.load(75);
		applyColor(preferences.color);
		lowerBound = preferences.size;
		modeFlag = (byte) 1;
		// With integer division this truncates the level to a multiple of ten, e.g. 57 / 10 = 5,
		// times 10 = 50.
		stepValue = (byte) (preferences.level / 10 * 10);
		configFlag = (byte) 1;
	}

	/* Selects the matching preset color slot; an unknown color replaces the base color */
	private void applyColor(Color c) {
		// Only red, green and blue are compared, so colors that differ only in alpha match the
		// same slot; the presets are tested in order and the first match wins.
		if (baseColor.getRed() == c.getRed() && baseColor.getGreen() == c.getGreen()
				&& baseColor.getBlue() == c.getBlue()) {
			colorCode = (byte) 1;
		} else if (redColor.getRed() == c.getRed() && redColor.getGreen() == c.getGreen()
				&& redColor.getBlue() == c.getBlue()) {
			colorCode = (byte) 2;
		} else if (blueColor.getRed() == c.getRed() && blueColor.getGreen() == c.getGreen()
				&& blueColor.getBlue() == c.getBlue()) {
			colorCode = (byte) 3;
		} else if (greenColor.getRed() == c.getRed() && greenColor.getGreen() == c.getGreen()
				&& greenColor.getBlue() == c.getBlue()) {
			colorCode = (byte) 4;
		} else if (yellowColor.getRed() == c.getRed() && yellowColor.getGreen() == c.getGreen()
				&& yellowColor.getBlue() == c.getBlue()) {
			colorCode = (byte) 5;
		} else if (whiteColor.getRed() == c.getRed() && whiteColor.getGreen() == c.getGreen()
				&& whiteColor.getBlue() == c.getBlue()) {
			colorCode = (byte) 6;
		} else {
			baseColor = c;
			colorCode = (byte) 1;
		}
	}

	/* Stores the current preference values into the selected color, size and level slots */
	public static void applyStoredSettings() {
		Preferences preferences = Preferences.instance;
		preferences.load(75);
		// Loading again here picks up changes made since initComponents; a selector value with no
		// matching case leaves every slot of its group untouched.
		switch (colorCode) {
		case 1:
			baseColor = preferences.color;
			break;
		case 2:
			redColor = preferences.color;
			break;
		case 3:
			blueColor = preferences.color;
			break;
		case 4:
			greenColor = preferences.color;
			break;
		case 5:
			yellowColor = preferences.color;
			break;
		case 6:
			whiteColor = preferences.color;
			break;
		}
		switch (modeFlag) {
		case 1:
			lowerBound = preferences.size;
			break;
		case 2:
			upperBound = preferences.size;
			break;
		case 3:
			limitValue = preferences.size;
			break;
		}
		switch (configFlag) {
		case 1:
			stepValue = (byte) (preferences.level / 10 * 10);
			break;
		case 2:
			rangeMin = (byte) (preferences.level / 10 * 10);
			break;
		case 3:
			rangeMax = (byte) (preferences.level / 10 * 10);
			break;
		}
	}
}
