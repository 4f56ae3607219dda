/*
 * Keeps three transparency buttons and an arrow button in step with four bytes held in static
 * fields of the owning popup's class: three values and the 1-based index of the selected button.
 * refreshIcons copies those bytes onto the buttons' action commands, icons and tips. A button
 * press, or a value picked in the PaletteDialog, sets Preferences.instance.level, and then
 * saveState writes the buttons back. The arrow shows or hides the dialog next to the owner.
 */
import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToggleButton;

/**
 * Transparency part of a tool option popup: three buttons with the last chosen
 * transparency values (percent) and an arrow button that opens the
 * PaletteDialog with all values (0..90). The values are kept in the static
 * fields of the popup that owns the panel.
 */
public class SelectorPanel extends BaseComponent implements ActionListener {

	private static final long serialVersionUID = -1806326470633941905L;

	/**
	 * The class of this popup decides which static fields readState and saveState use, and its
	 * orientation decides the layout.
	 */
	private final PopupMenuBase owner;
	private final JToggleButton[] toggles = new JToggleButton[3];
	private final ButtonGroup toggleGroup = new ButtonGroup();
	private JButton arrowButton;
	private PaletteDialog popup;

	/**
	 * Resource name parts: the first two name the arrow icon for each orientation, and the last
	 * two enclose a value to name a button icon.
	 */
	private static final String[] TEXTS = { "", "", "", "" };

	public SelectorPanel(PopupMenuBase owner) {
		this.owner = owner;
		setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(1, 1, 1, 1);
		// Horizontal puts the buttons in row 0, columns 0 to 2, with the arrow below them spanning
		// three columns; vertical puts them in column 0, rows 0 to 2, with the arrow to their
		// right spanning three rows.
		boolean horizontal = owner.getOrientation() == PopupMenuBase.ORIENTATION_X;
		for (int i = 0; i < toggles.length; i++) {
			toggles[i] = new JToggleButton();
			toggles[i].setPreferredSize(new Dimension(20, 20));
			toggles[i].setOpaque(true);
			toggles[i].addActionListener(this);
			toggleGroup.add(toggles[i]);
			constraints.gridx = horizontal ? i : 0;
			constraints.gridy = horizontal ? 0 : i;
			add(toggles[i], constraints);
		}
		// A default selection so that getSelectedButton has one; refreshIcons below may move it to
		// the stored index.
		toggles[0].setSelected(true);
		arrowButton = new JButton();
		URL url = getClass().getResource(horizontal ? TEXTS[0] : TEXTS[1]);
		if (url != null) {
			arrowButton.setIcon(new ImageIcon(url));
		}
		arrowButton.setOpaque(true);
		arrowButton.setPreferredSize(horizontal ? new Dimension(63, 14) : new Dimension(14, 63));
		arrowButton.addActionListener(this);
		if (horizontal) {
			constraints.gridx = 0;
			constraints.gridy = 1;
			// Set only after the loop, so the span applies to the arrow alone.
			constraints.gridwidth = 3;
		} else {
			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridheight = 3;
		}
		add(arrowButton, constraints);
		// Made before refreshIcons and kept for the panel's life; actionPerformed shows and hides
		// this same dialog.
		popup = new PaletteDialog(owner, this, MainFrame3.getInstance());
		refreshIcons();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A toggle press: its action command must hold a number written by refreshIcons or
		// applyComposite, or parseInt throws.
		if (e.getSource() != arrowButton) {
			owner.closeItems();
			setPercent(Integer.parseInt(((JToggleButton) e.getSource()).getActionCommand()));
			saveState();
			return;
		}
		// A second press on the arrow closes the dialog instead of moving it.
		if (popup.isVisible()) {
			popup.setVisible(false);
			return;
		}
		owner.closeItems();
		Point location = arrowButton.getLocationOnScreen();
		// Horizontal opens the dialog 10 pixels below the arrow. Vertical aligns its bottom with
		// the arrow's bottom, left of the owner when the separator is on top, else 4 pixels right
		// of the arrow. The dialog's current size is used, so it must already have one.
		if (owner.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			popup.setLocation(location.x, location.y + arrowButton.getHeight() + 10);
		} else if (owner.getSeparatorPosition() == PopupMenuBase.SEPARATOR_TOP) {
			popup.setLocation((int) owner.getLocationOnScreen().getX() - popup.getWidth(),
					location.y + arrowButton.getHeight() - popup.getHeight());
		} else {
			popup.setLocation(location.x + arrowButton.getWidth() + 4,
					location.y + arrowButton.getHeight() - popup.getHeight());
		}
		popup.setAlwaysOnTop(true);
		popup.setVisible(true);
	}

	/** hides the value window */
	@Override
	public void update() {
		if (popup != null && popup.isVisible()) {
			popup.setVisible(false);
		}
	}

	/** a value chosen in the PaletteDialog: it replaces the selected button */
	public void applyComposite(AlphaComposite composite, Icon icon) {
		// Transparency is the inverse of alpha: alpha 0.25 gives round(0.75 * 100) = 75, and alpha
		// 1 gives 0.
		int percent = Math.round((1.0F - composite.getAlpha()) * 100.0F);
		JToggleButton selected = getSelectedButton();
		// The selected slot takes the new value, so a later press on it applies 75 again without
		// opening the dialog.
		selected.setIcon(icon);
		selected.setActionCommand(String.valueOf(percent));
		setPercent(percent);
		saveState();
	}

	private void setPercent(int percent) {
		// The cast to byte is exact for 0 to 100.
		Preferences.instance.level = (byte) percent;
		Preferences.instance.setModified(true);
	}

	private JToggleButton getSelectedButton() {
		Enumeration<AbstractButton> elements = toggleGroup.getElements();
		while (elements.hasMoreElements()) {
			AbstractButton button = elements.nextElement();
			if (button.isSelected()) {
				return (JToggleButton) button;
			}
		}
		return toggles[0];
	}

	private byte getSelectedValue() {
		for (int i = 0; i < toggles.length; i++) {
			if (toggles[i].isSelected()) {
				// 1-based, so that 0 means no selection.
				return (byte) (i + 1);
			}
		}
		return 0;
	}

	/** the three values and the selected button (1..3) kept by the owning popup */
	private byte[] readState() {
		// Owner types are tested in this order and the first match wins; any other owner gives
		// null, and the buttons keep what they have.
		if (owner instanceof PaintToolbar)
			return new byte[] { PaintToolbar.fillMode, PaintToolbar.opacityLow, PaintToolbar.opacityHigh, PaintToolbar.shadowMode };
		if (owner instanceof ColorPalette)
			return new byte[] { ColorPalette.step, ColorPalette.minSize, ColorPalette.maxSize, ColorPalette.state };
		if (owner instanceof ColorPaletteBar)
			return new byte[] { ColorPaletteBar.slotB, ColorPaletteBar.slotC, ColorPaletteBar.slotD, ColorPaletteBar.slotE };
		if (owner instanceof ColorPickerPanel2)
			return new byte[] { ColorPickerPanel2.stepValue, ColorPickerPanel2.rangeMin, ColorPickerPanel2.rangeMax, ColorPickerPanel2.configFlag };
		if (owner instanceof ColorSettingsPanel2)
			return new byte[] { ColorSettingsPanel2.primaryStep, ColorSettingsPanel2.minValue, ColorSettingsPanel2.maxValue, ColorSettingsPanel2.mode };
		if (owner instanceof ThemePanel)
			return new byte[] { ThemePanel.roundedLevel, ThemePanel.highLevel, ThemePanel.lowLevel, ThemePanel.flag };
		if (owner instanceof OptionsPopupMenu)
			return new byte[] { OptionsPopupMenu.sizeOne, OptionsPopupMenu.sizeTwo, OptionsPopupMenu.sizeThree, OptionsPopupMenu.defaultStyleKind };
		if (owner instanceof ColorSchemeX)
			return new byte[] { ColorSchemeX.sizeStepA, ColorSchemeX.sizeStepB, ColorSchemeX.sizeStepC, ColorSchemeX.modeB };
		return null;
	}

	private void saveState() {
		// Values come back from the action commands; Byte.parseByte throws above 127 or on text
		// that is not a number.
		byte a = Byte.parseByte(toggles[0].getActionCommand());
		byte b = Byte.parseByte(toggles[1].getActionCommand());
		byte c = Byte.parseByte(toggles[2].getActionCommand());
		byte selected = getSelectedValue();
		// Mirrors readState field for field, so a value stored here reads back into the same
		// button; other owners store nothing.
		if (owner instanceof PaintToolbar) {
			PaintToolbar.fillMode = a; PaintToolbar.opacityLow = b; PaintToolbar.opacityHigh = c; PaintToolbar.shadowMode = selected;
		} else if (owner instanceof ColorPalette) {
			ColorPalette.step = a; ColorPalette.minSize = b; ColorPalette.maxSize = c; ColorPalette.state = selected;
		} else if (owner instanceof ColorPaletteBar) {
			ColorPaletteBar.slotB = a; ColorPaletteBar.slotC = b; ColorPaletteBar.slotD = c; ColorPaletteBar.slotE = selected;
		} else if (owner instanceof ColorPickerPanel2) {
			ColorPickerPanel2.stepValue = a; ColorPickerPanel2.rangeMin = b; ColorPickerPanel2.rangeMax = c; ColorPickerPanel2.configFlag = selected;
		} else if (owner instanceof ColorSettingsPanel2) {
			ColorSettingsPanel2.primaryStep = a; ColorSettingsPanel2.minValue = b; ColorSettingsPanel2.maxValue = c; ColorSettingsPanel2.mode = selected;
		} else if (owner instanceof ThemePanel) {
			ThemePanel.roundedLevel = a; ThemePanel.highLevel = b; ThemePanel.lowLevel = c; ThemePanel.flag = selected;
		} else if (owner instanceof OptionsPopupMenu) {
			OptionsPopupMenu.sizeOne = a; OptionsPopupMenu.sizeTwo = b; OptionsPopupMenu.sizeThree = c; OptionsPopupMenu.defaultStyleKind = selected;
		} else if (owner instanceof ColorSchemeX) {
			ColorSchemeX.sizeStepA = a; ColorSchemeX.sizeStepB = b; ColorSchemeX.sizeStepC = c; ColorSchemeX.modeB = selected;
		}
	}

	/** shows the values kept by the owning popup on the three buttons */
	public void refreshIcons() {
		byte[] state = readState();
		if (state == null) {
			return;
		}
		for (int i = 0; i < toggles.length; i++) {
			toggles[i].setActionCommand(String.valueOf(state[i]));
			// A missing icon resource clears the icon rather than keeping the old one.
			URL url = getClass().getResource(TEXTS[2] + state[i] + TEXTS[3]);
			toggles[i].setIcon(url != null ? new ImageIcon(url) : null);
			toggles[i].setToolTipText(String.valueOf(state[i]));
		}
		// Only 1 to 3 select a button: a stored 2 selects toggles[1], while 0 or any other value
		// leaves the current selection.
		if (state[3] >= 1 && state[3] <= 3) {
			toggles[state[3] - 1].setSelected(true);
		}
	}
}
