import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * Colour window of a ColorPickerPanel: a grid of colour swatches; a pressed
 * swatch (SwatchPressListener) replaces the colour of the panel's selected
 * button. The colour chosen last is shown in a field below the grid.
 */
public class PopupWindow2 extends JWindow {

	private static final long serialVersionUID = 2966513704217560531L;

	private static final int ROWS = 8;
	private static final int COLUMNS = 8;

	private final PopupMenuBase settings;
	private final ColorPickerPanel swatchPanel;
	private final JButton lastSwatch;
	private Color current;

	public PopupWindow2(PopupMenuBase settings, ColorPickerPanel swatchPanel, Frame owner) {
		super(owner);
		this.settings = settings;
		this.swatchPanel = swatchPanel;
		JPanel grid = new JPanel(new GridLayout(ROWS, COLUMNS, 1, 1));
		grid.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		for (int row = 0; row < ROWS; row++) {
			for (int column = 0; column < COLUMNS; column++) {
				Color color = swatchColor(row, column);
				JButton swatch = new JButton();
				swatch.setBackground(color);
				swatch.setOpaque(true);
				swatch.setBorder(BorderFactory.createLineBorder(Color.lightGray));
				swatch.setPreferredSize(new Dimension(14, 14));
				// Hex of RGB without alpha or leading zeros: pure blue shows "ff".
				swatch.setToolTipText(Integer.toHexString(color.getRGB() & 0xFFFFFF));
				swatch.addMouseListener(new SwatchPressListener(this));
				grid.add(swatch);
			}
		}
		lastSwatch = new JButton();
		lastSwatch.setOpaque(true);
		lastSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
		lastSwatch.setPreferredSize(new Dimension(COLUMNS * 15, 14));
		// Hidden until notifyChange gets a colour.
		lastSwatch.setVisible(false);
		lastSwatch.addMouseListener(new SwatchPressListener(this));
		add(grid, BorderLayout.CENTER);
		add(lastSwatch, BorderLayout.SOUTH);
		pack();
	}

	/** first row greys from black to white, the others hues in falling brightness */
	private static Color swatchColor(int row, int column) {
		if (row == 0) {
			// Greys over 8 columns: column 0 is black, column 7 is white, and column 3 is
			// round(109.3) = 109.
			int grey = Math.round(255.0F * column / (COLUMNS - 1));
			return new Color(grey, grey, grey);
		}
		// Hue steps by 1/8 per column: column 2 gives 0.25.
		float hue = (float) column / COLUMNS;
		// Brightness drops 0.12 per row: row 1 gives 1.0 and row 7 gives 0.28.
		float brightness = 1.0F - (row - 1) * 0.12F;
		// Row 1 is pale at saturation 0.4; rows 2 to 7 are fully saturated.
		float saturation = row == 1 ? 0.4F : 1.0F;
		return Color.getHSBColor(hue, saturation, brightness);
	}

	static ColorPickerPanel getSwatchPanel(PopupWindow2 window) {
		return window.swatchPanel;
	}

	/** a colour was chosen: close the window and show the owning popup again */
	static void applyColor(PopupWindow2 window, Color color) {
		window.current = color;
		window.setVisible(false);
		if (window.settings != null) {
			// Hidden first, so that setVisible(true) shows the popup anew even if it is still
			// marked visible.
			window.settings.setVisible(false);
			window.settings.setVisible(true);
		}
	}

	static Color currentValue(PopupWindow2 window) {
		return window.current;
	}

	/** shows the chosen colour in the field below the grid and reports it to listeners */
	static void notifyChange(PopupWindow2 window, String property, String label, Color value) {
		// The old value is null while the field is hidden, so a first choice fires even when it
		// equals the field's background.
		Color old = window.lastSwatch.isVisible() ? window.lastSwatch.getBackground() : null;
		window.lastSwatch.setBackground(value);
		window.lastSwatch.setToolTipText(label);
		window.lastSwatch.setVisible(value != null);
		// Repacked because showing or hiding the field changes the window's height.
		window.pack();
		window.firePropertyChange(property, old, value);
	}
}
