/*
 * Runs a popup with three sub-panels that share theme settings through public static fields: a
 * six-slot color palette, three size levels and three level values, each with a selector byte
 * naming the current slot. initComponents builds the sub-panels, reads Preferences, picks the
 * palette slot that matches the stored color, and sets the selectors to 1. A later loadColors call
 * then writes the stored color, size and level back into the slots those selectors name. show
 * refreshes all three sub-panels each time the popup opens. Because the fields are static, every
 * instance and any other class read and write the same values.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class ThemePanel extends PopupMenuBase
{
	private static final long serialVersionUID = 7527773019474323986L;
	
	/**
	 * Created in initComponents; show dereferences all three, so it must not run before that.
	 */
	private ColorPickerPanel topPanel;
    private ToolPalette2 middlePanel;
    private SelectorPanel bottomPanel;
    
    /**
     * Palette slots 1 to 6 in this order; selectColorIndex may overwrite slot 1, and loadColors
     * may overwrite any slot.
     */
    public static Color blackColor = new Color(0,0,0);
    public static Color redColor = new Color(255,51,51);
    public static Color blueColor = new Color(0,51,255);
    public static Color greenColor = new Color(0,153,0);
    public static Color yellowColor = Color.YELLOW;
    public static Color whiteColor = Color.WHITE;
    /**
     * Current palette slot, 1 to 6; it starts at 0, a value for which loadColors changes no color.
     */
    public static byte colorIndex = 0;
    public static byte primaryLevel = 2;
    public static byte secondaryLevel = 4;
    public static byte tertiaryLevel = 6;
    /**
     * Selectors for loadColors: mode picks the size slot and flag picks the level slot; both start
     * at 0, which makes loadColors skip those writes.
     */
    public static byte mode = 0;
    public static byte roundedLevel = 0;
    public static byte highLevel = 50;
    public static byte lowLevel = 80;
    public static byte flag = 0;
    
    
    
    public ThemePanel(byte kind)
    {
        super(kind);
        
    }
    
    @Override
    public void show(Component invoker, int x, int y)
    {
        // The sub-panels reload after the base class shows the popup, so they reflect static
        // values changed since the last opening.
        super.show(invoker, x, y);
        topPanel.restoreColors();
        middlePanel.loadState();
        bottomPanel.refreshIcons();
    }

    @Override
    public void initComponents()
    {
        addMouseListener(new HoverCursorListener(this));
        byte level;

        // Overrides the inherited kind field with 4.
        kind = 4;
        // Each sub-panel goes through addItem and is also added as a child, with vertical
        // separators between them.
        topPanel = new ColorPickerPanel(this);      
        addItem(topPanel);
        middlePanel = new ToolPalette2(this);
        addItem(middlePanel);
        bottomPanel = new SelectorPanel(this);
        addItem(bottomPanel);
        add(topPanel);
        add(new JSeparator(SwingConstants.VERTICAL));
        add(middlePanel);
        add(new JSeparator(SwingConstants.VERTICAL));
        add(bottomPanel);
        
        Preferences preferences = Preferences.instance;
        preferences.load(78);
        // Sets colorIndex to the matching palette slot, or stores the color in slot 1.
        selectColorIndex(preferences.color);
        
        primaryLevel = preferences.size;
        // With mode and flag at 1, later loadColors calls write into primaryLevel and
        // roundedLevel, the same fields filled here.
        mode = 1;
        // Rounds down to a multiple of ten: a level of 57 gives 5, then 50.
        level = (byte)(preferences.level / 10);
        roundedLevel = (byte)(level * 10);
        
        flag = 1;

    }
    
    // Finds the palette entry matching the color; an unknown color replaces the first entry
    private void selectColorIndex(Color color)
    {
        // When DebugFlags2.enabled is set, only the red components of slot 1 and the color are
        // compared, and this branch returns either way.
        boolean b = DebugFlags2.enabled;
        int cond1 = blackColor.getRed();
        // A null color throws NullPointerException here.
        int cond2 = color.getRed();
        
        if(b)
        {
            if(cond1 == cond2)
            {
                colorIndex = (byte)whiteColor.getGreen();
                return;
            }
            blackColor = color;
            colorIndex = 1;
            return;
        }
        
        // Each do/while(false) block tests one slot: red, then green, then blue must match, and a
        // mismatch breaks to the next slot; alpha is not compared. For (0,153,0), slot 1 fails on
        // green, slot 2 on red, slot 3 on green, and slot 4 matches, giving colorIndex 4.
        do
        {
            if(b) break;
            if(cond1 != cond2) break;
            cond1 = blackColor.getGreen();
            cond2 = color.getGreen();
            if(b) break;
            if(cond1 != cond2) break;
            cond1 = blackColor.getBlue();
            cond2 = color.getBlue();
            if(b) break;
            if(cond1 != cond2) break;
            colorIndex = 1;
            if(!b) return;
            
        } while (false);

        cond1 = redColor.getRed();
        cond2 = color.getRed();
            
        do
        {
            if(b) break;
            if(cond1 != cond2) break;
            cond1 = redColor.getGreen();
            cond2 = color.getGreen();
            if(b) break;
            if(cond1 != cond2) break;
            cond1 = redColor.getBlue();
            cond2 = color.getBlue();
            if(b) break;
            if(cond1 != cond2) break;
            colorIndex = 2;
            if(!b) return;
            
        } while (false);

        cond1 = blueColor.getRed();
        cond2 = color.getRed();

         do
         {
             if(b) break;
             if(cond1 != cond2) break;
             cond1 = blueColor.getGreen();
             cond2 = color.getGreen();
             if(b) break;
             if(cond1 != cond2) break;
             cond1 = blueColor.getBlue();
             cond2 = color.getBlue();
             if(b) break;
             if(cond1 != cond2) break;
             colorIndex = 3;
             if(!b) return;
             
         } while (false);
     
         cond1 = greenColor.getRed();
         cond2 = color.getRed();
            
         do
         {
             if(b) break;
             if(cond1 != cond2) break;
             cond1 = greenColor.getGreen();
             cond2 = color.getGreen();
             if(b) break;
             if(cond1 != cond2) break;
             cond1 = greenColor.getBlue();
             cond2 = color.getBlue();
             if(b) break;
             if(cond1 != cond2) break;
             colorIndex = 4;
             if(!b) return;
             
         } while (false);
     
         cond1 = yellowColor.getRed();
         cond2 = color.getRed();
            
         do
         {
             if(b) break;
             if(cond1 != cond2) break;
             cond1 = yellowColor.getGreen();
             cond2 = color.getGreen();
             if(b) break;
             if(cond1 != cond2) break;
             cond1 = yellowColor.getBlue();
             cond2 = color.getBlue();
             if(b) break;
             if(cond1 != cond2) break;
             colorIndex = 5;
             if(!b) return;
             
         } while (false);
     
         cond1 = whiteColor.getRed();
         cond2 = color.getRed();
            
         do
         {
             if(b) break;
             if(cond1 != cond2) break;
             cond1 = whiteColor.getGreen();
             cond2 = color.getGreen();
             if(b) break;
             if(cond1 != cond2) break;
             cond1 = whiteColor.getBlue();
             cond2 = color.getBlue();
             if(b) break;
             if(cond1 != cond2) break;
             colorIndex = 6;
             if(!b) return;
             
         } while (false);
     
         // Reached only after all six blocks break.
         blackColor = color;
         colorIndex = 1;
         
    }
    
    public static void loadColors()
    {
        // When DebugFlags2.enabled is true, every block below breaks at once, so index still holds
        // colorIndex at the closing assignments.
        boolean b = DebugFlags2.enabled;
        
        Preferences preferences = Preferences.instance;
        preferences.load(78);
        
        byte index = colorIndex;
            
        do
        {
            if(b) break;
        
            // With the flag clear each case breaks, so only the slot named by colorIndex takes the
            // stored color; 0, or a value above 6, changes none.
            switch (index)
            {
            
                case 1:
                    blackColor = preferences.color;
                    if(!b) break;
              
                case 2:
                    redColor = preferences.color;
                    if(!b) break;
              
                case 3:
                    blueColor = preferences.color;
                    if(!b) break;
              
                case 4:
                    greenColor = preferences.color;
                    if(!b) break;               
              
                case 5:
                    yellowColor = preferences.color;
                    if(!b) break;             
              
                case 6:
                    whiteColor = preferences.color;                
            
            }
            
            // The same variable now carries the size selector.
            index = mode;
            
        } while (false);
        

        do
        {
            if(b) break;
        
            // mode 1, 2 or 3 writes the stored size into the primary, secondary or tertiary level;
            // any other value writes nothing.
            switch(index)
            {
            
                case 1:
                    primaryLevel = preferences.size;
                    if(!b) break;
              
                case 2:
                    secondaryLevel = preferences.size;
                    if(!b) break;
              
                case 3:
                    tertiaryLevel = preferences.size;               
  
            }
            
            // Now carries the level selector.
            index = flag;
            
        } while (false);
        
    
        do
        {
            if(b) break;
        
            // Every case returns, so the lines after this block run only in the debug case.
            switch(index)
            {
      
                case 1:
                    // index is a byte and *= casts back to byte, so results fit only for levels
                    // below 130; a level of 130 gives 13 * 10 = 130, which wraps to -126.
                    index = (byte)(preferences.level / 10);
                    index *= 10;
                    roundedLevel = index;
                    return;
              
                case 2:
                    index = (byte)(preferences.level / 10);
                    highLevel = index *=   10;
                    return;
              
                case 3:
                    // Same rounding to tens, applied to lowLevel in two steps.
                    lowLevel = (byte)(preferences.level / 10);
                    lowLevel *= 10;                       
                    return;

                default:
                    return;
            }
            
        } while (false);
    
        // index still holds colorIndex here, and both highLevel and lowLevel take the stored level
        // rounded down to tens.
        roundedLevel = index;
        highLevel = (byte)(preferences.level / 10 * 10);
        lowLevel = (byte)(preferences.level / 10 * 10);
    }
    
}
