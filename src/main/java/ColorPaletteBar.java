/*
 * Builds a popup bar of four child panels and a toggle button, with vertical separators between
 * them, and keeps the chosen colour, size and level in static slots that other code can read.
 * initComponents creates and lays out the panels, then fills the slots from Preferences. show
 * refreshes every child panel from stored state each time the popup opens. assignColor and
 * applyColors write into whichever colour slot selectedSlot names, so selectColorSlot, run inside
 * initComponents, has to pick a slot first. Until then selectedSlot is 0 and neither method
 * changes a colour.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class ColorPaletteBar extends PopupMenuBase {
	
	private static final long serialVersionUID = 2627671356857661446L;
	
	private ColorPickerPanel toolbar;
	private ToolPalette2 slotPanel;
	private JToggleButton toggleButton3;
	private SelectorPanel swatchPanel;
	private ControlPanel2 previewPanel;
	
	/**
	 * Six colour slots that selectedSlot numbers 1 to 6 in this order; selectColorSlot,
	 * assignColor and applyColors replace them.
	 */
	public static Color blackColor;
	public static Color redColor;
	public static Color blueColor;
	public static Color greenColor;
	public static Color yellowColor;
	public static Color whiteColor;

	/**
	 * selectedSlot picks a colour slot from 1 to 6, slotA picks slotX, slotY or slotZ for the size
	 * with 1 to 3, and slotE picks slotB, slotC or slotD for the level with 1 to 3. Any other
	 * value makes the switches in applyColors and assignColor leave every slot unchanged.
	 */
	public static byte selectedSlot;
	public static byte slotX;
	public static byte slotY;
	public static byte slotZ;
	public static byte slotA;
	public static byte slotB;
	public static byte slotC;
	public static byte slotD;
	public static byte slotE;
	public static byte statusFlag;

	/**
	 * Three resource paths filled by the static initializer; only index 2 is read, as the toggle
	 * button's icon.
	 */
	private static final String[] labels;

	public ColorPaletteBar(byte val) {
		super(val);
	}
	
	@Override
    public void show(Component invoker, int x, int y) {
		// The popup is shown first, then each child re-reads stored state, so it reflects changes
		// made while it was hidden.
		super.show(invoker, x, y);
		this.toolbar.restoreColors();
		this.slotPanel.loadState();

		this.swatchPanel.refreshIcons();
		this.previewPanel.syncSelection();

		// The border follows the selection: a lowered bevel when selected, a light gray line
		// otherwise. The selection is reloaded from Preferences on every opening.
		this.toggleButton3.setSelected(Preferences.instance.toggleSelected);
		if (toggleButton3.isSelected()) {
			toggleButton3.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		} else {
			toggleButton3.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
    }

	public ColorPickerPanel getToolbar() {
		return toolbar;
	}

	
	@Override
	public void initComponents() {
		addMouseListener(new HoverCursorListener(this));
		this.kind = 1;
		
		this.toolbar = new ColorPickerPanel(this);
		this.addItem(toolbar);
		
		this.slotPanel = new ToolPalette2(this);
		this.addItem(slotPanel);
		
		this.swatchPanel = new SelectorPanel(this);
		this.addItem(swatchPanel);
		
		this.previewPanel = new ControlPanel2(this);
		this.previewPanel.setPopupVisible(true);
		this.addItem(previewPanel);
		
		URL url = this.getClass().getResource(labels[2]);
		
		toggleButton3 = new JToggleButton(new ImageIcon(url));
		this.toggleButton3.setPreferredSize(new Dimension(22, 22));
        this.toggleButton3.addActionListener(new ToggleBorderListener(this));

        JPanel marginPanel = new JPanel();
		this.add(marginPanel);
		marginPanel.setPreferredSize(new Dimension(22, 22));
		marginPanel.setLayout(new BorderLayout(0, 0));
		// Both orientations put the button in the centre; any other orientation value leaves
		// marginPanel empty.
		if (this.orientation == PopupMenuBase.ORIENTATION_X) {
			marginPanel.add(toggleButton3, BorderLayout.CENTER);
		} else if (this.orientation == PopupMenuBase.ORIENTATION_Y) {
			marginPanel.add(toggleButton3, BorderLayout.CENTER);
		}
		
		// The order of these adds fixes the on-screen order: colour picker, slot panel, swatches,
		// preview, then the button's panel, with a separator between each pair.
		this.add(this.toolbar);
		this.add(new JSeparator(SwingConstants.VERTICAL));
		this.add(slotPanel);
		this.add(new JSeparator(SwingConstants.VERTICAL));
		this.add(swatchPanel);
		this.add(new JSeparator(SwingConstants.VERTICAL));
		this.add(previewPanel);
		this.add(new JSeparator(SwingConstants.VERTICAL));
		this.add(marginPanel);
		
		// Selects the slot that matches the stored colour, puts the stored size in slotX and
		// points slotA and slotE at their first slots. The level is rounded down to a multiple of
		// ten, so 57 becomes 50.
		Preferences prefs = Preferences.instance;
		prefs.load(76);
		this.selectColorSlot(prefs.color);
		slotX = prefs.size;
		slotA = 1;
		slotB = (byte)((prefs.level / 10) * 10);
		slotE = 1;
		
		this.computeStatusFlag();
	
	}
	
	/**
	 * Only red, green and blue are compared, so alpha is ignored. Slots are tried from 1 to 6 and
	 * the first match wins, so if two slots share an RGB value the lower number is chosen. For
	 * example, (255, 51, 51) selects slot 2 under the initial colours. A colour that matches no
	 * slot overwrites blackColor and selects slot 1.
	 */
	private void selectColorSlot(Color incoming) {
		if (blackColor.getRed() == incoming.getRed()
				&& blackColor.getGreen() == incoming.getGreen()
				&& blackColor.getBlue() == incoming.getBlue()) {
			selectedSlot = 1;
		} else {
		
			if (redColor.getRed() == incoming.getRed()
					&& redColor.getGreen() == incoming.getGreen()
					&& redColor.getBlue() == incoming.getBlue()) {
				selectedSlot = 2;
			} else {
			
				if (blueColor.getRed() == incoming.getRed()
						&& blueColor.getGreen() == incoming.getGreen()
						&& blueColor.getBlue() == incoming.getBlue()) {
					selectedSlot = 3;
				} else {
				
					if (greenColor.getRed() == incoming.getRed()
							&& greenColor.getGreen() == incoming.getGreen()
							&& greenColor.getBlue() == incoming.getBlue()) {
						selectedSlot = 4;
					} else {
					
						if (yellowColor.getRed() == incoming.getRed()
								&& yellowColor.getGreen() == incoming.getGreen()
								&& yellowColor.getBlue() == incoming.getBlue()) {
							selectedSlot = 5;
						} else {
						
							if (whiteColor.getRed() == incoming.getRed()
									&& whiteColor.getGreen() == incoming.getGreen()
									&& whiteColor.getBlue() == incoming.getBlue()) {
								selectedSlot = 6;
							} else {
								// unknown colour replaces the first slot
								selectedSlot = 1;
								blackColor = incoming;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Saves the colour to Preferences and marks them modified, then copies it into the current
	 * slot. With selectedSlot at 0, only Preferences change.
	 */
	public static void assignColor(Color color) {
		Preferences prefs = Preferences.instance;
		prefs.load(76);
		prefs.color = color;
		prefs.setModified(true);
		
		switch (selectedSlot) {
		case 1:
			blackColor = color;
			break;
		case 2:
			redColor = color;
			break;
		case 3:
			blueColor = color;
			break;
		case 4:
			greenColor = color;
			break;
		case 5:
			yellowColor = color;
			break;
		case 6:
			whiteColor = color;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Works in the other direction from assignColor: the stored colour, size and level are copied
	 * into whichever slots selectedSlot, slotA and slotE name.
	 */
	public static void applyColors() {
		Preferences prefs = Preferences.instance;
		prefs.load(76);
		
		switch (selectedSlot) {
		case 1:
			blackColor = prefs.color;
			break;
		case 2:
			redColor = prefs.color;
			break;
		case 3:
			blueColor = prefs.color;
			break;
		case 4:
			greenColor = prefs.color;
			break;
		case 5:
			yellowColor = prefs.color;
			break;
		case 6:
			whiteColor = prefs.color;
			break;
		default:
			break;
		}

		switch (slotA) {
		case 1:			slotX = prefs.size;
			break;
		case 2:			slotY = prefs.size;
			break;
		case 3:			slotZ = prefs.size;
			break;
		default:
			break;
		}

		switch (slotE) {
		// Integer division drops the units digit before the cast, so a level of 83 stores 80.
		case 1:			slotB = (byte)((prefs.level / 10) * 10);
			break;
		case 2:			slotC = (byte)((prefs.level / 10) * 10);
			break;
		case 3:			slotD = (byte)((prefs.level / 10) * 10);
			break;
		default:
			break;
		}
	}
	
	// maps the stored pair of mode values to a status number
	private void computeStatusFlag() {
		Preferences prefs = Preferences.instance;
		
    	// The pairs are tested in order. A pair that is not listed, such as lineStyle 2, leaves
    	// statusFlag as it was, which on the first call is the 0 set by the static initializer.
    	if (prefs.lineStyle == 0 && prefs.lineWidth == 0) {
    		statusFlag = 1;
		} else {
			if (prefs.lineStyle == 0 && prefs.lineWidth == 1) {
				statusFlag = 2;
			} else {
				if (prefs.lineStyle == 0 && prefs.lineWidth == 2) {
					statusFlag = 3;
				} else {
					if (prefs.lineStyle == 0 && prefs.lineWidth == 3) {
						statusFlag = 4;
					} else {
						if (prefs.lineStyle == 4 && prefs.lineWidth == 1) {
							statusFlag = 5;
						} else {
							if (prefs.lineStyle == 5 && prefs.lineWidth == 1) {
								statusFlag = 6;
							} else {
								if (prefs.lineStyle == 1 && prefs.lineWidth == 1) {
					            	statusFlag = 7;
					            } else {
					            	if (prefs.lineStyle == 6 && prefs.lineWidth == 1) {
					            		statusFlag = 8;
					            	}
					            }
							}
						}
					}
				}
			}
		}
	}
    
    static{
        // The loop runs three times. Mode -1 writes index 0, mode 0 writes index 1, and mode 1
        // writes index 2 and then leaves the loop. Each pass first transforms the current string
        // and interns it.
        String[] decrypted = new String[3];
        int i = 0;
        String[] workingStorage = decrypted;
        String plaintext = "";
        int mode = -1;
        
        decode:
        while(true) {
            char[] chars = plaintext.toCharArray();
            
            // each character is XORed with a repeating five-value key
            for(int position = 0; position < chars.length; position++) {
                int key;
                // The key repeats every five characters, so position 7 uses the same key as
                // position 2.
                switch(position % 5) {
                case 0:
                    key = 75;
                    break;
                case 1:
                    key = 72;
                    break;
                case 2:
                    key = 7;
                    break;
                case 3:
                    key = 112;
                    break;
                default:
                    key = 28;
                }
                chars[position] ^= key;
            }
            plaintext = new String(chars);
            plaintext = plaintext.intern();
            
            switch(mode) {
            case 0:
                workingStorage[i] = plaintext;
                workingStorage = decrypted;
                i = 2;
                plaintext = "";
                mode = 1;
                continue;
            case 1:
                workingStorage[i] = plaintext;
                break decode;
            default:
                workingStorage[i] = plaintext;
                
                workingStorage = decrypted;
                i = 1;
                plaintext = "";
                mode = 0;
                break;
            }
        }
        labels = decrypted;
        
        // Initial colours for slots 1 to 6.
        ColorPaletteBar.blackColor = new Color(0, 0, 0);
        ColorPaletteBar.redColor = new Color(255, 51, 51);
        ColorPaletteBar.blueColor = new Color(0, 51, 255);
        ColorPaletteBar.greenColor = new Color(0, 153, 0);
        ColorPaletteBar.yellowColor = Color.YELLOW;
        ColorPaletteBar.whiteColor = Color.WHITE;
        
        // selectedSlot stays 0 until initComponents runs. The size slots start at 2, 4 and 6 and
        // the level slots at 0, 50 and 80.
        ColorPaletteBar.selectedSlot = 0;
        ColorPaletteBar.slotX = 2;
        ColorPaletteBar.slotY = 4;
        ColorPaletteBar.slotZ = 6;
        ColorPaletteBar.slotA = 0;
        ColorPaletteBar.slotB = 0;
        ColorPaletteBar.slotC = 50;
        ColorPaletteBar.slotD = 80;
        ColorPaletteBar.slotE = 0;
        ColorPaletteBar.statusFlag = 0;
    }

}
