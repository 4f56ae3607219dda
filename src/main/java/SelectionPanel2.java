/*
 * Holds six brush presets in one button group, plus a settings button, and keeps them in step with
 * preset slots that the owning menu holds statically. The constructor stores the menu and lays the
 * buttons out in a three-by-two or two-by-three grid, depending on the menu's orientation. A
 * preset click applies that preset to a target chosen by the menu's kind, and saveSelection then
 * copies all six presets and the chosen index into the menu's slots; refreshButtons copies in the
 * other direction. Many branches run only while ColorSettingsDialog.mirrored is false.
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class SelectionPanel2 extends BaseComponent implements ActionListener {

	private static final long serialVersionUID = 6372177609415248887L;

	/**
	 * Slot order 1 to 6: saveSelection, refreshButtons, getSelectedIndex and setSelection all map
	 * preset n to slot n of the menu's static presets.
	 */
	private BrushPreset preset1;
	private BrushPreset preset2;
	private BrushPreset preset3;
	private BrushPreset preset4;
	private BrushPreset preset5;
	private BrushPreset preset6;

	/**
	 * Lets at most one preset be selected; getSelectedButton and getSelectedIndex read the choice
	 * from here.
	 */
	private ButtonGroup bgroup;
	/**
	 * actionPerformed tells this button apart from the presets by event source; layoutGUI builds
	 * it only for the X or Y orientation.
	 */
	private JButton button;

	/**
	 * The menu's orientation picks the layout, its kind picks what a preset click configures, and
	 * its runtime type (GradientMenu or ColorPresetPanel) picks which static presets saveSelection
	 * and refreshButtons use.
	 */
	private PopupMenuBase settings;

	public SelectionPanel2(PopupMenuBase settings) {

		this.settings = settings;

		layoutGUI();
	}

	/**
	 * Builds user interface for this component.
	 */
	void layoutGUI() {

		// Every orientation branch below is gated on this value, so with mirrored set only the
		// fixed cell for preset 5 moves the constraints.
		boolean jj = !ColorSettingsDialog.mirrored;
		
		setLayout(new GridBagLayout());
		bgroup = new ButtonGroup();

		GridBagConstraints g = new GridBagConstraints();
		// One constraints object is reused for every cell, so each add takes whatever gridx and
		// gridy were set last.
		g.anchor = GridBagConstraints.ABOVE_BASELINE;
		g.insets = new Insets(1, 1, 1, 1);

		// start with top left panel
		g.gridx = 0;
		g.gridy = 0;

		preset1 = new BrushPreset((byte) 1, 0.5f, 50,
			(byte) 1, Color.BLACK, Color.WHITE);
		preset1.addActionListener(this);
		preset1.setName(strings[8]);
		bgroup.add(preset1);
		add(preset1, g);
		// Preset 1 starts selected, so getSelectedIndex reports 1 until another preset is picked.
		preset1.setSelected(true);

		if (jj) {
			
			// With ORIENTATION_X the presets fill row 0 at columns 0 to 2, then row 1; with
			// ORIENTATION_Y they fill column 0 at rows 0 to 2, then column 1. For example, preset
			// 3 lands at (2,0) for X and at (0,2) for Y.
			if (settings.getOrientation() == PopupMenuBase.ORIENTATION_X) {
				if (jj) {
					g.gridx = 1;
					g.gridy = 0;
				}
			}
			if (jj) {
				if (settings.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
					g.gridx = 0;
					g.gridy = 1;
				}
			}
		}
			
		preset2 = new BrushPreset((byte) 2, 0.5f, 50, (byte) 1,
			Color.BLACK, Color.WHITE);
		preset2.addActionListener(this);
		preset2.setName(strings[7]);
		bgroup.add(preset2);
		add(preset2, g);
		
		if (jj) {
		
			if (settings.getOrientation() == PopupMenuBase.ORIENTATION_X) {
				if (jj) {
					g.gridx = 2;
					g.gridy = 0;
				}
			}
			
			if (jj) {
				if (settings.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
					g.gridx = 0;
					g.gridy = 2;
				}
			}
		}
		
		preset3 = new BrushPreset((byte) 3, 0.5f, 50, (byte) 1,
			Color.BLACK, Color.WHITE);
		preset3.setOpaque(true);
		preset3.addActionListener(this);
		preset3.setName(strings[4]);
		bgroup.add(preset3);
		add(preset3, g);
		
		if (jj) {
		
			if (settings.getOrientation() == PopupMenuBase.ORIENTATION_X) {
				if (jj) {
					g.gridx = 0;
					g.gridy = 1;
				}
			}
			if (jj) {
				if (settings.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
					g.gridx = 1;
					g.gridy = 0;
				}
			}
		}
		
		preset4 = new BrushPreset((byte) 4, 0.5f, 50, (byte) 1,
			Color.BLACK, Color.WHITE);
		preset4.addActionListener(this);
		preset4.setName(strings[6]);
		bgroup.add(preset4);
		add(preset4, g);
		
		// The centre cell (1,1) is correct for both orientations, so preset 5 needs no branch.
		g.gridx = 1;
		g.gridy = 1;
		
		preset5 = new BrushPreset((byte) 5, 0.5f, 50, (byte) 1,
			Color.BLACK, Color.WHITE);
		preset5.addActionListener(this);
		preset5.setName(strings[2]);
		bgroup.add(preset5);
		add(preset5, g);
		
		if (jj) {
			
			if (settings.getOrientation() == PopupMenuBase.ORIENTATION_X) {
				if (jj) {
					g.gridx = 2;
					g.gridy = 1;
				}
			}
			
			if (jj) {
				if (settings.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
					g.gridx = 1;
					g.gridy = 2;
				}
			}
		}
		
		preset6 = new BrushPreset((byte) 6, 0.5f, 50, (byte) 1,
			Color.BLACK, Color.WHITE);
		preset6.addActionListener(this);
		preset6.setName(strings[5]);
		bgroup.add(preset6);
		add(preset6, g);
		
		// button that opens the settings dialog
		if (jj) {
		
			if (settings.getOrientation() == PopupMenuBase.ORIENTATION_X) {
				if (jj) {
					// Horizontal layout: a narrow 14 by 41 button at column 3, spanning both rows
					// to the right of the three-column grid.
					final URL url = getClass().getResource(strings[1]);
					button = new JButton(new ImageIcon(url));
					button.setOpaque(true);
					button.setPreferredSize(new Dimension(14, 41));
					button.setActionCommand(strings[0]);
					button.addActionListener(this);
					g.gridx = 3;
					g.gridy = 0;
					g.gridheight = 2;
				}
			}
			if (jj) {
				if (settings.getOrientation() == PopupMenuBase.ORIENTATION_Y) {
					// Vertical layout: a flat 41 by 14 button at row 3, spanning both columns
					// below the three-row grid.
					final URL url = getClass().getResource(strings[3]);
					button = new JButton(new ImageIcon(url));
					button.setOpaque(true);
					button.setPreferredSize(new Dimension(41, 14));
					button.setActionCommand(strings[0]);
					button.addActionListener(this);
					g.gridx = 0;
					g.gridy = 3;
					g.gridwidth = 2;
				}
			}
		}
			
		add(button, g);
		
		addMouseHandler(preset1);
		addMouseHandler(preset2);
		addMouseHandler(preset3);
		addMouseHandler(preset4);
		addMouseHandler(preset5);
		addMouseHandler(preset6);
		
		
		if (PopupMenuBase.popupCount != 0) {
			ColorSettingsDialog.mirrored = jj;
		}
	}

	/**
	 * Each preset gets its own DialogClickAdapter bound to this panel, alongside the action
	 * listener.
	 */
	private void addMouseHandler(BrushPreset component) {
		component.addMouseListener(new DialogClickAdapter(this));
	}

	@Override
	public void update() {
		
	}
	
	/**
	 * For the settings button, opens a dialog for the selected preset. For a preset, copies its
	 * size, colors and brush settings into a target picked by settings.kind: 113 configures
	 * Preferences.instance.border, and 50 configures ColorPresetPanel.currentPreset and restyles
	 * the scene. Any other kind does nothing on a preset click.
	 */
	public void actionPerformed(ActionEvent e) {

		boolean jj = !ColorSettingsDialog.mirrored;
		
		boolean advanced = e.getSource() == button;
		
		if (jj) {
			if (advanced) {
				// the kind of the owning menu decides which dialog opens
				if (settings.kind == 113) {
					// Both dialogs receive a null owner, the preset from getSelectedButton (null
					// if none is selected) and the group.
					new ColorSettingsDialog2(null, getSelectedButton(),
						bgroup).setVisible(true);
				}
				if (jj) {
					if (settings.kind == 50) {
						new ColorSettingsDialog(null, getSelectedButton(),
							bgroup).setVisible(true);
					}
				}
				// Shows the menu again and writes all presets back, then returns so the preset
				// handling below never sees the button.
				settings.setVisible(true);
				saveSelection();
				if (jj) return;
			}
			if (jj) {
				if (settings.kind == 113) {

					// The cast holds because the button path has already returned, so only a
					// preset can be the source here.
					BrushPreset source = (BrushPreset) e.getSource();

					// Only the size and the two colors vary; the other arguments are the same for
					// every preset. configureBrush then takes opacity, spacing passed twice, and
					// density.
					Preferences.instance.border.configure(
						(byte) 2, null,
						source.getBrushSize(), source.getForegroundColor(),
						source.getBackgroundColor(), null, (byte) 0, null, null, 0);
					Preferences.instance.border.configureBrush(source.getOpacity(),
						source.getSpacing(), source.getSpacing(), source.getDensity());
					// Writes all six presets back, not only the clicked one, so the menu's slots
					// and its index match the panel.
					saveSelection();
					if (jj) return;
				}
			}
		}
		
		if (jj) {
			if (settings.kind == 50) {
				
				BrushPreset p = (BrushPreset) e.getSource();

				// The same copy as the kind 113 path, but into the shared current preset, which
				// then becomes the scene's background style before TileCell.repaintAll runs.
				ColorPresetPanel.currentPreset.configure(
					(byte) 2, null, p.getBrushSize(),
					p.getForegroundColor(), p.getBackgroundColor(), null, (byte) 0,
					null, null, 0);
				ColorPresetPanel.currentPreset.configureBrush(p.getOpacity(),
					p.getSpacing(), p.getSpacing(), p.getDensity());
				TileCell.mainView.getScene().setBackgroundStyle(
					ColorPresetPanel.currentPreset);

				TileCell.repaintAll();
				saveSelection();
			}
		}
	}

	/**
	 * Copies the six presets into the owning menu's static slots, records the selected index there
	 * and asks the menu to refresh. A GradientMenu gets size and colors only, in presetSolidBlack
	 * through presetSolidWhite plus paintType. A ColorPresetPanel also gets opacity, spacing and
	 * density, in radialPresetA through radialPresetF plus thirdMode.
	 */
	private void saveSelection() {

		boolean jj = !ColorSettingsDialog.mirrored;

		boolean ii = settings instanceof GradientMenu;

		if (jj) {
			if (ii) {
			
				GradientMenu.presetSolidBlack.configure(
					(byte) 2, null,
					preset1.getBrushSize(), preset1.getForegroundColor(),
					preset1.getBackgroundColor(), null, (byte) 0, null, null, 0);
				GradientMenu.presetSolidDark.configure(
					(byte) 2, null,
					preset2.getBrushSize(), preset2.getForegroundColor(),
					preset2.getBackgroundColor(), null, (byte) 0, null, null, 0);
				GradientMenu.presetSolidMid.configure(
					(byte) 2, null,
					preset3.getBrushSize(), preset3.getForegroundColor(),
					preset3.getBackgroundColor(), null, (byte) 0, null, null, 0);
				GradientMenu.presetSolidLight.configure(
					(byte) 2, null,
					preset4.getBrushSize(), preset4.getForegroundColor(),
					preset4.getBackgroundColor(), null, (byte) 0, null, null, 0);
				GradientMenu.presetSolidBright.configure(
					(byte) 2, null,
					preset5.getBrushSize(), preset5.getForegroundColor(),
					preset5.getBackgroundColor(), null, (byte) 0, null, null, 0);
				GradientMenu.presetSolidWhite.configure(
					(byte) 2, null,
					preset6.getBrushSize(), preset6.getForegroundColor(),
					preset6.getBackgroundColor(), null, (byte) 0, null, null, 0);
	
				// The index is 0 when no preset is selected and 1 to 6 otherwise; refreshSections
				// and applyState run only after all six slots are written.
				GradientMenu.paintType = getSelectedIndex();
				((GradientMenu) settings)
					.refreshSections();
				((GradientMenu) settings).applyState();
			}
			if (jj) {
				// Tested again so that the radial part below runs only for a ColorPresetPanel.
				ii = settings instanceof ColorPresetPanel;
			}
		}
		
		if (jj) {
			if (!ii) return;
		}
		
		ColorPresetPanel.radialPresetA.configure(
			(byte) 2, null, preset1.getBrushSize(),
			preset1.getForegroundColor(), preset1.getBackgroundColor(), null, (byte) 0,
			null, null, 0);
		ColorPresetPanel.radialPresetA.configureBrush(preset1.getOpacity(),
			preset1.getSpacing(), preset1.getSpacing(), preset1.getDensity());
		
		ColorPresetPanel.radialPresetB.configure(
			(byte) 2, null, preset2.getBrushSize(),
			preset2.getForegroundColor(), preset2.getBackgroundColor(), null, (byte) 0,
			null, null, 0);
		ColorPresetPanel.radialPresetB.configureBrush(preset2.getOpacity(),
			preset2.getSpacing(), preset2.getSpacing(), preset2.getDensity());
		
		ColorPresetPanel.radialPresetC.configure(
			(byte) 2, null, preset3.getBrushSize(),
			preset3.getForegroundColor(), preset3.getBackgroundColor(), null, (byte) 0,
			null, null, 0);
		ColorPresetPanel.radialPresetC.configureBrush(preset3.getOpacity(),
			preset3.getSpacing(), preset3.getSpacing(), preset3.getDensity());
		
		ColorPresetPanel.radialPresetD.configure(
			(byte) 2, null, preset4.getBrushSize(),
			preset4.getForegroundColor(), preset4.getBackgroundColor(), null, (byte) 0,
			null, null, 0);
		ColorPresetPanel.radialPresetD.configureBrush(preset4.getOpacity(),
			preset4.getSpacing(), preset4.getSpacing(), preset4.getDensity());
		
		ColorPresetPanel.radialPresetE.configure(
			(byte) 2, null, preset5.getBrushSize(),
			preset5.getForegroundColor(), preset5.getBackgroundColor(), null, (byte) 0,
			null, null, 0);
		ColorPresetPanel.radialPresetE.configureBrush(preset5.getOpacity(),
			preset5.getSpacing(), preset5.getSpacing(), preset5.getDensity());
		
		ColorPresetPanel.radialPresetF.configure(
			(byte) 2, null, preset6.getBrushSize(),
			preset6.getForegroundColor(), preset6.getBackgroundColor(), null, (byte) 0,
			null, null, 0);
		ColorPresetPanel.radialPresetF.configureBrush(preset6.getOpacity(),
			preset6.getSpacing(), preset6.getSpacing(), preset6.getDensity());
		
		// The index is set before refreshControls and applyModes so that both see the new value.
		ColorPresetPanel.thirdMode = getSelectedIndex();
		((ColorPresetPanel) settings).refreshControls();
		((ColorPresetPanel) settings).applyModes();
	}

	/**
	 * Loads the six buttons from the menu's static slots, the reverse of saveSelection. For a
	 * GradientMenu only size and colors are loaded, so each button keeps its own opacity, spacing
	 * and density; for a ColorPresetPanel setAll loads all six values.
	 */
	public void refreshButtons() {

		boolean jj = !ColorSettingsDialog.mirrored;

		boolean ii = settings instanceof GradientMenu;
		
		if (jj) {
			if (ii) {

				preset1.setSizeAndColors(GradientMenu.presetSolidBlack.getToolSize(),
					GradientMenu.presetSolidBlack.getForegroundColor(),
					GradientMenu.presetSolidBlack.getBackgroundColor());
	
				preset2.setSizeAndColors(GradientMenu.presetSolidDark.getToolSize(),
					GradientMenu.presetSolidDark.getForegroundColor(),
					GradientMenu.presetSolidDark.getBackgroundColor());
	
				preset3.setSizeAndColors(GradientMenu.presetSolidMid.getToolSize(),
					GradientMenu.presetSolidMid.getForegroundColor(),
					GradientMenu.presetSolidMid.getBackgroundColor());
				
				preset4.setSizeAndColors(GradientMenu.presetSolidLight.getToolSize(),
					GradientMenu.presetSolidLight.getForegroundColor(),
					GradientMenu.presetSolidLight.getBackgroundColor());
	
				preset5.setSizeAndColors(GradientMenu.presetSolidBright.getToolSize(),
					GradientMenu.presetSolidBright.getForegroundColor(),
					GradientMenu.presetSolidBright.getBackgroundColor());
	
				preset6.setSizeAndColors(GradientMenu.presetSolidWhite.getToolSize(),
					GradientMenu.presetSolidWhite.getForegroundColor(),
					GradientMenu.presetSolidWhite.getBackgroundColor());
			}
		}
		
		if (jj) {
			// Returns unless the menu is a ColorPresetPanel; the GradientMenu branch above does
			// not return on its own.
			if (!(settings instanceof ColorPresetPanel)) return;
		}
		
		preset1.setAll(ColorPresetPanel.radialPresetA
			.getToolSize(), ColorPresetPanel.radialPresetA
			.getOpacity(), ColorPresetPanel.radialPresetA.getSpacing(),
			ColorPresetPanel.radialPresetA.getDensity(),
			ColorPresetPanel.radialPresetA.getForegroundColor(), ColorPresetPanel.radialPresetA
				.getBackgroundColor());
		preset2.setAll(ColorPresetPanel.radialPresetB
			.getToolSize(), ColorPresetPanel.radialPresetB
			.getOpacity(), ColorPresetPanel.radialPresetB.getSpacing(),
			ColorPresetPanel.radialPresetB.getDensity(),
			ColorPresetPanel.radialPresetB.getForegroundColor(), ColorPresetPanel.radialPresetB
				.getBackgroundColor());
		preset3.setAll(ColorPresetPanel.radialPresetC
			.getToolSize(), ColorPresetPanel.radialPresetC
			.getOpacity(), ColorPresetPanel.radialPresetC.getSpacing(),
			ColorPresetPanel.radialPresetC.getDensity(),
			ColorPresetPanel.radialPresetC.getForegroundColor(), ColorPresetPanel.radialPresetC
				.getBackgroundColor());
		preset4.setAll(ColorPresetPanel.radialPresetD
			.getToolSize(), ColorPresetPanel.radialPresetD
			.getOpacity(), ColorPresetPanel.radialPresetD.getSpacing(),
			ColorPresetPanel.radialPresetD.getDensity(),
			ColorPresetPanel.radialPresetD.getForegroundColor(), ColorPresetPanel.radialPresetD
				.getBackgroundColor());
		preset5.setAll(ColorPresetPanel.radialPresetE
			.getToolSize(), ColorPresetPanel.radialPresetE
			.getOpacity(), ColorPresetPanel.radialPresetE.getSpacing(),
			ColorPresetPanel.radialPresetE.getDensity(),
			ColorPresetPanel.radialPresetE.getForegroundColor(), ColorPresetPanel.radialPresetE
				.getBackgroundColor());
		preset6.setAll(ColorPresetPanel.radialPresetF
			.getToolSize(), ColorPresetPanel.radialPresetF
			.getOpacity(), ColorPresetPanel.radialPresetF.getSpacing(),
			ColorPresetPanel.radialPresetF.getDensity(),
			ColorPresetPanel.radialPresetF.getForegroundColor(), ColorPresetPanel.radialPresetF
				.getBackgroundColor());
	}

	/**
	 * Walks the group in the order the presets were added and returns the first selected one, or
	 * null if none is selected. The cast holds because only BrushPreset objects are added to
	 * bgroup.
	 */
	public BrushPreset getSelectedButton() {

		Enumeration e = bgroup.getElements();

		while (e.hasMoreElements()) {
			
			BrushPreset b = (BrushPreset) e.nextElement();
			
			if (b.isSelected()) {
				return b;
			}
		}

		return null;
	}

	/**
	 * @return the 1-based index of the selected preset, or 0 if none is selected
	 */
	private byte getSelectedIndex() {

		// Presets are checked from 1 to 6 and the first selected one wins: with preset 4 selected,
		// checks 1 to 3 fail and 4 is returned. With mirrored set, every check is skipped and the
		// result is 0.
		boolean jj = !ColorSettingsDialog.mirrored;
		
		boolean ii = preset1.isSelected();
		
		if (jj) {
			if (ii)
				return 1;
		}
		
		if (jj) {
			ii = preset2.isSelected();
		}
		
		if (jj) {
			if (ii)
				return 2;
		}
		
		if (jj) {
			ii = preset3.isSelected();
		}
		
		if (jj) {
			if (ii)
				return 3;
		}
		
		if (jj) {
			ii = preset4.isSelected();
		}
		
		if (jj) {
			if (ii)
				return 4;
		}
		
		if (jj) {
			ii = preset5.isSelected();
		}
		
		if (jj) {
			if (ii)
				return 5;
		}
		
		if (jj) {
			ii = preset6.isSelected();
		}
		
		if (jj) {
			return ii ? (byte) 6 : 0;
		}
		
		return 0;
	}

	/**
	 * Selects the preset numbered color and gives it a two-pixel black border. Borders on the
	 * other presets are not touched, so an earlier highlight stays unless clearSelection ran
	 * first. A value outside 1 to 6 matches no case; with mirrored set, no case body acts and
	 * control falls through to the end.
	 */
	public void setSelection(byte color) {

		boolean jj = !ColorSettingsDialog.mirrored;

		switch (color) {

		case 1:
			if (jj) {
				preset1.setSelected(true);
				preset1.setBorder(BorderFactory.createLineBorder(Color.BLACK,2));
				break;
			}

		case 2:
			if (jj) {
				preset2.setSelected(true);
				preset2.setBorder(BorderFactory.createLineBorder(Color.BLACK,2));
				break;
			}
			
		case 3:
			if (jj) {
				preset3.setSelected(true);
				preset3.setBorder(BorderFactory.createLineBorder(Color.BLACK,2));
				break;
			}
		
		case 4:
			if (jj) {
				preset4.setSelected(true);
				preset4.setBorder(BorderFactory.createLineBorder(Color.BLACK,2));
				break;
			}
		
		case 5:
			if (jj) {
				preset5.setSelected(true);
				preset5.setBorder(BorderFactory.createLineBorder(Color.BLACK,2));
				break;
			}
		
		case 6:
			if (jj) {
				preset6.setSelected(true);
				preset6.setBorder(BorderFactory.createLineBorder(Color.BLACK,2));
				break;
			}	
		}
	}
	
	/**
	 * Returns all six presets to the unselected, thin gray look, removing any highlight that
	 * setSelection drew.
	 */
	public void clearSelection() {

		preset1.setSelected(false);
		preset1.setBorder(BorderFactory.createLineBorder(Color.GRAY,1));
		
		preset2.setSelected(false);
		preset2.setBorder(BorderFactory.createLineBorder(Color.GRAY,1));
		
		preset3.setSelected(false);
		preset3.setBorder(BorderFactory.createLineBorder(Color.GRAY,1));
		
		preset4.setSelected(false);
		preset4.setBorder(BorderFactory.createLineBorder(Color.GRAY,1));
		
		preset5.setSelected(false);
		preset5.setBorder(BorderFactory.createLineBorder(Color.GRAY,1));
		
		preset6.setSelected(false);
		preset6.setBorder(BorderFactory.createLineBorder(Color.GRAY,1));
	}

	/**
	 * These static helpers let code outside the class reach a given panel's private menu, button
	 * group and saveSelection.
	 */
	static PopupMenuBase getSettings(SelectionPanel2 instance) {

		return instance.settings;
	}

	static ButtonGroup getButtonGroup(SelectionPanel2 instance) {

		return instance.bgroup;
	}

	static void persistSelection(SelectionPanel2 object) {
				
		object.saveSelection();
	}
	
	/**
	 * Nine entries, filled by the static block and used by index: 0 is the button's action
	 * command, 1 and 3 are icon resource names, and the others name the presets.
	 */
	private static final String[] strings;
	
	// decodes the XOR-obfuscated string table
	static
	{
		// Each entry becomes a char array, and every char is XORed with a mask chosen by its
		// position modulo 5 (108, 123, 35, 68, 34). For example, the char at position 7 uses
		// position 2's mask, 35. Each result is interned, and the array becomes strings.
		String[] messages = new String[] { "", "", "", "", "", "", "", "", "" };
	    
	    for (int index = 0; index < messages.length; index++) {
        	
	    	char[] streamChars = messages[index].toCharArray();
	    	
	        for (int streamPos = 0; streamPos < streamChars.length; streamPos++) {
	        	int mask;
	        	switch (streamPos % 5) {
	        	case 0:
	        		mask = 108;
	        		break;
	        	case 1:
	        		mask = 123;
	        		break;
	        	case 2:
	        		mask = 35;
	        		break;
	        	case 3:
	        		mask = 68;
	        		break;
	        	default:
	        		mask = 34;
	        		break;
	        	}
	            streamChars[streamPos] = (char) (streamChars[streamPos] ^ mask);
	        }
	        
	        messages[index] = new String(streamChars).intern();
       }
	    
	    strings = messages;
    }
}
