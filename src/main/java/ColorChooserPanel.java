/*
 * Builds a small palette of color toggle buttons, a clear button and an arrow button, and pushes
 * the chosen colors into shared static state of its settings owner. initButtons lays the buttons
 * out in a 3-by-2 grid whose axes swap with the settings orientation, and creates the popup that
 * the arrow opens. actionPerformed either toggles that popup (on an arrow click or a double click)
 * or applies the clicked button's color to a border or a scene background, depending on
 * settings.kind. applyColorChoice does the same with a ColorIcon's color on the selected button.
 * saveColorsToTheme and restoreColors copy the five button colors to and from static fields of
 * GradientMenu or ColorPresetPanel, while saveColors and selectButton share one 1-to-6 numbering
 * of the buttons.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Enumeration;
import java.util.GregorianCalendar;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToggleButton;

public class ColorChooserPanel extends ColorPickerPanel implements ActionListener
{
	private static final long serialVersionUID = 2398267309027759669L;
	
	/**
	 * Button names and resource paths are stored masked and unmasked once when the class loads.
	 * Indices 2, 1, 4, 7, 0 and 8 name the six palette buttons, 5 and 6 are the arrow icon
	 * resources for the two orientations, and 3 is the arrow's action command.
	 */
	private static final String[] strings = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};
	
	/** Removes the XOR masking from a stored string constant. */
	private static String decode(String s)
	{
		// Each character is XORed with one of five masks picked by its position modulo 5, so index
		// 7 uses the case-2 mask. Running the same loop twice gives back the input, since XOR
		// undoes itself.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int mask;
			switch (i % 5)
			{
				case 0:
					mask = 35;
					break;
				case 1:
					mask = 10;
					break;
				case 2:
					mask = 15;
					break;
				case 3:
					mask = 49;
					break;
				default:
					mask = 78;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		// The result is interned, so equal decoded strings share one instance.
		return new String(chars).intern();
	}
	
	public ColorChooserPanel(PopupMenuBase settings)
	{
		super(settings);
	}
	
	@Override
	void initButtons()
	{
		setLayout(new GridBagLayout());
		group = new ButtonGroup();
		GridBagConstraints gbc = new GridBagConstraints();
		// Anchor 21 is GridBagConstraints.LINE_START. The same gbc is reused for every add, so
		// each button must set its own gridx and gridy before it is added.
		gbc.anchor = 21;
		gbc.insets = new Insets(1,1,1,1);
		
		// Orientation X lays the palette out as two rows of three, with red at column 1 of row 0.
		// Orientation Y transposes it into two columns of three, so red goes to column 0 of row 1.
		if (settings.getOrientation() == PopupMenuBase.ORIENTATION_X)
		{
			gbc.gridx = 1;
			gbc.gridy = 0;
		}
		else if (settings.getOrientation() == PopupMenuBase.ORIENTATION_Y)
		{
			gbc.gridx = 0;
			gbc.gridy = 1;
		}
		
		redButton = new ToolbarToggleButton();
		redButton.setBackground(Color.RED);
		redButton.addActionListener(this);
		redButton.setName(strings[2]);
		group.add(redButton);
		add(redButton,gbc);
		
		if (settings.getOrientation() == PopupMenuBase.ORIENTATION_X)
		{
			gbc.gridx = 2;
			gbc.gridy = 0;
		}
		else if (settings.getOrientation() == PopupMenuBase.ORIENTATION_Y)
		{
			gbc.gridx = 0;
			gbc.gridy = 2;
		}
		
		blueButton = new ToolbarToggleButton();
		blueButton.setOpaque(true);
		blueButton.setBackground(Color.BLUE);
		blueButton.addActionListener(this);
		blueButton.setName(strings[1]);
		group.add(blueButton);
		add(blueButton,gbc);
		
		// Green starts the second row in X and the second column in Y.
		if (settings.getOrientation() == PopupMenuBase.ORIENTATION_X)
		{
			gbc.gridx = 0;
			gbc.gridy = 1;
		}
		else if (settings.getOrientation() == PopupMenuBase.ORIENTATION_Y)
		{
			gbc.gridx = 1;
			gbc.gridy = 0;
		}
		
		greenButton = new ToolbarToggleButton();
		greenButton.setBackground(Color.GREEN);
		greenButton.addActionListener(this);
		greenButton.setName(strings[4]);
		group.add(greenButton);
		add(greenButton,gbc);
		
		// Yellow sits at (1,1) in both orientations, the cell that stays put when the grid is
		// transposed, so no branch is needed.
		gbc.gridx = 1;
		gbc.gridy = 1;
		yellowButton = new ToolbarToggleButton();
		yellowButton.setBackground(Color.YELLOW);
		yellowButton.addActionListener(this);
		yellowButton.setName(strings[7]);
		group.add(yellowButton);
		add(yellowButton,gbc);
		
		if (settings.getOrientation() == PopupMenuBase.ORIENTATION_X)
		{
			gbc.gridx = 2;
			gbc.gridy = 1;
		}
		else if (settings.getOrientation() == PopupMenuBase.ORIENTATION_Y)
		{
			gbc.gridx = 1;
			gbc.gridy = 2;
		}
		
		// Icon with a red cross
		BufferedImage img = new BufferedImage(15, 15, 6);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.red);
		g.setStroke(new BasicStroke(3.0F));
		
		// A 3-pixel stroke centred on 13 reaches 14.5, which is still inside the 15-pixel image.
		g.draw(new Line2D.Double(0.0D, 0.0D, 13.0D, 13.0D));
		g.draw(new Line2D.Double(0.0D, 13.0D, 13.0D, 0.0D));
		
		g.dispose();
		
		ImageIcon newIcon = new ImageIcon(img);
		
		// The clear button is a plain JButton wired to its own PanelActionListener rather than to
		// this, so its clicks never reach actionPerformed. It is still added to the group, so
		// selection state covers it.
		this.whiteButton = new JButton(newIcon);
		this.whiteButton.setPreferredSize(new Dimension(20, 20));
		this.whiteButton.setOpaque(true);
		this.whiteButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		this.whiteButton.addActionListener(new PanelActionListener(this));
		this.whiteButton.setName(strings[0]);
		this.group.add(this.whiteButton);
		add(this.whiteButton, gbc);
		
		// addColorButton resets gbc to (0,0) for the black button, so black fills the top-left
		// cell in both orientations.
		addColorButton(gbc, Color.BLACK);
		
		// The arrow spans both rows in X, placed in column 3, or both columns in Y, placed in row
		// 3, and is sized 14x41 or 41x14 accordingly.
		if (this.settings.getOrientation() == PopupMenuBase.ORIENTATION_X)
		{
			URL url = getClass().getResource(strings[5]);
			this.arrowButton = new JButton(new ImageIcon(url));
			this.arrowButton.setOpaque(true);
			this.arrowButton.setPreferredSize(new Dimension(14, 41));
			this.arrowButton.setActionCommand(strings[3]);
			this.arrowButton.addActionListener(this);
			gbc.gridx = 3;
			gbc.gridy = 0;
			gbc.gridheight = 2;
		}
		else if (this.settings.getOrientation() == PopupMenuBase.ORIENTATION_Y)
		{
			URL url = getClass().getResource(strings[6]);
			this.arrowButton = new JButton(new ImageIcon(url));
			this.arrowButton.setOpaque(true);
			this.arrowButton.setPreferredSize(new Dimension(41, 14));
			this.arrowButton.setActionCommand(strings[3]);
			this.arrowButton.addActionListener(this);
			gbc.gridx = 0;
			gbc.gridy = 3;
			gbc.gridwidth = 2;
		}
		
		add(this.arrowButton, gbc);
		
		// The popup is created once here. update and actionPerformed only show or hide it.
		this.popup = new PopupWindow2(this.settings, this, MainFrame3.getInstance());
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
	    // Builds a time of day in milliseconds from HOUR (field 10, 0 to 11), MINUTE, SECOND and
	    // MILLISECOND. For example, 3:02:05.250 gives 10925250.
	    GregorianCalendar now = new GregorianCalendar();
	    float nowTime = now.get(10) * 60 * 60 * 1000 + 
	                    now.get(12) * 60 * 1000 + 
	                    now.get(13) * 1000 + 
	                    now.get(14);
	    
	    // Two clicks on the same source within 500 ms count as a double click
	    boolean isDoubleClick = false;
	    
	    // The nowTime >= lastClickTime check rejects pairs where the clock value went down, such
	    // as when the hour field wraps from 11 to 0. Clicks 400 ms apart on the same button count
	    // as a double click; clicks 600 ms apart or on different buttons do not.
	    if (nowTime - this.lastClickTime < 500.0F && nowTime >= this.lastClickTime && event.getSource().equals(this.lastSource))
	    {
	      isDoubleClick = true;
	    }
	    // Source and time are recorded on every click, so a third quick click pairs with the
	    // second.
	    this.lastSource = event.getSource();
	    this.lastClickTime = nowTime;
	    boolean isArrow = event.getSource() == this.arrowButton;
	    
	    if (isArrow || isDoubleClick)
	    {
	      // When the popup is open, either trigger just closes it, so the arrow works as a toggle.
	      if (this.popup.isVisible()) {
	        this.popup.setVisible(false);
	        return;
	      }
	      this.settings.closeItems();
	      JButton clickedButton = null;
	      // A double click on a color button still anchors the popup to the arrow button, not to
	      // the button that was clicked.
	      if (isDoubleClick) {
	        clickedButton = this.arrowButton;
	      } else {
	        clickedButton = (JButton)event.getSource();
	      }
	      Point point = clickedButton.getLocationOnScreen();
	      // In X the popup opens 10 pixels below the anchor's bottom edge.
	      if (this.settings.getOrientation() == PopupMenuBase.ORIENTATION_X) {
	        this.popup.setLocation(point.x, 
	          point.y + clickedButton.getHeight() + 10);
	      }
	      else if (this.settings.getOrientation() == PopupMenuBase.ORIENTATION_Y)
	      {
	        // In Y the popup opens 4 pixels to the left of the anchor (separator at top) or to its
	        // right, with its bottom edge 43 pixels below the anchor's bottom. With the anchor at
	        // y 100, height 41 and a popup 120 high, y is 100 + 41 + 43 - 120 = 64.
	        if (this.settings.getSeparatorPosition() == PopupMenuBase.SEPARATOR_TOP) {
	          this.popup.setLocation(
	            (int)(point.x - this.popup.getSize().getWidth()) - 4, 
	            (int)(point.y + clickedButton.getHeight() + 43 - this.popup.getSize().getHeight()));
	        } else {
	          this.popup.setLocation(
	            point.x + clickedButton.getWidth() + 4, 
	            (int)(point.y + clickedButton.getHeight() + 43 - this.popup.getSize().getHeight()));
	        }
	      }
	      this.popup.setAlwaysOnTop(true);
	      this.popup.setVisible(true);
	      return;
	    }
	    // Kind 113 writes the clicked color into the border of Preferences.instance and returns
	    // after saving, so the save at the end does not run twice.
	    if (this.settings.kind == 113)
	    {
	      Preferences.instance.border.configure(
	        (byte)1, ((JToggleButton)event.getSource()).getBackground(), 
	        (byte)0, null, null, null, (byte)0, null, null, 0);
	      saveColorsToTheme();
	      return;
	    }
	    // Kind 50 applies the color to the current preset and to the main view's scene and
	    // background, then falls through to the save below. Any other kind only saves.
	    if (this.settings.kind == 50)
	    {
	      ColorPresetPanel.currentPreset.configure(
	        (byte)1, ((JToggleButton)event.getSource()).getBackground(), 
	        (byte)0, null, null, null, (byte)0, null, null, 0);
	      TileCell.mainView.getScene().setBackgroundStyle(ColorPresetPanel.currentPreset);
	      TileCell.repaintAll();
	      TileCell.mainView.setBackground(((JToggleButton)event.getSource()).getBackground());
	      this.settings.closeItems();
	    }
	    saveColorsToTheme();
	}
	
	@Override
	public void update()
	{
		// Does nothing before initButtons has created the popup or while the popup is hidden.
		if ((this.popup == null) || (!this.popup.isVisible())) {
			return;
		}
		this.popup.setVisible(false);
	}
	
	@Override
	public ToolbarToggleButton getSelectedButton()
	{
		// Scans the group in insertion order and returns the first selected ToolbarToggleButton.
		// The clear button, a plain JButton, is never returned, and null means no palette button
		// is selected.
		Enumeration buttons = this.group.getElements();
		while (buttons.hasMoreElements())
		{
			AbstractButton button = (AbstractButton)buttons.nextElement();
			if (((button instanceof ToolbarToggleButton)) && (((ToolbarToggleButton)button).isSelected())) {
				return (ToolbarToggleButton)button;
			}
		}
		return null;
	}
	
	@Override
	public void applyColorChoice(ColorIcon icon)
	{
		ToolbarToggleButton selectedButton = getSelectedButton();
		Color color = icon.getColor();
	    // A null color leaves the buttons and settings untouched.
	    if (color == null)
	    {
	      return;
	    }
	    // The selected button takes the icon's color and label, so saveColorsToTheme picks the new
	    // color up from it.
	    selectedButton.setBackground(icon.getColor());
	    selectedButton.setToolTipText(icon.getLabel());
		if (this.settings.kind == 113)
		{
			Preferences.instance.border.configure((byte)1, color, (byte)0, null, null, null, (byte)0, null, null, 0);
			saveColorsToTheme();
			return;
		}
		// Unlike actionPerformed, kind 50 here builds a new Border2 for the scene instead of
		// reconfiguring ColorPresetPanel.currentPreset.
		if (this.settings.kind == 50)
		{
			Border2 border = new Border2();
			border.configure((byte)1, color, (byte)0, null, null, null, (byte)0, null, null, 0);
			TileCell.mainView.getScene().setBackgroundStyle(border);
			
			TileCell.repaintAll();
			TileCell.mainView.setBackground(icon.getColor());
			this.settings.closeItems();
		}
		saveColorsToTheme();
	}
	
	@Override
	public void addColorButton(GridBagConstraints gbc, Color color)
	{
		// This overwrites gbc's position, so a caller that reuses gbc must set it again
		// afterwards, as initButtons does for the arrow.
		gbc.gridx = 0;
		gbc.gridy = 0;
		this.blackButton = new ToolbarToggleButton();
		this.blackButton.setBackground(color);
		this.blackButton.addActionListener(this);
		this.blackButton.setName(strings[8]);
		this.group.add(this.blackButton);
		add(this.blackButton, gbc);
		// Black becomes the group's first selection, which getSelectedButton and saveColors report
		// until another button is selected.
		this.blackButton.setSelected(true);
	}
	
	void saveColorsToTheme()
	{
		// The colors and the selected index go into static fields, so they are shared across
		// instances with the same kind of owner. The owner is then refreshed to show them.
		if ((this.settings instanceof GradientMenu))
		{
			GradientMenu.foregroundColor = this.blackButton.getBackground();
			GradientMenu.redColor = this.redButton.getBackground();
			GradientMenu.blueColor = this.blueButton.getBackground();
			GradientMenu.greenColor = this.greenButton.getBackground();
			GradientMenu.yellowColor = this.yellowButton.getBackground();
			// saveColors yields 1 to 6 for the selected button, or 0 when none is selected.
			GradientMenu.fillType = saveColors();
			((GradientMenu)this.settings).refreshSections();
			((GradientMenu)this.settings).applyState();
		}
		else if ((this.settings instanceof ColorPresetPanel))
		{
			ColorPresetPanel.blackColor = this.blackButton.getBackground();
			ColorPresetPanel.redColor = this.redButton.getBackground();
			ColorPresetPanel.blueColor = this.blueButton.getBackground();
			ColorPresetPanel.greenColor = this.greenButton.getBackground();
			ColorPresetPanel.yellowColor = this.yellowButton.getBackground();
			ColorPresetPanel.firstMode = saveColors();
			((ColorPresetPanel)this.settings).refreshControls();
			((ColorPresetPanel)this.settings).applyModes();
		}
	}
	
	@Override
	public void restoreColors()
	{
		// Mirrors saveColorsToTheme by copying the static colors back onto the buttons. The
		// selected index is not restored here.
		if ((this.settings instanceof GradientMenu))
		{
			this.blackButton.setBackground(GradientMenu.foregroundColor);
			this.redButton.setBackground(GradientMenu.redColor);
			this.blueButton.setBackground(GradientMenu.blueColor);
			this.greenButton.setBackground(GradientMenu.greenColor);
			this.yellowButton.setBackground(GradientMenu.yellowColor);
		}
		if ((this.settings instanceof ColorPresetPanel))
		{
			this.blackButton.setBackground(ColorPresetPanel.blackColor);
			this.redButton.setBackground(ColorPresetPanel.redColor);
			this.blueButton.setBackground(ColorPresetPanel.blueColor);
			this.greenButton.setBackground(ColorPresetPanel.greenColor);
			this.yellowButton.setBackground(ColorPresetPanel.yellowColor);
		}
	}
	
	/** Returns the 1-based index of the selected button, or 0 if none is selected. */
	private byte saveColors()
	{
		// The checks follow the numbering also used by selectButton: black 1, red 2, blue 3, green
		// 4, yellow 5, clear 6. The first selected button in that order wins.
		if (this.blackButton.isSelected()) {
			return 1;
		}
		if (this.redButton.isSelected()) {
			return 2;
		}
		if (this.blueButton.isSelected()) {
			return 3;
		}
		if (this.greenButton.isSelected()) {
			return 4;
		}
		if (this.yellowButton.isSelected()) {
			return 5;
		}
		if (this.whiteButton.isSelected()) {
			return 6;
		}
		return 0;
	}
	
	public void selectButton(byte index)
	{
		// Only the chosen button is selected and given a 2-pixel black border, or a lowered bevel
		// (BevelBorder type 1) for the clear button. Other borders are left as they were, and
		// indexes outside 1 to 6, including 0, change nothing.
		switch (index)
		{
		case 1: 
			this.blackButton.setSelected(true);
			this.blackButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			break;
		case 2: 
			this.redButton.setSelected(true);
			this.redButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			break;
		case 3: 
			this.blueButton.setSelected(true);
			this.blueButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			break;
		case 4: 
			this.greenButton.setSelected(true);
			this.greenButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			break;
		case 5: 
			this.yellowButton.setSelected(true);
			this.yellowButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			break;
		case 6: 
			this.whiteButton.setSelected(true);
			this.whiteButton.setBorder(BorderFactory.createBevelBorder(1));
			break;
		}
	}
	
	/** Deselects all buttons and resets their borders. */
	public void getSelectedIndex()
	{
		// Every button goes back to the gray 1-pixel border that the clear button gets in
		// initButtons.
		this.blackButton.setSelected(false);
		this.blackButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		this.redButton.setSelected(false);
		this.redButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		this.blueButton.setSelected(false);
		this.blueButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		this.greenButton.setSelected(false);
		this.greenButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		this.yellowButton.setSelected(false);
		this.yellowButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		this.whiteButton.setSelected(false);
		this.whiteButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
	}
}
