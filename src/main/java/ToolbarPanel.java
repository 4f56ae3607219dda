/*
 * Lays out three mutually exclusive tool toggles and a menu button, in a row or a column by the
 * controller's orientation, and owns a PopupWindow that the menu button shows or hides. Each
 * button sends clicks to this panel's actionPerformed, which checks action commands from the
 * decoded strings table: the menu command toggles the popup below the button, and each toggle
 * writes tool 95 plus its own value into the shared Preferences instance. update() only hides a
 * showing popup. The static initializer fills the table before the constructor reads icon paths
 * and commands from it.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToggleButton;

public class ToolbarPanel extends BaseComponent implements ActionListener {

	private static final long serialVersionUID = 7637938320755263062L;

	private PopupMenuBase controller;
	private PopupWindow popup;
	/**
	 * Holds only the three toggles, so selecting one clears the others; the menu button is outside
	 * the group.
	 */
	private ButtonGroup buttonGroup;
	private JToggleButton firstToggle, secondToggle, thirdToggle;
	private JButton menuButton;
	private static final String[] strings;

	static {
		String[] decoded = new String[9];
		decoded[0] = decode("");
		decoded[1] = decode("");
		decoded[2] = decode("");
		decoded[3] = decode("");
		decoded[4] = decode("");
		decoded[5] = decode("");
		decoded[6] = decode("");
		decoded[7] = decode("");
		decoded[8] = decode("");
		strings = decoded;
	}

	public ToolbarPanel(PopupMenuBase controller) {

		this.controller = controller;

		setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		// All four buttons reuse c, so they share this anchor and the 1-pixel insets on every
		// side.
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(1, 1, 1, 1);

		buttonGroup = new ButtonGroup();

		c.gridx = 0;
		c.gridy = 0;

		firstToggle = new JToggleButton(new ImageIcon(
				getClass().getResource(strings[1])));
		firstToggle.addActionListener(this);
		firstToggle.setActionCommand(strings[2]);
		firstToggle.setPreferredSize(new Dimension(20, 20));
		firstToggle.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		buttonGroup.add(firstToggle);
		add(firstToggle, c);

		// ORIENTATION_X puts the toggles left to right along row 0, ORIENTATION_Y top to bottom
		// down column 0; any other value leaves c's cell unchanged.
		if (this.controller.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			c.gridx = 1;
			c.gridy = 0;
		} else if (this.controller.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			c.gridx = 0;
			c.gridy = 1;
		}

		secondToggle = new JToggleButton(new ImageIcon(
				getClass().getResource(strings[6])));
		secondToggle.addActionListener(this);
		secondToggle.setActionCommand(strings[5]);
		secondToggle.setPreferredSize(new Dimension(20, 20));
		secondToggle.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		buttonGroup.add(secondToggle);
		add(secondToggle, c);

		if (this.controller.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			c.gridx = 2;
			c.gridy = 0;
		} else if (this.controller.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			c.gridx = 0;
			c.gridy = 2;
		}

		thirdToggle = new JToggleButton(new ImageIcon(
				getClass().getResource(strings[4])));
		thirdToggle.addActionListener(this);
		thirdToggle.setActionCommand(strings[8]);
		thirdToggle.setPreferredSize(new Dimension(20, 20));
		thirdToggle.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		buttonGroup.add(thirdToggle);
		add(thirdToggle, c);

		menuButton = null;

		// The menu button spans all three toggles: in the row layout it sits in row 1 across three
		// columns as a 63x14 bar, in the column layout in column 1 across three rows as a 14x63
		// bar.
		if (this.controller.getOrientation() == PopupMenuBase.ORIENTATION_X) {

			menuButton = new JButton(new ImageIcon(
					getClass().getResource(strings[7])));
			menuButton.setBorder(BorderFactory.createLineBorder(Color.lightGray));
			menuButton.setPreferredSize(new Dimension(63, 14));
			// Both orientations give the button the same command, so actionPerformed does not need
			// to check orientation.
			menuButton.setActionCommand(strings[0]);
			menuButton.addActionListener(this);

			c.gridx = 0;
			c.gridy = 1;
			c.gridwidth = 3;

		} else if (this.controller.getOrientation() == PopupMenuBase.ORIENTATION_Y) {

			menuButton = new JButton(
					new ImageIcon(getClass().getResource(strings[3])));
			menuButton.setBorder(BorderFactory.createLineBorder(Color.lightGray));
			menuButton.setPreferredSize(new Dimension(14, 63));
			menuButton.setActionCommand(strings[0]);
			menuButton.addActionListener(this);

			c.gridx = 1;
			c.gridy = 0;
			c.gridheight = 3;

		}

		add(menuButton, c);

		// Made once here and reused on every menu click.
		popup = new PopupWindow(this.controller, this);
	}

	@Override
	public void update() {

		if ((popup != null && popup.isVisible())) {
			popup.setVisible(false);
		}

	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getActionCommand().equals(strings[0])) {

			// A second click on the menu button closes the open popup and returns before
			// closeItems or setExpanded run.
			if (popup.isVisible()) {
				popup.setVisible(false);
				return;
			}

			// Before the popup shows, the controller closes its other items and is marked
			// expanded.
			controller.closeItems();

			controller.setExpanded(true);

			JButton component = (JButton) e.getSource();

			Point p = component.getLocationOnScreen();

			// Puts the popup's top-left at the button's left edge, 2 pixels below its bottom: a
			// button at screen point (100, 50) with height 14 puts it at (100, 66).
			popup.setLocation(p.x, p.y + component.getHeight() + 2);

			popup.setAlwaysOnTop(true);

			popup.setVisible(true);

		} else if (e.getActionCommand().equals(strings[2])) {

			// The three toggles all set tool 95 and differ only in the value: 80, 82 or 86.
			Preferences prefs = Preferences.instance;
			prefs.setTool(95);
			prefs.setValue(80);

		} else if (e.getActionCommand().equals(strings[5])) {

			Preferences prefs = Preferences.instance;
			prefs.setTool(95);
			prefs.setValue(82);

		} else if (e.getActionCommand().equals(strings[8])) {

			Preferences prefs = Preferences.instance;
			prefs.setTool(95);
			prefs.setValue(86);
		}

	}

	// Reverses the XOR masking applied to string literals.
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// For example, index 4 takes the default branch and is XORed with 20.
			switch (i % 5) {
				case 0:
					mask = 77;
					break;
				case 1:
					mask = 93;
					break;
				case 2:
					mask = 112;
					break;
				case 3:
					mask = 45;
					break;
				default:
					mask = 20;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

}
