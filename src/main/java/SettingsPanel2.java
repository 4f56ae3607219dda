/*
 * Shows six gradient swatch buttons in one button group, plus an edit button, and keeps them in
 * step with the preset gradients of the PopupMenuBase passed in. The constructor builds the grid
 * once, arranged in rows or columns by that menu's orientation. Clicking a swatch applies its
 * gradient to a target picked by the menu's kind, and then applySelection copies all six swatches
 * into the menu's static presets; updatePreviews copies the other way. The selection is exchanged
 * as a number from 1 to 6 through selectedIndex and selectPreset, and selectedIndex uses 0 for
 * none.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class SettingsPanel2 extends BaseComponent implements ActionListener {

	private static final long serialVersionUID = -1260721429180865091L;

	/**
	 * The six swatch fields are paired by position with the presets written in applySelection and
	 * read in updatePreviews, and with the numbers 1 to 6 in selectedIndex and selectPreset.
	 * Reordering them in one of these places means reordering them in all of them.
	 */
	private GradientIcon primaryButton;

	private GradientIcon secondaryButton;

	private GradientIcon tertiaryButton;

	private GradientIcon quaternaryButton;

	private GradientIcon redYellowButton;

	private GradientIcon redYellowFadeButton;
	
	private ButtonGroup buttonGroup;
	
	/**
	 * Opens the gradient editor for the selected swatch. It is not in the button group, so it
	 * never counts as a selection.
	 */
	private JButton iconButton;

	/**
	 * Its concrete type decides which static presets are touched, its orientation decides the grid
	 * shape, and its kind decides where a clicked swatch is applied.
	 */
	private PopupMenuBase game;
	
	private static final String[] strings;
	// Strings are stored XOR-encoded with a repeating five-value key.
	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		// Each char is rewritten in place with the mask picked by its position modulo 5, so a
		// string's sixth char reuses the first mask. The interned results serve below as component
		// names, resource paths and an action command.
		for (int decodedChar = 0; decodedChar < encoded.length; decodedChar++) {
			char[] encodedArray = encoded[decodedChar].toCharArray();
			for (int modifValue = 0; modifValue < encodedArray.length; modifValue++) {
				int decodedMask;
				switch (modifValue % 5) {
				case 0:
					decodedMask = 100;
					break;
				case 1:
					decodedMask = 76;
					break;
				case 2:
					decodedMask = 93;
					break;
				case 3:
					decodedMask = 42;
					break;
				default:
					decodedMask = 13;
					break;
				}
				encodedArray[modifValue] = (char) (encodedArray[modifValue] ^ decodedMask);
			}
			decoded[decodedChar] = new String(encodedArray).intern();
		}
		strings = decoded;
	}
	
	public SettingsPanel2(PopupMenuBase game) {
		this.game = game;
		buildLayout();
	}
	
	/**
	 * Reuses one GridBagConstraints for every cell and changes only its grid position between
	 * adds; this works because GridBagLayout keeps a copy of the constraints at each add. For
	 * ORIENTATION_X the swatches fill (0,0), (1,0), (2,0), then (0,1), (1,1), (2,1), and the edit
	 * button sits at column 3 spanning two rows. For ORIENTATION_Y the swatches run down columns 0
	 * and 1 over rows 0 to 2, and the edit button sits at row 3 spanning two columns.
	 */
	void buildLayout() {
		int i = 0;
		this.setLayout(new GridBagLayout());
		this.buttonGroup = new ButtonGroup();
		GridBagConstraints const2 = new GridBagConstraints();
		const2.anchor = 1024;
		const2.insets = new Insets(1, 1, 1, 1);
		const2.gridx = i;
		const2.gridy = i;
		// The first four swatches get a two-stop black-to-white gradient and differ only in the
		// type byte passed last, 1 to 4.
		float[] fraction = new float[2];
		fraction[0] = 0.0F;
		fraction[1] = 1.0F;
		Color[] colors;
		colors = new Color[2];
		colors[0] = Color.black;
		colors[1] = Color.white;
		
		this.primaryButton = new GradientIcon(fraction, colors, (byte)1);
		this.primaryButton.addActionListener(this);
		this.primaryButton.setName(strings[7]);
		this.buttonGroup.add(this.primaryButton);
		this.add(this.primaryButton, const2);
		// With the first swatch selected from the start, selectedIndex returns 1 until another
		// swatch is picked.
		this.primaryButton.setSelected(true);
		
		if (
				this.game.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			const2.gridx = 1;
			const2.gridy = i;
		} else if (
				this.game.getOrientation() == PopupMenuBase.ORIENTATION_Y)
		{
			const2.gridx = i;
			const2.gridy = 1;
		}
		float[] fraction1 = new float[2];
		fraction1[0] = 0.0F;
		fraction1[1] = 1.0F;
		
		Color[] color1 = new Color[2];
		color1[0] = Color.black;
		color1[1] = Color.white;
		
		this.secondaryButton = new GradientIcon(fraction1, color1, (byte)2);
		this.secondaryButton.addActionListener(this);
		this.secondaryButton.setName(strings[6]);
		this.buttonGroup.add(this.secondaryButton);
		this.add(this.secondaryButton, const2);
		if (
				this.game.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			const2.gridx = 2;
			const2.gridy = i;
		} else if (
				this.game.getOrientation() == PopupMenuBase.ORIENTATION_Y)
		{
			const2.gridx = i;
			const2.gridy = 2;
		}
		float[] fraction2 = new float[2];
		fraction2[0] = 0.0F;
		fraction2[1] = 1.0F;
		Color[] color2 = new Color[2];
		color2[0] = Color.black;
		color2[1] =
				Color.white;
		
		this.tertiaryButton = new GradientIcon(fraction2, color2, (byte)3);
		this.tertiaryButton.setOpaque(true);
		this.tertiaryButton.addActionListener(this);
		this.tertiaryButton.setName(strings[4]);
		this.buttonGroup.add(this.tertiaryButton);
		this.add(this.tertiaryButton, const2);
		if (
				this.game.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			const2.gridx = i;
			const2.gridy = 1;
		} else if (
				this.game.getOrientation() == PopupMenuBase.ORIENTATION_Y)
		{
			const2.gridx = 1;
			const2.gridy = i;
		}
		float[] fraction3 = new float[2];
		fraction3[0] = 0.0F;
		fraction3[1] = 1.0F;
		Color[] color3 = new Color[2];
		color3[0] = Color.black;
		color3[1] =
				Color.white;
		
		this.quaternaryButton = new GradientIcon(fraction3, color3, (byte)4);
		this.quaternaryButton.addActionListener(this);
		this.quaternaryButton.setName(strings[8]);
		this.buttonGroup.add(this.quaternaryButton);
		this.add(this.quaternaryButton, const2);
		// The fifth swatch sits at (1,1) in both orientations, a cell both arrangements use, so no
		// orientation test is needed here.
		const2.gridx = 1;
		const2.gridy = 1;
		
		// Three stops at 0, 0.5 and 1 put red exactly midway between black and yellow, and
		// configure later receives 3 as this swatch's stop count.
		float[] fraction4 = new float[3];
		fraction4[0] =
				0.0F;
		fraction4[1] = 0.5F;
		fraction4[2] = 1.0F;
		
		Color[] color4 = new Color[3];
		color4[0] = Color.black;
		color4[1] =
				Color.red;
		color4[2] = Color.yellow;
		
		this.redYellowButton = new GradientIcon(fraction4, color4, (byte)4);
		this.redYellowButton.addActionListener(this);
		this.redYellowButton.setName(strings[5]);
		this.buttonGroup.add(this.redYellowButton);
		this.add(this.redYellowButton, const2);
		if (
				this.game.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			const2.gridx = 2;
			const2.gridy = 1;
		} else if (
				this.game.getOrientation() == PopupMenuBase.ORIENTATION_Y)
		{
			const2.gridx = 1;
			const2.gridy = 2;
		}
		// The sixth swatch runs from red to yellow and back to red, so both ends match.
		float[] fraction5 = new float[3];
		fraction5[0] = 0.0F;
		fraction5[1] = 0.5F;
		fraction5[2] = 1.0F;
		
		Color[] color5 = new Color[3];
		color5[0] = Color.red;
		color5[1] =
				Color.yellow;
		color5[2] = Color.red;
		
		this.redYellowFadeButton = new GradientIcon(fraction5, color5, (byte)1);
		this.redYellowFadeButton.addActionListener(this);
		this.redYellowFadeButton.setName(strings[2]);
		this.buttonGroup.add(this.redYellowFadeButton);
		this.add(this.redYellowFadeButton, const2);
		// The edit button's icon path and size depend on orientation: a 14 by 41 strip spanning
		// both rows beside the grid for ORIENTATION_X, or a 41 by 14 strip spanning both columns
		// below it for ORIENTATION_Y.
		URL url = null;
		if (
				this.game.getOrientation() == PopupMenuBase.ORIENTATION_X) {
			url =  this.getClass().getResource(strings[1]);
			this.iconButton = new JButton(new ImageIcon(url));
			this.iconButton.setOpaque(true);
			this.iconButton.setPreferredSize(new Dimension(14, 41));
			// Both branches set the same action command, but actionPerformed recognizes this
			// button by comparing the event source instead.
			this.iconButton.setActionCommand(strings[0]);
			this.iconButton.addActionListener(this);
			const2.gridx = 3;
			const2.gridy = i;
			const2.gridheight = 2;
		} else if (this.game.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
			
			url =  this.getClass().getResource(strings[3]);
			this.iconButton = new JButton(new ImageIcon(url));
			this.iconButton.setOpaque(true);
			this.iconButton.setPreferredSize(new Dimension(41, 14));
			this.iconButton.setActionCommand(strings[0]);
			this.iconButton.addActionListener(this);
			const2.gridx = i;
			const2.gridy = 3;
			const2.gridwidth = 2;
		}
		this.add(this.iconButton, const2);
		
		// Only the six swatches get a DoubleClickListener3 built with this panel; the edit button
		// does not.
		this.attachMouseHandler(this.primaryButton);
		this.attachMouseHandler(this.secondaryButton);
		this.attachMouseHandler(this.tertiaryButton);
		this.attachMouseHandler(this.quaternaryButton);
		this.attachMouseHandler(this.redYellowButton);
		this.attachMouseHandler(this.redYellowFadeButton);
	}
	
	static JButton getIconButton(SettingsPanel2 panel) {
		return panel.iconButton;
	}
	
	private void attachMouseHandler(GradientIcon button) {
		button.addMouseListener(new DoubleClickListener3(this));
	}
	
	/**
	 * The required update hook does nothing here; swatch previews change only through
	 * updatePreviews.
	 */
	@Override
	public void update() {
	}
	
	/**
	 * The edit button opens a GradientEditorDialog on the selected swatch, which is null when none
	 * is selected, and then shows the menu and runs applySelection once setVisible returns. Any
	 * other source is cast to GradientIcon, which holds because the only components this class
	 * registers itself on are the six swatches and the edit button. The clicked swatch's type,
	 * colors, stops and stop count go to the target chosen by kind. applySelection then runs
	 * whether or not a kind matched.
	 */
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		boolean isEdit = e.getSource() == this.iconButton;
		if (isEdit) {
			new GradientEditorDialog(null, this.getSelectedButton(), this.game).setVisible(true);
			this.game.setVisible(true);
			this.applySelection();
		}else {
			// The menu kind decides where the clicked gradient is applied.
			if (this.game.kind == 113) {
				// For kind 113 the gradient goes into the border held by Preferences.instance, and
				// nothing is repainted here.
				Preferences.instance.border.configure(
						(byte)4, 
						null, 
						(byte)0, 
						null, 
						null, 
						null, 
						((GradientIcon)e.getSource()).getType(), 
						((GradientIcon)e.getSource()).getColors(), 
						((GradientIcon)e.getSource()).getFractions(), 
						((GradientIcon)e.getSource()).getFractions().length);
				
			}
			else if (this.game.kind == 50) {
				// For kind 50 the gradient goes into the current preset, which is then set as the
				// scene background of TileCell.mainView before all cells are repainted. configure
				// must come first so the scene gets the new values.
				ColorPresetPanel.currentPreset.configure(
						(byte)4,
						null, 
						(byte)0, 
						null, 
						null, 
						null, 
						((GradientIcon)e.getSource()).getType(), 
						((GradientIcon)e.getSource()).getColors(), 
						((GradientIcon)e.getSource()).getFractions(),
						((GradientIcon)e.getSource()).getFractions().length);
				TileCell.mainView.getScene().setBackgroundStyle(ColorPresetPanel.currentPreset);
				TileCell.repaintAll();
			}
		
			this.applySelection();
		}
	}
	
	/**
	 * Copies all six swatches, not just the clicked one, into the static presets of the menu's
	 * concrete type, records the number from selectedIndex and asks the menu to refresh and apply.
	 * The two instanceof tests are independent, so a menu matching neither is left unchanged.
	 * Every configure call passes the same fixed leading arguments and ends with the swatch's stop
	 * count: 2 for the black-white swatches and 3 for the last two, as built.
	 */
	private void applySelection() {
		boolean gradientFlag = this.game instanceof GradientMenu;
		 if (gradientFlag) {
			 GradientMenu.presetHorizontal.configure(
					 (byte)4, 
					 null, 
					 (byte)0, 
					 null, 
					 null, 
					 null, 
					 this.primaryButton.getType(), 
					 this.primaryButton.getColors(), 
					 this.primaryButton.getFractions(), 
					 this.primaryButton.getFractions().length);
			 GradientMenu.presetVertical.configure(
					 (byte)4, 
					 null, 
					 (byte)0, 
					 null, 
					 null, 
					 null, 
					 this.secondaryButton.getType(), 
					 this.secondaryButton.getColors(), 
					 this.secondaryButton.getFractions(), 
					 this.secondaryButton.getFractions().length);
			 GradientMenu.presetDiagonal.configure(
					 (byte)4, 
					 null, 
					 (byte)0, 
					 null, 
					 null, 
					 null, 
					 this.tertiaryButton.getType(), 
					 this.tertiaryButton.getColors(), 
					 this.tertiaryButton.getFractions(), 
					 this.tertiaryButton.getFractions().length);
			 GradientMenu.presetReverseDiagonal.configure(
					 (byte)4, 
					 null, 
					 (byte)0, 
					 null, 
					 null, 
					 null, 
					 this.quaternaryButton.getType(), 
					 this.quaternaryButton.getColors(), 
					 this.quaternaryButton.getFractions(), 
					 this.quaternaryButton.getFractions().length);
			 GradientMenu.presetRainbow.configure(
					 (byte)4, 
					 null,
					 (byte)0, 
					 null, 
					 null, 
					 null, 
					 this.redYellowButton.getType(), 
					 this.redYellowButton.getColors(), 
					 this.redYellowButton.getFractions(),
					 this.redYellowButton.getFractions().length);
			 GradientMenu.presetWarm.configure((byte)4, null, (byte)0, null, null, null, this.redYellowFadeButton.getType(), this.redYellowFadeButton.getColors(), this.redYellowFadeButton.getFractions(), this.redYellowFadeButton.getFractions().length);
			 // With the fifth swatch selected this stores 5, and with none selected it stores 0;
			 // the refresh and apply calls run after all six presets and this number are in place.
			 GradientMenu.gradientType = this.selectedIndex();
			 ((GradientMenu)this.game).refreshSections();
			 ((GradientMenu)this.game).applyState();
		 }
		 
		boolean colorPresetFlag = this.game instanceof ColorPresetPanel;
		if (colorPresetFlag) {
			ColorPresetPanel.linearPresetA.configure((byte)4, null, (byte)0, null, null, null, this.primaryButton.getType(), this.primaryButton.getColors(), this.primaryButton.getFractions(), this.primaryButton.getFractions().length);
			ColorPresetPanel.linearPresetB.configure((byte)4, null, (byte)0, null, null, null, this.secondaryButton.getType(), this.secondaryButton.getColors(), this.secondaryButton.getFractions(), this.secondaryButton.getFractions().length);
			ColorPresetPanel.linearPresetC.configure((byte)4, null, (byte)0, null, null, null, this.tertiaryButton.getType(), this.tertiaryButton.getColors(), this.tertiaryButton.getFractions(), this.tertiaryButton.getFractions().length);
			ColorPresetPanel.linearPresetD.configure((byte)4, null, (byte)0, null, null, null, this.quaternaryButton.getType(), this.quaternaryButton.getColors(), this.quaternaryButton.getFractions(), this.quaternaryButton.getFractions().length);
			ColorPresetPanel.triPresetA.configure((byte)4, null, (byte)0, null, null, null, this.redYellowButton.getType(), this.redYellowButton.getColors(), this.redYellowButton.getFractions(), this.redYellowButton.getFractions().length);
			ColorPresetPanel.triPresetB.configure((byte)4, null, (byte)0, null, null, null, this.redYellowFadeButton.getType(), this.redYellowFadeButton.getColors(), this.redYellowFadeButton.getFractions(), this.redYellowFadeButton.getFractions().length);
			ColorPresetPanel.secondMode = this.selectedIndex();
			((ColorPresetPanel)this.game).refreshControls();
			((ColorPresetPanel)this.game).applyModes();
		}
	 }
	 
	 /**
	  * Reverses applySelection: it reads fractions, colors and direction from each preset back
	  * into the swatch at the same position, so the swatches show what the presets currently hold.
	  */
	 public void updatePreviews() {
		 boolean flag = this.game instanceof GradientMenu;
		if (flag) {
			this.primaryButton.setGradient(GradientMenu.presetHorizontal.getFractions(), GradientMenu.presetHorizontal.getColors(), GradientMenu.presetHorizontal.getDirection());
			this.secondaryButton.setGradient(GradientMenu.presetVertical.getFractions(), GradientMenu.presetVertical.getColors(), GradientMenu.presetVertical.getDirection());
			this.tertiaryButton.setGradient(GradientMenu.presetDiagonal.getFractions(), GradientMenu.presetDiagonal.getColors(), GradientMenu.presetDiagonal.getDirection());
			this.quaternaryButton.setGradient(GradientMenu.presetReverseDiagonal.getFractions(), GradientMenu.presetReverseDiagonal.getColors(), GradientMenu.presetReverseDiagonal.getDirection());
			this.redYellowButton.setGradient(GradientMenu.presetRainbow.getFractions(), GradientMenu.presetRainbow.getColors(), GradientMenu.presetRainbow.getDirection());
			this.redYellowFadeButton.setGradient(GradientMenu.presetWarm.getFractions(), GradientMenu.presetWarm.getColors(), GradientMenu.presetWarm.getDirection());
		}
		boolean flag1 = this.game instanceof ColorPresetPanel;
		if (flag1) {
			this.primaryButton.setGradient(ColorPresetPanel.linearPresetA.getFractions(), ColorPresetPanel.linearPresetA.getColors(), ColorPresetPanel.linearPresetA.getDirection());
			this.secondaryButton.setGradient(ColorPresetPanel.linearPresetB.getFractions(), ColorPresetPanel.linearPresetB.getColors(), ColorPresetPanel.linearPresetB.getDirection());
			this.tertiaryButton.setGradient(ColorPresetPanel.linearPresetC.getFractions(), ColorPresetPanel.linearPresetC.getColors(), ColorPresetPanel.linearPresetC.getDirection());
			this.quaternaryButton.setGradient(ColorPresetPanel.linearPresetD.getFractions(), ColorPresetPanel.linearPresetD.getColors(), ColorPresetPanel.linearPresetD.getDirection());
			this.redYellowButton.setGradient(ColorPresetPanel.triPresetA.getFractions(), ColorPresetPanel.triPresetA.getColors(), ColorPresetPanel.triPresetA.getDirection());
			this.redYellowFadeButton.setGradient(ColorPresetPanel.triPresetB.getFractions(), ColorPresetPanel.triPresetB.getColors(), ColorPresetPanel.triPresetB.getDirection());
		}
	 }
	 
	 /**
	  * Checks the swatches in fixed order and returns the position of the first selected one, 1 to
	  * 6, or 0 when none is selected; for example, a selected redYellowFadeButton gives 6.
	  */
	 private byte selectedIndex() {
		 boolean flag = this.primaryButton.isSelected();
		 if (flag) {
			 return (byte)1;
		 }
		boolean flag2 = this.secondaryButton.isSelected();
		if (flag2) {
			return (byte)2;
		}
		boolean flag3 = this.tertiaryButton.isSelected();
		if (flag3) {
			return (byte)3;
		}
		boolean flag4 = this.quaternaryButton.isSelected();
		if (flag4) {
			return (byte)4;
		}
		boolean flag5 = this.redYellowButton.isSelected();
		if (flag5) {
			return (byte)5;
		}
		boolean flag6 = this.redYellowFadeButton.isSelected();
		if (flag6) {
			return (byte)6;
		}
		return (byte)0;
	 }
	 
	 /**
	  * Selects the swatch for a number from 1 to 6 and gives it a 2-pixel black border, while any
	  * other value, including 0, changes nothing. The other swatches keep their borders;
	  * clearSelection is what resets all six to a 1-pixel gray border.
	  */
	 public void selectPreset(byte preset) {
		 switch (preset) {
		 case 1:
			 this.primaryButton.setSelected(true);
			 this.primaryButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			 break;
		 	
		 case 2:
			 this.secondaryButton.setSelected(true);
			 this.secondaryButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			 break;
		 case 3:
			 this.tertiaryButton.setSelected(true);
			 this.tertiaryButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			 break;
		 case 4:
			 this.quaternaryButton.setSelected(true);
			 this.quaternaryButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			 break;
		 case 5:
			 this.redYellowButton.setSelected(true);
			 this.redYellowButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			 break;
		 case 6:
			 this.redYellowFadeButton.setSelected(true);
			 this.redYellowFadeButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
		 }
	}
	 
	 /**
	  * Walks the button group, which this class fills only with the six swatches, so every element
	  * casts to GradientIcon. It returns the first selected one, or null when none is, and
	  * actionPerformed hands that result to the editor dialog.
	  */
	 public GradientIcon getSelectedButton() {
		 Enumeration<AbstractButton> buttons = this.buttonGroup.getElements();
		 
		while (buttons.hasMoreElements()) {
			GradientIcon button = (GradientIcon)buttons.nextElement();
			if (button.isSelected()) {
				return button;
			}
		}
		return null;
	}
	 
	 /**
	  * Calls setSelected(false) on each swatch and resets every border to 1-pixel gray, removing
	  * the highlight that selectPreset adds.
	  */
	 public void clearSelection() {
		this.primaryButton.setSelected(false);
		this.primaryButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		this.secondaryButton.setSelected(false);
		this.secondaryButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		this.tertiaryButton.setSelected(false);
		this.tertiaryButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		this.quaternaryButton.setSelected(false);
		this.quaternaryButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		this.redYellowButton.setSelected(false);
		this.redYellowButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		this.redYellowFadeButton.setSelected(false);
		this.redYellowFadeButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
	}
}
