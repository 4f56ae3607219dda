import java.awt.Color;
import java.awt.Component;

import javax.swing.JSeparator;

/**
 * Popup of the colour and line tool: colours, levels and the line style,
 * whose choice stays in static fields between the popups.
 */
public class ColorPalettePanel extends PopupMenuBase {

	private static final long serialVersionUID = 3362810598213245876L;

	/** The tool whose settings the popup shows. */
	private static final int TOOL_ID = 106;

	/** colour selector */
	private ColorPickerPanel colorSelector;

	/** level selector */
	private ToolPalette2 levelSelector;

	/** line style selector */
	private ControlPanel2 lineSelector;

	public static Color colorBlack = new Color(0, 0, 0);
	public static Color colorRed = new Color(255, 51, 51);
	public static Color colorBlue = new Color(0, 51, 255);
	public static Color colorGreen = new Color(0, 153, 0);
	public static Color colorYellow = Color.YELLOW;
	public static Color colorWhite = Color.WHITE;

	public static byte lineStyle, lineWidth, lineMode;

	/** the selected colour slot, 1-based, 0 if none */
	public static byte colorIndex = 0;

	/** the selected level slot, 1-based, 0 if none */
	public static byte mode = 0;

	public static byte primaryLevel = 2;
	public static byte secondaryLevel = 4;
	public static byte tertiaryLevel = 6;

	/**
	 * creates a new popup of the given orientation
	 */
	public ColorPalettePanel(byte orientation) {
		super(orientation);
	}

	/** refreshes the popup contents */
	@Override
	public void show(Component invoker, int x, int y) {
		super.show(invoker, x, y);
		colorSelector.restoreColors();
		levelSelector.loadState();
		lineSelector.syncSelection();
	}

	/** creates the selectors */
	@Override
	public void initComponents() {
		colorSelector = new ColorPickerPanel(this);
		addItem(colorSelector);
		levelSelector = new ToolPalette2(this);
		addItem(levelSelector);
		lineSelector = new ControlPanel2(this);
		addItem(lineSelector);
		add(colorSelector);
		add(new JSeparator(JSeparator.VERTICAL));
		add(levelSelector);
		add(new JSeparator(JSeparator.VERTICAL));
		add(lineSelector);
		loadSettings();
	}

	/**
	 * Takes the stored settings of the tool: its colour into the selected
	 * slot, its level into the selected level slot, and the line style.
	 */
	public static void loadSettings() {
		Preferences session = Preferences.instance;
		session.load(TOOL_ID);
		switch (colorIndex) {
		case 1:
			colorBlack = session.color;
			break;
		case 2:
			colorRed = session.color;
			break;
		case 3:
			colorBlue = session.color;
			break;
		case 4:
			colorGreen = session.color;
			break;
		case 5:
			colorYellow = session.color;
			break;
		case 6:
			colorWhite = session.color;
			break;
		}
		switch (mode) {
		case 1:
			primaryLevel = session.size;
			break;
		case 2:
			secondaryLevel = session.size;
			break;
		case 3:
			tertiaryLevel = session.size;
			break;
		}
		lineStyle = session.lineStyle;
		lineWidth = session.lineWidth;
		lineMode = session.lineMode;
	}
}
