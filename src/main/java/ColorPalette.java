/*
 * Builds a popup holding a color picker, a tool palette and a selector side by side, and keeps
 * preview colors and size and level values in static fields shared by all instances.
 * initComponents copies up to six colors from Preferences.instance.colors into color1 to color6
 * and creates the three panels. With debug off, it also loads the stored size and level and sets
 * mode and state to 1. loadSettings reloads preferences, repeats the color copy and routes size
 * and level into the fields chosen by mode and state. show refreshes the three panels each time
 * the popup opens.
 */
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class ColorPalette extends PopupMenuBase{
    private static final long serialVersionUID = -7218084411975777754L;
    /**
     * Assigned in initComponents; show calls into all three, so initComponents must have run
     * before the popup is first shown.
     */
    private ColorPickerPanel headerPanel;
    private ToolPalette2 middlePanel;
    private SelectorPanel footerPanel;
    /**
     * Filled from the preferences color list by initComponents and loadSettings; slots past the
     * list length are set to white.
     */
    public static Color color1;
    public static Color color2;
    public static Color color3;
    public static Color color4;
    public static Color color5;
    public static Color color6;
    /**
     * loadSettings writes preferences.size into midLevel, highLevel or maxLevel when mode is 1, 2
     * or 3.
     */
    public static byte minLevel = 1;
    public static byte midLevel = 2;
    public static byte highLevel = 4;
    public static byte maxLevel = 6;
    /**
     * mode picks the field that takes the stored size, and state picks which of step, minSize or
     * maxSize takes the rounded level; at their initial 0, loadSettings changes none of them.
     */
    public static byte mode = 0;
    public static byte step = 0;
    public static byte minSize = 50;
    public static byte maxSize = 80;
    public static byte state = 0;

    public ColorPalette(byte kind) {
        super(kind);
    }
    @Override
    public void show(Component component,int x,int y){
        super.show(component,x,y);
        headerPanel.restoreColors();
        middlePanel.loadState();
        footerPanel.refreshIcons();
    }

    @Override
    public void initComponents() {
        addMouseListener(new HoverCursorListener(this));
        boolean debug = DebugFlags2.debug;
        // kind is assigned 5 here, independent of the value given to the constructor.
        kind = 5;
        int count = 0;
       
        // the first six list entries become the preview colors, missing ones stay white
        ArrayList colors =  Preferences.instance.colors;
        // Pass count runs case count+1, which rewrites slots 1 to count+1 from the list and
        // whitens the rest, so the first min(size, 6) entries remain. With three entries the last
        // case is 3, giving entries 0, 1, 2 then white three times; from a seventh entry on no
        // case matches. With debug off an empty list skips the loop and the fields keep their old
        // values, null before the first load.
        while(debug|count < colors.size()) {
            switch(count+1){
                case 1:
                  color1 =(Color)colors.get(count);
                  color2=Color.WHITE;
                  color3=Color.WHITE;
                  color4=Color.WHITE;
                  color5=Color.WHITE;
                  color6=Color.WHITE;
                  break;
                case 2:
                    color1 =(Color)colors.get(count-1);
                    color2=(Color)colors.get(count);
                    color3=Color.WHITE;
                    color4=Color.WHITE;
                    color5=Color.WHITE;
                    color6=Color.WHITE;
                    break;
                case 3:
                    color1 =(Color)colors.get(count-2);
                    color2=(Color)colors.get(count-1);
                    color3=(Color)colors.get(count);
                    color4=Color.WHITE;
                    color5=Color.WHITE;
                    color6=Color.WHITE;
                    break;
                case 4:
                    color1 =(Color)colors.get(count-3);
                    color2=(Color)colors.get(count-2);
                    color3=(Color)colors.get(count-1);
                    color4=(Color)colors.get(count);
                    color5=Color.WHITE;
                    color6=Color.WHITE;
                    break;
                case 5:
                    color1 =(Color)colors.get(count-4);
                    color2=(Color)colors.get(count-3);
                    color3=(Color)colors.get(count-2);
                    color4=(Color)colors.get(count-1);
                    color5=(Color)colors.get(count);
                    color6=Color.WHITE;
                    break;
                case 6:
                    color1 =(Color)colors.get(count-5);
                    color2=(Color)colors.get(count-4);
                    color3=(Color)colors.get(count-3);
                    color4=(Color)colors.get(count-2);
                    color5=(Color)colors.get(count-1);
                    color6=(Color)colors.get(count);
                    break;
            }
            count++;
        }
        
        // The panels are registered with addItem and also added as children, separated by two
        // vertical JSeparators.
        this.headerPanel = new ColorPickerPanel(this);
        addItem(headerPanel);
        this.middlePanel = new ToolPalette2(this);
        addItem(middlePanel);
        this.footerPanel = new SelectorPanel(this);
        addItem(footerPanel);
        add(headerPanel);
        add(new JSeparator(SwingConstants.VERTICAL));
        add(middlePanel);
        add(new JSeparator(SwingConstants.VERTICAL));
        add(footerPanel);
        Preferences preferences = Preferences.instance;
        // For an integer level, /10*10 truncates to a multiple of ten (47 gives 40), and the byte
        // cast wraps results above 127 (130 gives -126). Setting mode and state to 1 makes later
        // loadSettings calls write to midLevel and step.
        if(!debug){
            Preferences preferences2 = preferences;
            preferences2.load(79);
            midLevel = preferences2.size;
            mode = 1;
            step = (byte)(preferences2.level/10*10);
            state = 1;
        }
    }

    /**
     * Callable without an instance; uses the same color copy as initComponents before applying
     * mode and state.
     */
    public static void loadSettings() {
        boolean debug = DebugFlags2.debug;
        Preferences preferences = Preferences.instance;
        preferences.load(79);
        int count = 0;
        ArrayList mixerColors = Preferences.instance.colors;
        while(debug|count < mixerColors.size()) {
            switch(count+1){
                case 1:
                    color1 =(Color)mixerColors.get(count);
                    color2=Color.WHITE;
                    color3=Color.WHITE;
                    color4=Color.WHITE;
                    color5=Color.WHITE;
                    color6=Color.WHITE;
          
                    break;
                case 2:
                    color1 =(Color)mixerColors.get(count-1);
                     color2=(Color)mixerColors.get(count);
                     color3=Color.WHITE;
                     color4=Color.WHITE;
                     color5=Color.WHITE;
                     color6=Color.WHITE;
                    break;
                case 3:
                    color1=(Color)mixerColors.get(count-2);
                     color2=(Color)mixerColors.get(count-1);
                     color3=(Color)mixerColors.get(count);
                     color4=Color.WHITE;
                     color5=Color.WHITE;
                     color6=Color.WHITE;
                     break;
                case 4:
                    color1 =(Color)mixerColors.get(count-3);
                     color2=(Color)mixerColors.get(count-2);
                     color3=(Color)mixerColors.get(count-1);
                     color4=(Color)mixerColors.get(count);
                     color5=Color.WHITE;
                     color6=Color.WHITE;
                     break;
                case 5:
                    color1 =(Color)mixerColors.get(count-4);
                     color2=(Color)mixerColors.get(count-3);
                     color3=(Color)mixerColors.get(count-2);
                     color4=(Color)mixerColors.get(count-1);
                     color5=(Color)mixerColors.get(count);
                    color6=Color.WHITE;
                    break;
                case 6:
                    color1=(Color)mixerColors.get(count-5);
                  color2=(Color)mixerColors.get(count-4);
                  color3=(Color)mixerColors.get(count-3);
                  color4=(Color)mixerColors.get(count-2);
                  color5=(Color)mixerColors.get(count-1);
                  color6=(Color)mixerColors.get(count);
                  break;
            }
            count++;
        }
        byte mode2 = mode;
        if(!debug){
            if(!debug){
                // With debug off each case breaks after its assignment, so only one level field
                // changes.
                switch(mode2) {
                    case 1:
                        midLevel = preferences.size;
                        if(!debug){
                            break;
                        }
                    case 2:
                        highLevel = preferences.size;
                        if(!debug){
                            break;
                        }
                    case 3:
                        maxLevel = preferences.size;
                }
           // mode2 is reused to carry state into the second switch.
           mode2 = state;
            }
            if(!debug){
                // state 1 stores the rounded level in step and 2 in minSize, each returning at
                // once; 3 breaks so the line after the switch sets maxSize; any other state
                // returns unchanged. For a level of 65 and state 3, maxSize becomes 60.
                switch(mode2) {
                    case 1:
                        mode2 = (byte)(preferences.level/10*10);
                        step = mode2;
                        return;
                    case 2:
                        minSize =(byte)(preferences.level/10*10);
                        return;
                    case 3:
                        break;
                    default:
                        return;
                }
            }
            maxSize = (byte)(preferences.level/10*10);
        }
    }
}
