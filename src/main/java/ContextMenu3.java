/*
 * Builds a popup menu for a shape canvas, made of three submenus plus texture, clear and close
 * items. Labels are looked up in a shared Properties table by keys taken from a decoded string
 * array. Each menu item gets its own listener, constructed with this menu and the canvas, and
 * getStrings returns the menu's table to any code in the package. When the static trackUsage flag
 * is set at construction time, a counter shared by all menus is incremented.
 */
import java.util.Properties;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ContextMenu3 extends JPopupMenu {

	private static final long serialVersionUID = -6108322297724085749L;
	/**
	 * Fetched per instance from the loader's singleton, and read again through getStrings.
	 */
	private Properties strings = PropertyLoader.getInstance().getProperties();
	public static boolean trackUsage;
	/**
	 * The constructor indexes this array by position, using all 21 entries (indices 0 to 20), so
	 * reordering entries changes which label each item shows.
	 */
	private static final String[] keys = {
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };
	
	public ContextMenu3(ShapeCanvas canvas) {
		super();

		// The flag is read once here, and the increment at the end depends on this snapshot rather
		// than on the flag's value later.
		boolean tracked = trackUsage;
		
		JMenu backgroundMenu = new JMenu(strings.getProperty(keys[19]));
		JMenu zoomMenu = new JMenu(strings.getProperty(keys[17]));
		JMenu histogramMenu = new JMenu(strings.getProperty(keys[11]));
		JMenuItem textureButton = new JMenuItem(strings.getProperty(keys[13]));
		textureButton.addActionListener(new LoadTextureListener(this, canvas));
		JMenuItem clearButton= new JMenuItem(strings.getProperty(keys[3]));; clearButton.addActionListener(new ClearDrawingListener(this, canvas));
		JMenuItem closeButton = new JMenuItem(strings.getProperty(keys[6])); closeButton.addActionListener(new CloseDialogListener4(this, canvas));
		JMenuItem black = new JMenuItem(strings.getProperty(keys[20])); black.addActionListener(new SetBlackColorListener(this, canvas));
		JMenuItem color = new JMenuItem(strings.getProperty(keys[10])); color.addActionListener(new ColorButtonListener(this, canvas));
		JMenuItem gray = new JMenuItem(strings.getProperty(keys[8])); gray.addActionListener(new GrayFillListener(this, canvas));
		JMenuItem swatch = new JMenuItem(strings.getProperty(keys[4])); swatch.addActionListener(new SwatchColorListener(this, canvas));
		JMenuItem colorful = new JMenuItem(keys[9]); colorful.addActionListener(new FadingRepaintListener(this, canvas));
		JMenuItem halfAlpha = new JMenuItem(keys[1]); halfAlpha.addActionListener(new HalfAlphaActionListener(this, canvas));
		JMenuItem fadeMenu = new JMenuItem(keys[5]); fadeMenu.addActionListener(new SetOpacityListener(this, canvas));
		JMenuItem resetButton = new JMenuItem(strings.getProperty(keys[7])); resetButton.addActionListener(new ZoomResetListener(this, canvas));
		JMenuItem smallButton = new JMenuItem(strings.getProperty(keys[15])); smallButton.addActionListener(new OpenSizedDialogAction(this, canvas));
		JMenuItem slider = new JMenuItem(strings.getProperty(keys[12])); slider.addActionListener(new SliderValueActionListener(this, canvas));
		JMenuItem compute = new JMenuItem(strings.getProperty(keys[14])); compute.addActionListener(new ValueApplyActionListener(this, canvas));
		JMenuItem apply = new JMenuItem(strings.getProperty(keys[16])); apply.addActionListener(new ApplyLevelListener(this, canvas));
		JMenuItem refreshButton = new JMenuItem(strings.getProperty(keys[2])); refreshButton.addActionListener(new RefreshActionListener4(this, canvas));
		JMenuItem refreshItem = new JMenuItem(strings.getProperty(keys[18])); refreshItem.addActionListener(new RefreshListener3(this, canvas));
		JMenuItem redrawButton = new JMenuItem(strings.getProperty(keys[0])); redrawButton.addActionListener(new ResizeListener3(this, canvas));

		add(backgroundMenu);
		add(zoomMenu);
		add(histogramMenu);
		add(textureButton);
		add(clearButton);
		addSeparator();
		add(closeButton);

		backgroundMenu.add(black);
		backgroundMenu.add(color);
		backgroundMenu.add(gray);
		backgroundMenu.add(swatch);
		zoomMenu.add(colorful);
		zoomMenu.add(halfAlpha);
		zoomMenu.add(fadeMenu);
		zoomMenu.add(resetButton);
		zoomMenu.add(smallButton);
		histogramMenu.add(slider);
		histogramMenu.add(compute);
		histogramMenu.add(apply);
		histogramMenu.add(refreshButton);
		histogramMenu.add(refreshItem);
		histogramMenu.add(redrawButton);
		
		// The counter lives on PopupMenuBase and is shared by all menus; only menus built with
		// tracking on increase it.
		if (!tracked)
			return;
		++PopupMenuBase.popupCount;
	}
	
	/**
	 * A static accessor that takes the menu as an argument and returns the same Properties object
	 * the labels were read from.
	 */
	static Properties getStrings(ContextMenu3 m) {
        return m.strings;
    }

	// XORs each character with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 18;
				break;
			case 1:
				key = 3;
				break;
			case 2:
				key = 71;
				break;
			case 3:
				key = 57;
				break;
			default:
				key = 63;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		// Because XOR is its own inverse, the same routine both encodes and decodes. Each class
		// uses its own key, so a string encoded for one class's decode does not decode correctly
		// in another.
		return new String(chars).intern();
	}
}
