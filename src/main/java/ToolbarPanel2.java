/*
 * A PopupMenuBase holding one 28x28 toggle button whose icon and tooltip depend on
 * ColorSwatchButton.altFlow and Settings.colorMode. initComponents builds the button, wires a
 * ToggleListener, selects it and places it in an inner panel; refreshTooltips later walks that
 * panel and gives each toggle button the property keyed by its name as tooltip. Text and resource
 * names come from a five-entry table filled when the class loads.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.net.URL;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class ToolbarPanel2 extends PopupMenuBase {
	
	private static final long serialVersionUID = -470433647552804301L;
	private JToggleButton toggleButton2;
	private Properties properties;
	private JComponent panel;

	public ToolbarPanel2(final byte orientation) {
		super(orientation);
	}

	@Override
	public void initComponents() {
		final boolean altFlow = ColorSwatchButton.altFlow;
		final Dimension dimension = new Dimension(28, 28);
		properties = PropertyLoader.getInstance().getProperties();
		final URL resource;
		// Without altFlow, DOUBLE takes icon entry 0 and every other mode entry 4; with altFlow,
		// TRIPLE takes entry 0 and every other mode entry 4.
		if (!altFlow) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				resource = this.getClass().getResource(ToolbarPanel2.strings[4]);
			}
			else if (Settings.colorMode == ColorMode.DOUBLE) {
				resource = this.getClass().getResource(ToolbarPanel2.strings[0]);
			}
			else {
				resource = this.getClass().getResource(ToolbarPanel2.strings[4]);
			}
		}
		else if (Settings.colorMode == ColorMode.TRIPLE) {
			resource = this.getClass().getResource(ToolbarPanel2.strings[0]);
		}
		else {
			resource = this.getClass().getResource(ToolbarPanel2.strings[4]);
		}
		toggleButton2 = new JToggleButton(new ImageIcon(resource));
		// The first tooltip is raw table text, not a property lookup: entry 3 for TRIPLE or entry
		// 2 for DOUBLE without altFlow, entry 2 for TRIPLE with altFlow, and none otherwise.
		if (!altFlow) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				toggleButton2.setToolTipText(ToolbarPanel2.strings[3]);
			}
			else if (Settings.colorMode == ColorMode.DOUBLE) {
				toggleButton2.setToolTipText(ToolbarPanel2.strings[2]);
			}
		}
		else if (Settings.colorMode == ColorMode.TRIPLE) {
			toggleButton2.setToolTipText(ToolbarPanel2.strings[2]);
		}
		// This name is the property key refreshTooltips looks up.
		toggleButton2.setName(ToolbarPanel2.strings[1]);
		toggleButton2.setPreferredSize(dimension);
		toggleButton2.setOpaque(true);
		toggleButton2.addActionListener(new ToggleListener(this));
		// Alone in its group, the selected button can't be turned off by clicking it again, since
		// ButtonGroup ignores deselecting its current selection.
		new ButtonGroup().add(toggleButton2);
		toggleButton2.setSelected(true);
		panel = new JPanel();
		// A 1x1 grid is used without altFlow for X or Y orientation and with altFlow only for X;
		// otherwise the panel keeps JPanel's default FlowLayout.
		if (!altFlow) {
			if (orientation == PopupMenuBase.ORIENTATION_X || orientation == PopupMenuBase.ORIENTATION_Y) {
				panel.setLayout(new GridLayout(1, 1, 0, 0));
			}
		}
		else if (orientation == PopupMenuBase.ORIENTATION_X) {
			panel.setLayout(new GridLayout(1, 1, 0, 0));
		}
		panel.add(toggleButton2);
		add(panel);
	}

	public void refreshTooltips() {
		final boolean altFlow = ColorSwatchButton.altFlow;
		properties = PropertyLoader.getInstance().getProperties();
		int index = 0;
		boolean checkBound = !altFlow;
		while (true) {
			// Without altFlow the loop alternates a bound check with handling one component, so
			// with one button it handles index 0, moves to 1 and returns.
			if (checkBound) {
				if (index < panel.getComponentCount()) {
					checkBound = false;
					continue;
				}
				if (!altFlow) {
					return;
				}
			}
			else {
				final Component component = panel.getComponent(index);
				if (!altFlow) {
					if (component instanceof JToggleButton) {
						final JToggleButton toggleButton = (JToggleButton)panel.getComponent(index);
						// A name with no matching property yields null, which clears the tooltip.
						toggleButton.setToolTipText(properties.getProperty(toggleButton.getName()));
					}
				}
				else {
					final JToggleButton toggleButton = (JToggleButton)component;
					toggleButton.setToolTipText(properties.getProperty(toggleButton.getName()));
				}
			}
			index++;
			checkBound = true;
		}
	}

	// Reverses the XOR obfuscation applied to the string constants.
	private static String decode(final String encoded) {
		// Same position-keyed XOR as the other tables, with keys repeating every five characters.
		final char[] charArray = encoded.toCharArray();
		int i = 0;
		while (i < charArray.length) {
			final int key;
			switch (i % 5) {
			case 0: {
				key = '\u0019';
				break;
			}
			case 1: {
				key = '1';
				break;
			}
			case 2: {
				key = 'H';
				break;
			}
			case 3: {
				key = 'g';
				break;
			}
			default: {
				key = 'x';
				break;
			}
			}
			charArray[i] = (char)(charArray[i] ^ key);
			i++;
		}
		return new String(charArray).intern();
	}
	
	static {
		strings = new String[] {
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode("")
		};
	}
	
	private static final String[] strings;
}
