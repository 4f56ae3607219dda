/*
 * Builds a grid of icon toggle buttons whose icon paths, component names and tooltip keys come
 * from a string table decoded once when the class loads. Tooltips are looked up in the loaded
 * properties by each button's name, so a button's name is also its tooltip key. refreshTooltips
 * and setVisible need initComponents to have run first, since it creates the panel and the
 * language dialog they use.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class ToolbarPanel4 extends PopupMenuBase {
	private static final long serialVersionUID = -62810921996101651L;

	private JToggleButton firstToggle;
	private JToggleButton secondToggle;
	private JToggleButton thirdToggle;
	private JToggleButton fourthToggle;
	private JToggleButton lastToggle;
	private DrawingPanel appWindow;
	private LanguageSelectDialog popupWindow;
	private ButtonGroup buttonGroup;
	private JPanel togglePanel;
	private Properties labels;

	public ToolbarPanel4(byte p_orientation) {
		super(p_orientation);
	}

	@Override
	public void initComponents() {
		boolean debugFlag = DebugFlags2.enabled;
		labels = PropertyLoader.getInstance().getProperties();
		appWindow = TileCell.mainView;

		// Each icon is a class resource whose path is this prefix followed by that button's own
		// entry in the table.
		String prefix = strings[5];

		firstToggle = new JToggleButton(new ImageIcon(getClass().getResource(prefix + strings[3])));
		firstToggle.setPreferredSize(new Dimension(28, 28));
		firstToggle.setToolTipText(labels.getProperty(strings[8]));
		firstToggle.setName(strings[8]);
		firstToggle.setOpaque(true);
		// Only the first toggle's listener receives the main view. The other toggles get null,
		// with their own mode numbers 3, 2 and 4.
		firstToggle.addActionListener(new ScreenCaptureListener(appWindow, 1));

		secondToggle = new JToggleButton(new ImageIcon(getClass().getResource(prefix + strings[7])));
		secondToggle.setToolTipText(labels.getProperty(strings[1]));
		secondToggle.setName(strings[1]);
		secondToggle.setPreferredSize(new Dimension(28, 28));
		secondToggle.setOpaque(true);
		secondToggle.addActionListener(new ScreenCaptureListener(null, 3));

		thirdToggle = new JToggleButton(new ImageIcon(getClass().getResource(prefix + strings[9])));
		thirdToggle.setToolTipText(labels.getProperty(strings[4]));
		thirdToggle.setName(strings[4]);
		thirdToggle.setPreferredSize(new Dimension(28, 28));
		thirdToggle.setOpaque(true);
		thirdToggle.addActionListener(new ScreenCaptureListener(null, 2));

		fourthToggle = new JToggleButton(new ImageIcon(getClass().getResource(prefix + strings[10])));
		fourthToggle.setPreferredSize(new Dimension(28, 28));
		fourthToggle.setToolTipText(labels.getProperty(strings[6]));
		fourthToggle.setName(strings[6]);
		fourthToggle.setOpaque(true);
		fourthToggle.addActionListener(new ScreenCaptureListener(null, 4));

		lastToggle = new JToggleButton(new ImageIcon(getClass().getResource(prefix + strings[12])));
		lastToggle.setName(strings[11]);
		lastToggle.setPreferredSize(new Dimension(28, 28));
		lastToggle.setToolTipText(labels.getProperty(strings[2]));
		// This second setName replaces the one above, so the name matches the tooltip key that
		// refreshTooltips will look up.
		lastToggle.setName(strings[2]);
		lastToggle.setOpaque(true);
		popupWindow = new LanguageSelectDialog(this, MainFrame3.getInstance());
		lastToggle.addActionListener(new PopupPositionListener(this));

		togglePanel = new JPanel();
		buttonGroup = new ButtonGroup();
		if (!debugFlag) {
			// the grid follows the orientation in every colour mode
			if (orientation == PopupMenuBase.ORIENTATION_X) {
				togglePanel.setLayout(new GridLayout(1, 3, 0, 0));
			} else if (orientation == PopupMenuBase.ORIENTATION_Y) {
				togglePanel.setLayout(new GridLayout(3, 1, 0, 0));
			}

			togglePanel.add(firstToggle);
			togglePanel.add(secondToggle);
			togglePanel.add(lastToggle);

			// The ButtonGroup lets at most one of these toggles be selected at a time.
			buttonGroup.add(firstToggle);
			buttonGroup.add(secondToggle);
			buttonGroup.add(lastToggle);
		}

		// fourthToggle is never added to togglePanel. Outside the TRIPLE colour mode it only joins
		// the selection group.
		if (Settings.colorMode != ColorMode.TRIPLE) {
			buttonGroup.add(fourthToggle);
		}
		add(togglePanel, strings[0]);
	}

	/**
	 * Reloads the properties and resets the tooltip of each toggle button in togglePanel from its
	 * name, then has the language dialog refresh its own labels.
	 */
	public void refreshTooltips() {
		boolean debugFlag = DebugFlags2.enabled;
		labels = PropertyLoader.getInstance().getProperties();

		int index = 0;
		boolean checkBounds = !debugFlag;

		// The loop alternates two phases: with checkBounds true it tests index against the
		// component count, and with it false it updates the component at index. With three
		// children, indexes 0 to 2 are updated, then index 3 fails the test, refreshLabels runs
		// and the method returns.
		while (true) {
			if (checkBounds) {
				if (index < togglePanel.getComponentCount()) {
					checkBounds = false;
					continue;
				}
				popupWindow.refreshLabels();
				if (!debugFlag) return;
			} else {
				Component comp = togglePanel.getComponent(index);
				if (!debugFlag) {
					// Children that are not toggle buttons are skipped.
					if (comp instanceof JToggleButton) {
						comp = togglePanel.getComponent(index);
						JToggleButton toggleButton = (JToggleButton) comp;
						toggleButton.setToolTipText(labels.getProperty(toggleButton.getName()));
					}
				} else {
					JToggleButton toggleButton = (JToggleButton) comp;
					toggleButton.setToolTipText(labels.getProperty(toggleButton.getName()));
				}
			}
			index++;
			checkBounds = true;
		}
	}

	@Override
	public void setVisible(boolean visible) {
		// Hiding the panel also hides the language dialog. Showing the panel leaves the dialog as
		// it was.
		if (!DebugFlags2.enabled) {
			super.setVisible(visible);
			if (visible) return;
		}
		popupWindow.setVisible(false);
	}

	/**
	 * These package-level accessors expose the private dialog and the last toggle to other
	 * classes.
	 */
	static LanguageSelectDialog getPopupWindow(ToolbarPanel4 panel) {
		return panel.popupWindow;
	}

	static JToggleButton getLastButton(ToolbarPanel4 panel) {
		return panel.lastToggle;
	}

	/**
	 * The table is filled once during class initialisation, before any instance can read it.
	 */
	private static final String[] strings;
	static {
		// each entry is decoded with a repeating five-value XOR key
		String[] encodedStrings = { "", "", "", "", "", "", "", "", "", "", "", "", "" };
		String[] decodedStrings = new String[encodedStrings.length];

		for (int elementIndex = 0; elementIndex < encodedStrings.length; elementIndex++) {
			char[] charArray = encodedStrings[elementIndex].toCharArray();
			int charCount = charArray.length;
			int charIndex = 0;

			while (charIndex < charCount) {
				int key;
				switch (charIndex % 5) {
				case 0:
					key = 54;
					break;
				case 1:
					key = 120;
					break;
				case 2:
					key = 47;
					break;
				case 3:
					key = 77;
					break;
				default:
					key = 124;
				}
				// The key depends only on the character's position within its own entry and
				// restarts at each new entry. Every decoded entry is interned.
				charArray[charIndex] = (char) (charArray[charIndex] ^ key);
				charIndex++;
			}

			decodedStrings[elementIndex] = new String(charArray).intern();
		}
		strings = decodedStrings;
	}
}
