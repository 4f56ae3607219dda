/*
 * Builds the popup menu of a ScreenOverlayPanel, in which each entry gets its label from the
 * shared properties by key and passes the panel to its own listener. There are two pairs of radio
 * items, and they are kept exclusive by hand because they share no ButtonGroup: choosing one
 * clears the other. Plain items are made by item(), which labels, wires and appends them in one
 * step, so the menu order is the order of the calls.
 */
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * ColorDialog is the menu of the screen shade: black or a chosen colour as fill, its opacity,
 * locking the cut-out areas, clearing them, resetting the shade and closing it.
 */
public class ColorDialog extends JPopupMenu {

	private static final long serialVersionUID = 1L;

	private final Properties properties = PropertyLoader.getInstance().getProperties();
	private static final String[] keys = { "", "", "", "", "", "", "", "", "", "", "" };

	final JRadioButtonMenuItem defaultOption;
	final JRadioButtonMenuItem alternateOption;
	final JRadioButtonMenuItem unlockedButton;
	final JRadioButtonMenuItem lockedButton;

	public ColorDialog(ScreenOverlayPanel panel) {
		defaultOption = new JRadioButtonMenuItem(properties.getProperty(keys[0]), true);
		defaultOption.addActionListener(new ResetColorListener(this, panel));
		alternateOption = new JRadioButtonMenuItem(properties.getProperty(keys[1]));
		alternateOption.addActionListener(new ColorChooseAction(this, panel));
		// A click on defaultOption runs both its listener and this lambda, and the lambda clears
		// the other radio item so that only one fill option shows as chosen.
		defaultOption.addActionListener(e -> alternateOption.setSelected(false));
		alternateOption.addActionListener(e -> defaultOption.setSelected(false));
		add(defaultOption);
		add(alternateOption);
		addSeparator();

		item(keys[2], new ResetZoomListener(this, panel));
		item(keys[3], new ScaleDownListener(this, panel));
		item(keys[4], new FadeActionListener(this, panel));
		item(keys[5], new SettingsDialogListener(this, panel));
		addSeparator();

		unlockedButton = new JRadioButtonMenuItem(properties.getProperty(keys[6]), true);
		lockedButton = new JRadioButtonMenuItem(properties.getProperty(keys[7]));
		// Unlocking is done inline: it clears the locked item and unlocks the panel. Locking goes
		// through ToggleModeAction.
		unlockedButton.addActionListener(e -> {
			lockedButton.setSelected(false);
			panel.setLocked(false);
		});
		lockedButton.addActionListener(new ToggleModeAction(this, panel));
		add(unlockedButton);
		add(lockedButton);
		addSeparator();

		item(keys[8], new ClearSelectionActionListener(this, panel));
		item(keys[9], new ClearListener(this, panel));
		item(keys[10], new DisposeListener2(this, panel));
	}

	private void item(String key, java.awt.event.ActionListener listener) {
		JMenuItem item = new JMenuItem(properties.getProperty(key));
		item.addActionListener(listener);
		add(item);
	}

	/**
	 * This static accessor lets the listeners that hold this menu read the same labels.
	 */
	static Properties getProperties(ColorDialog dialog) {
		return dialog.properties;
	}
}
