/*
 * Builds a small two-cell control, a bordered preview icon plus a button, laid out side by side or
 * stacked according to the orientation reported by the shared PopupMenuBase. Pressing the button
 * toggles a ButtonGridDialog placed next to the button on screen. A choice from that dialog comes
 * back through applyButtonChoice, which turns the button's numeric action command into line
 * settings in Preferences.instance. It then redraws the icon and stores the choice in static
 * fields of ColorPaletteBar or ColorPalettePanel, so syncSelection can later rebuild the same
 * settings and icon from them.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

public class ControlPanel2 extends BaseComponent implements ActionListener {
	private static final long serialVersionUID = 6877674436358480500L;

	PopupMenuBase state;

	/*
	 * Visual elements
	 */
	private JLabel iconLabel;
	
	private JButton button;
	
	/*
	 * Popup-window
	 */
	private ButtonGridDialog popup;

	public ControlPanel2(PopupMenuBase state) {
		this.state = state;

		setLayout(new GridBagLayout());
		GridBagConstraints constRaints = new GridBagConstraints();

		constRaints.anchor = GridBagConstraints.LINE_START;
		constRaints.insets = new Insets(1, 1, 1, 1);

		constRaints.gridx = 0;
		constRaints.gridy = 0;

		// Create icon
		URL loc = null;
		// The orientation picks the preview image resource: index 1 for X, index 0 for Y.
		if (state.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			loc = getClass().getResource(strings[1]);
		} else if (state.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			loc = getClass().getResource(strings[0]);

		}
		iconLabel = new JLabel(new ImageIcon(loc));
		iconLabel.setBorder(BorderFactory.createLineBorder(Color.black));

		if (state.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			// The label is wide for X and tall for Y, matching the shape of the images updateIcon
			// renders.
			iconLabel.setPreferredSize(new Dimension(63, 21));
		} else if (state.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			iconLabel.setPreferredSize(new Dimension(21, 63));
		}

		iconLabel.setOpaque(true);
		add(iconLabel, constRaints);

		iconLabel.addMouseListener(new DoubleClickListener4(this));

		// X stacks the button under the icon (row 1), and Y puts it to the right (column 1).
		if (state.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			constRaints.gridx = 0;
			constRaints.gridy = 1;
		} else if (state.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			constRaints.gridx = 1;
			constRaints.gridy = 0;
		}

		URL img = null;
		if (state.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			img = getClass().getResource(strings[3]);
			button = new JButton(new ImageIcon(img));
			button.setOpaque(true);
			button.setPreferredSize(new Dimension(63, 14));
			// Both orientations give the button the same action command, which actionPerformed
			// checks before it reacts.
			button.setActionCommand(strings[4]);
			button.addActionListener(this);
		} else if (state.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			img = getClass().getResource(strings[2]);
			button = new JButton(new ImageIcon(img));
			button.setOpaque(true);
			button.setPreferredSize(new Dimension(14, 63));
			button.setActionCommand(strings[4]);
			button.addActionListener(this);
		}
		
		add(button, constRaints);
		// The dialog is built once here and reused for every open and close.
		popup = new ButtonGridDialog(state, this, MainFrame3.getInstance());
	}
	
	/**
	 * Hide visible popups
	 */
	@Override
	public void update() {
		// A null or hidden popup needs no work, so the method returns early.
		if (popup == null || !popup.isVisible()) {return;}
		popup.setVisible(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Events whose command is not the button's own command are ignored.
		if (!e.getActionCommand().equals(strings[4])) {
			return;
		}
		
		/*
		 * Close already opened dialog window
		 */
		if (popup.isVisible()) {
			// A second press while the dialog is open only closes it, so the button works as a
			// toggle.
			popup.setVisible(false);
			return;
		}
		
		/*
		 * Close other line-style selecting dialogs
		 */
		state.closeItems();
		
		// The event source is the pressed button, and its screen position anchors the dialog.
		JButton button = (JButton) e.getSource();
		Point location = button.getLocationOnScreen();
		// For X the dialog's left edge lines up with the button and its top sits 10 px below the
		// button's bottom, e.g. a button at (100, 50) with height 14 puts the dialog at (100, 74).
		if (state.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			popup.setLocation(location.x, 
					location.y + button.getHeight() + 10);
			popup.setAlwaysOnTop(true);
			popup.setVisible(true);
			return;
		}
		// For Y with the separator on top, the dialog's right edge meets the state component's
		// left edge and its bottom lines up with the button's bottom, e.g. state x 300, dialog
		// 120x100, button y 50 and height 63 give (180, 13).
		if (state.getOrientation() == PopupMenuBase.ORIENTATION_Y &&
				state.getSeparatorPosition() == PopupMenuBase.SEPARATOR_TOP) {
			popup.setLocation(
					(int) state.getLocationOnScreen().getX() - (int) popup.getSize().getWidth(), 
					(int) (location.y + button.getHeight() - popup.getSize().getHeight()));
			popup.setAlwaysOnTop(true);
			popup.setVisible(true);
			return;
		}
		// For other Y cases the dialog sits 4 px to the right of the button, with its bottom edge
		// aligned the same way as above.
		if (state.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			popup.setLocation( 
					location.x + button.getWidth() + 4, 
					(int) (location.y + button.getHeight() - popup.getSize().getHeight()));
		}
		// If the orientation matches neither X nor Y, the dialog is still shown, at whatever
		// location it last had.
		popup.setAlwaysOnTop(true);
		popup.setVisible(true);
	}

	/**
	 * Applies new icon
	 * @param icon - Icon to install
	 */
	public void setIcon(Icon icon) {
		iconLabel.setIcon(icon);
	}
	
	/**
	 * Activates action for selected line-style and updates icon accordingly
	 * @param selected - Selected button from popup window
	 */
	public void applyButtonChoice(JButton selected) {
		// The label's name records the raw command of the chosen button.
		iconLabel.setName(selected.getActionCommand());
		
		if (state instanceof ColorPaletteBar) {
			// The command is parsed as an int and narrowed to byte, so a non-numeric command
			// throws NumberFormatException and values outside -128..127 wrap (300 becomes 44).
			applyPreset((byte) Integer.parseInt(selected.getActionCommand()));
			// The flag is kept statically so syncSelection can replay it later.
			ColorPaletteBar.statusFlag = (byte) Integer.parseInt(selected.getActionCommand());
			return;
		}
		
		if (state instanceof ColorPalettePanel) {
			// applyMode writes Preferences first, so the icon and the ColorPalettePanel statics
			// below are all read from the updated values.
			applyMode((byte) Integer.parseInt(selected.getActionCommand()));
			updateIcon(
					Preferences.instance.lineStyle, 
					Preferences.instance.lineWidth, 
					Preferences.instance.lineMode);
			ColorPalettePanel.lineStyle = Preferences.instance.lineStyle;
			ColorPalettePanel.lineWidth = Preferences.instance.lineWidth;
			ColorPalettePanel.lineMode = Preferences.instance.lineMode;
		}
	}
	
	/**
	 * Updates the settings and the preview icon from the current line-style
	 */
	public void syncSelection() {
		if (state instanceof ColorPaletteBar) {
			// Replaying the stored flag rewrites lineStyle and lineWidth in Preferences, marks
			// them modified, and redraws the icon.
			applyPreset(ColorPaletteBar.statusFlag);
			return;
		}
		
		if (state instanceof ColorPalettePanel) {
			// Only the icon is redrawn here; Preferences is left as it is.
			updateIcon(
					ColorPalettePanel.lineStyle, 
					ColorPalettePanel.lineWidth, 
					ColorPalettePanel.lineMode);
		}
	}
	

	/**
	 * Installs the line-style preferences for the selected button
	 * @param line - Line style of selected button from popup window
	 */
	private void applyMode(byte line) {
		Preferences settings = Preferences.instance;

		// Codes 0 to 8 each set all three fields and mark the settings modified; any other code
		// changes nothing. For example, 3 gives style 0, width 2, mode 0. Codes 0 and 1 differ
		// only in lineMode.
		switch (line) {
		case 0:
			settings.lineStyle = 0x0;
			settings.lineWidth = 0x0;
			settings.lineMode = 0x1;
			settings.setModified(true);
			break;
		case 1:
			settings.lineStyle = 0x0;
			settings.lineWidth = 0x0;
			settings.lineMode = 0x0;
			settings.setModified(true);
			break;
		case 2:
			settings.lineStyle = 0x0;
			settings.lineWidth = 0x1;
			settings.lineMode = 0x0;
			settings.setModified(true);
			break;
		case 3:
			settings.lineStyle = 0x0;
			settings.lineWidth = 0x2;
			settings.lineMode = 0x0;
			settings.setModified(true);
			break;
		case 4:
			settings.lineStyle = 0x0;
			settings.lineWidth = 0x3;
			settings.lineMode = 0x0;
			settings.setModified(true);
			break;
		case 5:
			settings.lineStyle = 0x4;
			settings.lineWidth = 0x1;
			settings.lineMode = 0x0;
			settings.setModified(true);
			break;
		case 6:
			settings.lineStyle = 0x5;
			settings.lineWidth = 0x1;
			settings.lineMode = 0x0;
			settings.setModified(true);
			break;
		case 7:
			settings.lineStyle = 0x1;
			settings.lineWidth = 0x1;
			settings.lineMode = 0x0;
			settings.setModified(true);
			break;
		case 8:
			settings.lineStyle = 0x6;
			settings.lineWidth = 0x1;
			settings.lineMode = 0x0;
			settings.setModified(true);
			break;
		}
	}

	/**
	 * Redraws icon according to the given line settings
	 * @param lineStyle - Line style
	 * @param lineWidth - Line width
	 * @param lineMode - Line mode
	 */
	private void updateIcon(byte lineStyle, byte lineWidth, byte lineMode) {
		// Y renders a 20x60 image and X a 60x20 one, each with its own last render argument. With
		// any other orientation the icon is left unchanged.
		if (state.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			LineStyleRenderer renderer = new LineStyleRenderer(lineStyle, lineWidth, lineMode);
			BufferedImage image = null;
			image = renderer.render(20, 60, (byte) 3);
			iconLabel.setIcon(new ImageIcon(image));
			return;
		}
		
		if (state.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			LineStyleRenderer renderer = new LineStyleRenderer(lineStyle, lineWidth, lineMode);
			BufferedImage image = null;
			image = renderer.render(60, 20, (byte) 1);
			iconLabel.setIcon(new ImageIcon(image));
		}
	}

	/**
	 * Redraws icon according to the selected button from popup window
	 * @param flag - Selected mode
	 */
	private void applyPreset(byte flag) {
		Preferences settings = Preferences.instance;

		// Codes 1 to 8 set the same style and width as applyMode's codes 1 to 8 but leave lineMode
		// alone. Any other code, 0 included, changes nothing, yet the icon below is still redrawn
		// from the current settings.
		switch (flag) {
		case 1:
			settings.lineStyle = 0x0;
			settings.lineWidth = 0x0;
			settings.setModified(true);
			break;
		case 2:
			settings.lineStyle = 0x0;
			settings.lineWidth = 0x1;
			settings.setModified(true);
			break;
		case 3:
			settings.lineStyle = 0x0;
			settings.lineWidth = 0x2;
			settings.setModified(true);
			break;
		case 4:
			settings.lineStyle = 0x0;
			settings.lineWidth = 0x3;
			settings.setModified(true);
			break;
		case 5:
			settings.lineStyle = 0x4;
			settings.lineWidth = 0x1;
			settings.setModified(true);
			break;
		case 6:
			settings.lineStyle = 0x5;
			settings.lineWidth = 0x1;
			settings.setModified(true);
			break;
		case 7:
			settings.lineStyle = 0x1;
			settings.lineWidth = 0x1;
			settings.setModified(true);
			break;
		case 8:
			settings.lineStyle = 0x6;
			settings.lineWidth = 0x1;
			settings.setModified(true);
			break;
		default:
			break;
		}
		
		// The preview always uses mode 0, whatever lineMode Preferences holds.
		updateIcon(settings.lineStyle, settings.lineWidth, (byte) 0);
	}
	
	/**
	 * Passes the inverted flag on to the popup window
	 * @param value - flag to invert and pass on
	 */
	public void setPopupVisible(boolean value) {
		// The flag is inverted, so passing true hides the dialog's buttons.
		popup.setButtonsVisible(!value);
	}

	/**
	 * Static accessor that lets same-package code reach the private button.
	 */
	static JButton getButton(ControlPanel2 panel) {
		return panel.button;
	}
	
	/**
	 * Indices 0 to 3 are image resource names chosen by orientation, and index 4 is the button's
	 * action command.
	 */
	private static final String[] strings = new String[5];
	static {
		strings[0] = "";
		strings[1] = "";
		strings[2] = "";
		strings[3] = "";
		strings[4] = "";
		// The static block replaces each entry with its characters XORed against a key that cycles
		// through 113, 20, 86, 113, 108 by position mod 5, then stores the interned result.
		for (int index = 0; index < strings.length; index++) {
			StringBuilder decoded = new StringBuilder();
			String encoded = strings[index];
	        char[] chars = encoded.toCharArray();
	        for (int i = 0; i < chars.length; i++) {
	            int key;
	            switch (i % 5) {
	            case 0:
	                key = 113;
	                break;
	            case 1:
	                key = 20;
	                break;
	            case 2:
	                key = 86;
	                break;
	            case 3:
	                key = 113;
	                break;
	            default:
	                key = 108;
	                break;
	            }
	            decoded.append((char) (chars[i] ^ key));
	        }
	        strings[index] = decoded.toString().intern();
		}
	}
}
