/*
 * Builds a popup from four sections, with a vertical separator between neighbours, and keeps the
 * selection state they share in static fields. initComponents creates the sections, builds the
 * gradient and solid preset borders once for all instances, and records the current border's fill
 * type into the statics. Each time the popup shows, every section is refreshed and its selection
 * cleared, and then applyState reselects the entry that matches the fill type of
 * Preferences.instance.border.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JSeparator;

public class GradientMenu extends PopupMenuBase
{
	private static final long serialVersionUID = -2392293932407132118L;
	private ColorChooserPanel fillSection;
	private SettingsPanel2 lineSection;
	private SelectionPanel2 textureSection;
	private ColorSliderFour opacitySection;
	
	/**
	 * Static, so one value is shared by every GradientMenu; initComponents writes it when the
	 * current border has fill type 1.
	 */
	public static Color foregroundColor = Color.black;

	public static Color redColor = Color.RED;
	public static Color blueColor = Color.BLUE;
	public static Color greenColor = Color.GREEN;
	public static Color yellowColor = Color.YELLOW;
	
	/**
	 * Button index that applyState passes to fillSection for fill types 0 and 1; initComponents
	 * sets it to 1 when the border's fill type is 1.
	 */
	public static byte fillType = 0;
	
	/**
	 * Each gradient preset is built only while it is still null, so the first initComponents call
	 * creates it and later instances reuse the same object.
	 */
	public static Border2 presetHorizontal;
	public static Border2 presetVertical;
	public static Border2 presetDiagonal;
	public static Border2 presetReverseDiagonal;
	public static Border2 presetRainbow;
	public static Border2 presetWarm;
	
	/**
	 * Preset index applyState gives lineSection for fill type 4; initComponents sets it to 1 when
	 * that is the current fill type.
	 */
	public static byte gradientType = 0;
		
	public static Border2 presetSolidBlack;
	public static Border2 presetSolidDark;
	public static Border2 presetSolidMid;
	public static Border2 presetSolidLight;
	public static Border2 presetSolidBright;
	public static Border2 presetSolidWhite;
	
	/**
	 * Selection applyState gives textureSection for fill type 2; initComponents sets it to 1 for
	 * that fill type.
	 */
	public static byte paintType = 0;
		
	public static String caption;
		
	public GradientMenu(byte index)
	{
		super(index);
	}

	// when this menu shows, the sections are refreshed before the
	// current selection is applied
	@Override
	public void show(Component invoker, int x, int y) 
	{
		super.show(invoker, x, y);	
		
		// The sections are assigned in initComponents, which must have run before show, or this
		// throws NullPointerException.
		fillSection.restoreColors();
		
		opacitySection.refresh();
		
		textureSection.refreshButtons();
		
		lineSection.updatePreviews();
		
		// Must stay before applyState, since clearing the selections afterwards would undo the
		// selection applyState makes.
		refreshSections();
		
		//update selection based on the current border
		applyState();
	}
		
	// resets the selection state of every section
	public void refreshSections()
	{
		fillSection.getSelectedIndex();
	    
		opacitySection.clearSelection();
		
		textureSection.clearSelection();
		
		lineSection.clearSelection();
	}
	
	//update selection based on the fill type of the current border
	public void applyState()
	{
		Preferences pref = Preferences.instance;
		
		pref.setTool(113);
		
		// Fill types 0 and 1 share the fill section, type 3 lets the opacity section apply its own
		// stored selection, and any other value selects nothing.
		switch(pref.border.getFillType())
		{
		case 0:
		case 1:
			fillSection.selectButton(fillType);
			break;
			
		case 2:
			textureSection.setSelection(paintType);
			break;
			
		case 3:
			opacitySection.applySelection();
			break;
			
		case 4:
			lineSection.selectPreset(gradientType);
			break;
			
		default:
		}			
	}
	
	@Override
	public void initComponents()
	{	
		kind = 113;
		
		// Each section is registered with addItem and added as a child, and this sequence fixes
		// their order in the popup.
		this.fillSection = new ColorChooserPanel(this);
		addItem(fillSection);
		add(this.fillSection);		
		this.add(new JSeparator(JSeparator.VERTICAL));
				
		this.lineSection = new SettingsPanel2(this); 
		addItem(lineSection);
		add(this.lineSection);		
		this.add(new JSeparator(JSeparator.VERTICAL));
		
		this.textureSection = new SelectionPanel2(this);
		addItem(textureSection);
		add(this.textureSection);	
		this.add(new JSeparator(JSeparator.VERTICAL));
				
		this.opacitySection = new ColorSliderFour(this);
		addItem(opacitySection);
		add(this.opacitySection);
				
		//gradient presets		
		Preferences pref = Preferences.instance;
		pref.setTool(113);
		
		if (presetHorizontal == null)
		{
			presetHorizontal = new Border2();
			// Gradient presets pass 4 first and a last argument equal to the array lengths; here
			// two colors at 0.0 and 1.0 give 2. The seventh argument runs 1 to 4 over these four
			// presets, the codes GradientIcon draws as horizontal, vertical, diagonal and reverse
			// diagonal.
			presetHorizontal.configure((byte) 4, null, 
				(byte) 0, 
				null, null, 
				null, 
				(byte) 1, 
				new Color[] {Color.black, Color.white}, new float[] {0.0f, 1.0f}, 2);					
		}

		if (presetVertical == null)
		{
			presetVertical = new Border2();
			presetVertical.configure((byte) 4, null, 
				(byte) 0, 
				null, null, 
				null, 
				(byte) 2, 
				new Color[] {Color.black, Color.white}, new float[] {0.0f, 1.0f}, 2);
		}
		
		if (presetDiagonal == null)
		{
			presetDiagonal = new Border2();
			presetDiagonal.configure((byte) 4, null, 
				(byte) 0, 
				null, null, 
				null, 
				(byte) 3, 
				new Color[] {Color.black, Color.white}, new float[] {0.0f, 1.0f}, 2);
		}
		
		if (presetReverseDiagonal == null)
		{
			presetReverseDiagonal = new Border2();
			presetReverseDiagonal.configure((byte) 4, null, 
				(byte) 0, 
				null, null, 
				null, 
				(byte) 4, 
				new Color[] {Color.black, Color.white}, new float[] {0.0f, 1.0f}, 2);
		}
		
		if (presetRainbow == null)
		{
			presetRainbow = new Border2();
			// Reuses code 4 with three colors at 0.0, 0.5 and 1.0, so the last argument is 3.
			presetRainbow.configure((byte) 4, null, 
				(byte) 0, 
				null, null, 
				null, 
				(byte) 4, 
				new Color[] {Color.black, Color.red, Color.yellow}, new float[] {0.0f, 0.5f, 1.0f}, 3);
		}
		
		if (presetWarm == null)
		{
			presetWarm = new Border2();
			presetWarm.configure((byte) 4, null, 
				(byte) 0, 
				null, null, 
				null, 
				(byte) 1, 
				new Color[] {Color.red, Color.yellow, Color.red}, new float[] {0.0f, 0.5f, 1.0f}, 3);
		}
		
		//solid presets
		if (presetSolidBlack == null)
		{
			presetSolidBlack = new Border2();
			// Solid presets pass 2 first, black and white as the two colors, and no gradient
			// arrays, and differ only in the third argument, 1 through 6.
			presetSolidBlack.configure((byte) 2, null, 
				(byte) 1, 
				Color.black, Color.white, 
				null, 
				(byte) 0, 
				null, null, 0);	
		}
		
		if (presetSolidDark == null)
		{
			presetSolidDark = new Border2();
			presetSolidDark.configure((byte) 2, 
				null, (byte) 2, 
				Color.black, Color.white, 
				null, 
				(byte) 0, 
				null, null, 0);	
		}
		
		if (presetSolidMid == null)
		{
			presetSolidMid = new Border2();
			presetSolidMid.configure((byte) 2, 
				null, (byte) 3, 
				Color.black, Color.white, 
				null, 
				(byte) 0, 
				null, null, 0);
		}
		
		if (presetSolidLight == null)
		{
			presetSolidLight = new Border2();
			presetSolidLight.configure((byte) 2, 
				null, (byte) 4, 
				Color.black, Color.white, 
				null, 
				(byte) 0, 
				null, null, 0);	
		}
		
		if (presetSolidBright == null)
		{
			presetSolidBright = new Border2();
			presetSolidBright.configure((byte) 2, 
				null, (byte) 5, 
				Color.black, Color.white, 
				null, 
				(byte) 0, 
				null, null, 0);	
		}
		
		if (presetSolidWhite == null)
		{
			presetSolidWhite = new Border2();
			presetSolidWhite.configure((byte) 2, 
				null, (byte) 6, 
				Color.black, Color.white, 
				null, 
				(byte) 0, 
				null, null, 0);
		}	
		
		// Fill type 1 stores its index and color. Types 2 and 4 set index 1 and overwrite the
		// first solid or first gradient preset with a copy of the border. Other types leave the
		// statics unchanged.
		byte type = pref.border.getFillType();
		
		switch(type)
		{
		case 1:
			fillType = type;
			foregroundColor = pref.border.getColor();
			break;
			
		case 2:
			paintType = 1;
			// The preset is static, so the copy replaces it for every instance, and being non-null
			// it is kept by later initComponents calls.
			presetSolidBlack = (Border2)pref.border.copy();
			break;
			
		case 4:
			gradientType = 1;
			presetHorizontal = (Border2)pref.border.copy();
			break;
			
		default:
		}		
	}
}
