/*
 * Builds a small toolbar of three toggle swatches in one button group, plus a preview button that
 * opens and closes a popup window. The layout is a row or a column depending on the orientation
 * reported by the settings menu. Clicking a swatch pushes its icon code and mode into the shared
 * Preferences instance. Each swatch click and each setSelectedSwatch call runs saveState, which
 * copies all three swatches and the selected index into static fields of OptionsPopupMenu, and
 * restoreState reads them back. The popup is created as the constructor's last step.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * 
 * Toolbar with three selectable swatches and a button that toggles a popup window.
 *
 */
public class SwatchToolbar extends BaseComponent implements ActionListener {

	private static final long serialVersionUID = 7637938320755263062L;
	/**
	 * This menu supplies the orientation and separator position used for layout and popup
	 * placement, and its closeItems runs before the popup opens.
	 */
	private PopupMenuBase settings;
	private PopupWindow popup;
	/**
	 * Selecting one swatch through the group deselects the other two.
	 */
	private ButtonGroup group;
	
	// buttons
	private IconToggleButton redSwatch;
	private IconToggleButton greenSwatch;
	private IconToggleButton blueSwatch;
	private JButton previewButton;
	
	
	
	// ==============================  <constructor>
	public SwatchToolbar(PopupMenuBase settings){
		this.settings = settings;
		
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		// The LINE_START anchor keeps each component at the leading edge of its cell, and the
		// insets add a 1 pixel gap on every side.
		gbc.anchor = GridBagConstraints.LINE_START;
		
		gbc.insets = new Insets(1, 1, 1, 1);
		group = new ButtonGroup();
		// The same list object is handed to all three swatches but is filled only after all three
		// exist.
		ArrayList<IconToggleButton> buttonsSelected = new ArrayList<IconToggleButton>();
		
		
		
		gbc.gridx = 0;
		gbc.gridy = 0;
		redSwatch = new IconToggleButton(86, (byte) 0, buttonsSelected);
		redSwatch.addActionListener(this);
		redSwatch.setActionCommand(strings[3]);
		redSwatch.setPreferredSize(new Dimension(20, 20));
		redSwatch.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		group.add(redSwatch);
		add(redSwatch, gbc);
		redSwatch.setOpaque(true);
		
		
		// Orientation X lays the swatches in row 0 across columns 0 to 2, while orientation Y
		// stacks them in column 0 down rows 0 to 2. One constraints object is reused, so only
		// gridx and gridy change between swatches.
		if(this.settings.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			gbc.gridx = 1;
			gbc.gridy = 0;
		} else if(this.settings.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			gbc.gridx = 0;
			gbc.gridy = 1;
		}
		greenSwatch = new IconToggleButton(82, (byte) 0, buttonsSelected);
		greenSwatch.addActionListener(this);
		greenSwatch.setActionCommand(strings[1]);
		greenSwatch.setPreferredSize(new Dimension(20, 20));
		greenSwatch.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		group.add(greenSwatch);
		add(greenSwatch, gbc);
		greenSwatch.setOpaque(true);
		
		
		if(this.settings.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			gbc.gridx = 2;
			gbc.gridy = 0;
		} else if(this.settings.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			gbc.gridx = 0;
			gbc.gridy = 2;
		}
		blueSwatch = new IconToggleButton(80, (byte) 0, buttonsSelected);
		blueSwatch.addActionListener(this);
		blueSwatch.setActionCommand(strings[0]);
		blueSwatch.setPreferredSize(new Dimension(20, 20));
		blueSwatch.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		group.add(blueSwatch);
		add(blueSwatch, gbc);
		blueSwatch.setOpaque(true);
		
		buttonsSelected.add(redSwatch);
		buttonsSelected.add(greenSwatch);
		buttonsSelected.add(blueSwatch);
		

		// The preview button takes the space the swatches leave free. For X it goes below them,
		// spans three columns and measures 63 by 14 pixels. For Y it goes to their right, spans
		// three rows and measures 14 by 63 pixels. Setting the span last keeps the reused
		// constraints from stretching the swatches.
		if(this.settings.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			URL url = getClass().getResource(strings[4]);
			previewButton = new JButton(new ImageIcon(url));
			previewButton.setBorder(BorderFactory.createLineBorder(Color.lightGray));
			previewButton.setPreferredSize(new Dimension(63, 14));
			previewButton.setActionCommand(strings[2]);
			previewButton.addActionListener(this);
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.gridwidth = 3;
		} else if(this.settings.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			URL url = getClass().getResource(strings[5]);
			previewButton = new JButton(new ImageIcon(url));
			previewButton.setBorder(BorderFactory.createLineBorder(Color.lightGray));
			previewButton.setPreferredSize(new Dimension(14, 63));
			previewButton.setActionCommand(strings[2]);
			previewButton.addActionListener(this);
			gbc.gridx = 1;
			gbc.gridy = 0;
			gbc.gridheight = 3;
		}
		
		// assigning the preview button link to the options
		redSwatch.setLinkedButton(previewButton);
		greenSwatch.setLinkedButton(previewButton);
		blueSwatch.setLinkedButton(previewButton);
		
		add(previewButton, gbc);
		
		// The popup is built only after the preview button exists.
		popup = new PopupWindow(this.settings, this);
	}
	// ==============================  
	
	
	
	// ==============================  <xor>
	private static final String[] strings;
	static {
		String[] encoded = { "", "", "", "", "", "" };
		String[] r = new String[6];
		for (int i = 0; i < r.length; i++) {
			char[] charArray = encoded[i].toCharArray();
			for (int n = 0; n < charArray.length; n++) {
				char xorChar = charArray[n];
				int xorBy;
				
				switch (n % 5) {
					case 0: {
						xorBy = 33;
						break;
					}
					case 1: {
						xorBy = 42;
						break;
					}
					case 2: {
						xorBy = 13;
						break;
					}
					case 3: {
						xorBy = 83;
						break;
					}
					default: {
						xorBy = 9;
						break;
					}
				}
				charArray[n] = (char) (xorChar ^ xorBy);
			}
			r[i] = new String(charArray).intern();
		}
		strings = r;
	}
	// ==============================  <xor>
	
	
	// ==============================  <update()>
	@Override
	public void update() {
		// The popup is assigned only at the end of the constructor, so the null check guards any
		// earlier call.
		if(popup != null && popup.isVisible()) popup.setVisible(false);
	}
	// ==============================  </update()>
	
	
	// ==============================  <getSelectedSwatch()>
	private IconToggleButton getSelectedSwatch() {		
		// Walks the group's buttons and returns the first selected one, or null when none is
		// selected. The cast holds because only the three IconToggleButton swatches are added to
		// the group.
		Enumeration<AbstractButton> elements = group.getElements();
		
		while(elements.hasMoreElements()) {
			AbstractButton ab = elements.nextElement();
			IconToggleButton actualSwatch = (IconToggleButton) ab;
			
			if(actualSwatch.isSelected()) {
				return actualSwatch;
			}
		}
		
		return null;
	}
	// ==============================  </getSelectedSwatch()>
	
	
	// ==============================  <setSelectedSwatch(int,byte)>
	public void setSelectedSwatch(int iconCode, byte i) {
		
		IconToggleButton selectedSwatch;
		
		// getting the selected swatch
		selectedSwatch = getSelectedSwatch();
		
		// applying the icon to the selected swatch, if one is selected
		if(selectedSwatch != null) selectedSwatch.applyIcon(iconCode, i);
		
		// This runs even when no swatch is selected, and then the stored selection index becomes
		// 0.
		saveState();
	}
	// ==============================  <setSelectedSwatch(int,byte)>
	
	
	// ==============================  <saveState()>
	private void saveState() {
		// Icon codes are narrowed to short, so a code above 32767 wraps, for example 40000 becomes
		// -25536. Because these fields are static, the saved state outlives this toolbar and is
		// shared by every instance.
		OptionsPopupMenu.valueOne 	= (short) redSwatch.getIconCode();
		OptionsPopupMenu.valueTwo	= (short) greenSwatch.getIconCode();
		OptionsPopupMenu.valueThree 	= (short) blueSwatch.getIconCode();
		OptionsPopupMenu.selectionState = getSelectedIndex();
		
		OptionsPopupMenu.flagOne = redSwatch.getMode();
		OptionsPopupMenu.flagTwo = greenSwatch.getMode();
		OptionsPopupMenu.flagThree = blueSwatch.getMode();
	}
	// ==============================  </saveState()>
	
	
	// ==============================  <restoreState()>
	public void restoreState() {
		redSwatch.applyIcon(OptionsPopupMenu.valueOne, OptionsPopupMenu.flagOne);
		greenSwatch.applyIcon(OptionsPopupMenu.valueTwo, OptionsPopupMenu.flagTwo);
		blueSwatch.applyIcon(OptionsPopupMenu.valueThree, OptionsPopupMenu.flagThree);
		// A stored index of 0 means nothing was selected, and the current selection is then left
		// as it is rather than cleared.
		if(OptionsPopupMenu.selectionState != 0) selectIndex(OptionsPopupMenu.selectionState);
	}
	// ==============================  </restoreState()>
	
	
	// ==============================  <getSelectedIndex()>
	private byte getSelectedIndex() {
		// Encodes the selection as 1 for red, 2 for green, 3 for blue or 0 for none, matching the
		// keys selectIndex accepts.
		if(redSwatch.isSelected()) {
			return 1;
		} else if(greenSwatch.isSelected()) {
			return 2;
		} else if(blueSwatch.isSelected()) {
			return 3;
		}
		return 0;
	}
	// ==============================  </getSelectedIndex()>
	
	
	// ==============================  <selectIndex(byte)>
	private void selectIndex(byte key) {
		// All three swatches are cleared first, which also removes the light gray border set in
		// the constructor. A key outside 1 to 3 therefore leaves every swatch unselected and
		// without a border.
		redSwatch.setSelected(false);
		redSwatch.setBorder(null);
		greenSwatch.setSelected(false);
		greenSwatch.setBorder(null);
		blueSwatch.setSelected(false);
		blueSwatch.setBorder(null);
		
		switch(key) {
		case 1: 
			redSwatch.setSelected(true);
			// The chosen swatch is marked by a 2 pixel black border instead of the light gray one.
			redSwatch.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			break;
		case 2: 
			greenSwatch.setSelected(true);
			greenSwatch.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			break;
		case 3: 
			blueSwatch.setSelected(true);
			blueSwatch.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			break;
		}
	}
	// ==============================  </selectIndex(byte)>
	

	// ==============================  <actionPerformed(ActionEvent)>
	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == previewButton) {
			// The preview button toggles the popup. A visible popup is hidden; otherwise the
			// menu's open items are closed first, and then the popup is placed and shown.
			if(popup.isVisible()) {
				popup.setVisible(false);
			} else {
				settings.closeItems();
				
				JButton source = (JButton) e.getSource();
				Point compLoc = source.getLocationOnScreen();

				if(settings.getOrientation() == PopupMenuBase.ORIENTATION_X) {
					// For X the popup opens 10 pixels below the preview button, lined up with its
					// left edge.
					popup.setLocation( 
							compLoc.x,
							compLoc.y + source.getHeight() + 10);
				} else if(settings.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
					// For Y the popup's bottom is aligned with the button's bottom, so y is the
					// button top plus its height minus the popup height. A button at y 100 that is
					// 63 high, with a popup 200 high, gives y -37. With the separator at the top
					// the popup sits left of the whole menu; otherwise it sits 4 pixels right of
					// the button.
					if(settings.getSeparatorPosition() == PopupMenuBase.SEPARATOR_TOP) {
						popup.setLocation( 
								(int) settings.getLocationOnScreen().getX() - (int) popup.getSize().getWidth(),
								(int) (compLoc.y + source.getHeight() - popup.getSize().getHeight()) );
					} else {
						popup.setLocation(
								compLoc.x + source.getWidth() + 4,
								(int) (compLoc.y + source.getHeight() - popup.getSize().getHeight()) );
					}
				}
				popup.setAlwaysOnTop(true);
				popup.setVisible(true);
			}
		} else if(e.getSource() == redSwatch) {
			// Each swatch click sets tool 95 and copies that swatch's icon code and mode into the
			// shared Preferences instance before saving state. The three branches differ only in
			// which swatch they read.
			Preferences tempPreferences = Preferences.instance;
			tempPreferences.setTool(95);
			tempPreferences.setValue(redSwatch.getIconCode());
			tempPreferences.mode = redSwatch.getMode();
			saveState();
		} else if(e.getSource() == greenSwatch) {
			Preferences tempPreferences = Preferences.instance;
			tempPreferences.setTool(95);
			tempPreferences.setValue(greenSwatch.getIconCode());
			tempPreferences.mode = greenSwatch.getMode();
			saveState();
		} else if(e.getSource() == blueSwatch) {
			Preferences tempPreferences = Preferences.instance;
			tempPreferences.setTool(95);
			tempPreferences.setValue(blueSwatch.getIconCode());
			tempPreferences.mode = blueSwatch.getMode();
			saveState();
		}
	}	
	// ==============================  </actionPerformed(ActionEvent)>
	

	// ==============================  <refreshPopup()>
	public void refreshPopup() {
		// Passes the refresh on to the popup, which was created in the constructor.
		popup.refresh();
	}
	// ==============================  </refreshPopup()>
	
	
}
