/*
 * Builds a popup menu for a PaintCanvas whose labels come from the shared Properties of
 * PropertyLoader, looked up by keys kept in a static array. The static initializer fills that
 * 23-entry array once at class load, each entry made by XORing a literal's characters with a
 * five-value key that cycles by position. The constructor creates two dialogs and eight top-level
 * entries, three of them submenus, each item wired to a listener that gets this menu and, for
 * most, the canvas. Three static accessors hand out the menu's private dialogs and properties.
 */
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ContextMenu2 extends JPopupMenu 
{
    private static final long serialVersionUID = -2642780590562018840L;
    /**
     * Field initializers run before the constructor body, so every getProperty call in the
     * constructor sees this object.
     */
    private Properties properties = PropertyLoader.getInstance().getProperties();
    /**
     * Both dialogs are built once per menu in the constructor and reached from outside through
     * getSettingsDialog and getHelpDialog.
     */
    private TimerDialog settingsDialog;
    private FontSettingsDialog helpDialog;
    /**
     * Slot n holds the n-th transformed literal of the static block; the constructor uses slots
     * either as Properties keys or as label text directly.
     */
    private static final String[] strings;
    static{
            // Every block below takes a literal, XORs each character with 41, 81, 21, 84 or 46 by
            // position modulo 5, interns the result and stores it at the next index. For example,
            // a character with code 65 at position 7 (7 mod 5 = 2) is XORed with 21, giving 84.
            // XOR with the same key undoes itself, so a new or edited literal must be written
            // already transformed by this cycle for the array to hold the intended text.
            String temp[] = new String[23];
            int index = 0;
            // Slot 0: Properties key for the resetZoom label.
            String value = "";
            char[] charArray = value.toCharArray();
            
            // The loop visits each character once, and the i % 5 switch restarts the key cycle
            // every five characters.
            int max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                case 0: c ^= 41; break;
                case 1: c ^= 81; break;
                case 2: c ^= 21; break;
                case 3: c ^= 84; break;
                default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            // intern returns the pooled instance of this text, so equal entries share one object.
            value = value.intern();
            temp[index] = value;
            // Blocks fill slots 0 to 22 in order, so inserting or reordering one shifts every
            // later slot the constructor refers to by number.
            index++;
            
            // Slot 1: used as the zoomOut label text without a lookup.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 2: key for the image item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 3: passed as is to the help dialog.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 4: key for the color submenu title.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 5: key for the auto item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 6: used as the zoom label text without a lookup.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 7: key for the save item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 8: key for the tool item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 9: key for the blueColor item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 10: key for the style item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 11: key for the apply item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 12: key for the resetColor2 item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 13: key for the resetColor item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 14: key for the color2 item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 15: used as the half label text without a lookup.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 16: key for the reset item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 17: key for the setting item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 18: key shared by the settings dialog title and the about item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 19: key for the help submenu title.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 20: key for the close item label.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                case 0: c ^= 41; break;
                case 1: c ^= 81; break;
                case 2: c ^= 21; break;
                case 3: c ^= 84; break;
                default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 21: key for the settings submenu title.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
            // Slot 22, the last of the 23.
            value = "";
            charArray = value.toCharArray();
            
            max = charArray.length;
            for(int i = 0;i < max; i+=1) {
                char c = charArray[i];
                switch(i % 5) {
                    case 0: c ^= 41; break;
                    case 1: c ^= 81; break;
                    case 2: c ^= 21; break;
                    case 3: c ^= 84; break;
                    default: c ^= 46;
                }
                charArray[i] = c;
            }
            value = new String(charArray);
            value = value.intern();
            temp[index] = value;
            index++;
            
        // Assigning temp only after all slots are set gives the static final field its single
        // assignment.
        strings = temp;
    }
  
  /**
   * Builds the dialogs and the whole menu tree for paintCanvas; most texts are
   * properties.getProperty lookups with a strings key.
   */
  public ContextMenu2(PaintCanvas paintCanvas) 
  {
    // The debug flag is read once and used only at the end to decide whether the shared popup
    // counter grows.
    boolean flag = PaintCanvas.debug;
    // Gets null as its first argument, its title from the same key as the about item, and the
    // canvas configuration.
    settingsDialog = new TimerDialog(null, properties
            .getProperty(strings[18]), true, paintCanvas
            .getConfig());
    // Receives a fresh JDialog and strings[3] as is, not looked up in properties.
    helpDialog = new FontSettingsDialog(new JDialog(), strings[3], true,
                                        paintCanvas);


    // color, settings and help are submenus; their items are attached after the submenus are added
    // to the popup, which Swing permits since a JMenu's contents can change at any time.
    JMenu color = new JMenu(properties.getProperty(strings[4]));
    JMenu settings = new JMenu(properties.getProperty(strings[21]));

    JMenuItem tool = new JMenuItem(properties.getProperty(strings[8]));
    // Only the tool and about listeners receive just this menu; every other item listener also
    // gets the canvas.
    tool.addActionListener(new ShowComponentAction(this));

    JMenu help = new JMenu(properties.getProperty(strings[19]));

    JMenuItem about = new JMenuItem(properties.getProperty(strings[18]));
    about.addActionListener(new ShowDialogListener3(this));

    JMenuItem image = new JMenuItem(properties.getProperty(strings[2]));
    image.addActionListener(new TexturePaintListener(this, paintCanvas));

    JMenuItem style = new JMenuItem(
                                   properties.getProperty(strings[10]));
    style.addActionListener(new StyleActionListener(this, paintCanvas));

    // close sits directly on the popup, after about, image and style.
    JMenuItem close = new JMenuItem(properties.getProperty(strings[20]));
    close.addActionListener(new CloseAction2(this 
            , paintCanvas));

    // resetColor, blueColor, resetColor2 and color2 go into the color submenu in that order.
    JMenuItem resetColor = new JMenuItem(properties.getProperty(strings[13]));
    resetColor.addActionListener(new ResetColorListener2(this, paintCanvas));

    JMenuItem blueColor = new JMenuItem(properties.getProperty(strings[9]));
    blueColor.addActionListener(new SetBlueColorListener(this, paintCanvas));

    JMenuItem resetColor2 = new JMenuItem(properties.getProperty(strings[12]));
    resetColor2.addActionListener(new PaintResetListener (this, paintCanvas));

    JMenuItem color2 = new JMenuItem(properties.getProperty(strings[14]));
    color2.addActionListener(new ColorChooserListener4(this, paintCanvas));

    // apply, setting, save and reset make up the settings submenu.
    JMenuItem apply = new JMenuItem(properties.getProperty(strings[11]));
    apply.addActionListener(new ApplyOptionListener(this, paintCanvas));

    JMenuItem setting = new JMenuItem(properties.getProperty(strings[17]));
    setting.addActionListener(new PropertyActionListener(this, paintCanvas));

    JMenuItem save = new JMenuItem(properties.getProperty(strings[7]));
    save.addActionListener(new LoadSettingListener(this , paintCanvas));

    JMenuItem reset = new JMenuItem(properties.getProperty(strings[16]));
    reset.addActionListener(new ClearTextListener(this, paintCanvas));
     
    // zoomOut, half and zoom go into the help submenu with resetZoom and auto; their text is not a
    // property lookup, so changing the properties does not relabel them.
    JMenuItem zoomOut = new JMenuItem(strings[1]);
    zoomOut.addActionListener(new ZoomOutListener(this, paintCanvas));
    
    JMenuItem half = new JMenuItem(strings[15]);
    half.addActionListener(new HalfZoomAction(this, paintCanvas));
    
    JMenuItem zoom = new JMenuItem(strings[6]);
    zoom.addActionListener(new ZoomActionListener(this, paintCanvas));
    
    JMenuItem resetZoom = new JMenuItem(properties.getProperty(strings[0]));
    resetZoom.addActionListener(new ResetListener2(this, paintCanvas));
    
    JMenuItem auto = new JMenuItem(properties.getProperty(strings[5]));
    auto.addActionListener(new ShowDialogListener2(this, 
            paintCanvas));

    
    // Top-level order is color, settings, tool, help, then about, image, style and close.
    add(color);
    add(settings);
    add(tool);
    add(help);

    add(about);
    add(image);
    add(style);

    add(close);

    color.add(resetColor);
    color.add(blueColor);
    color.add(resetColor2);
    color.add(color2);

    settings.add(apply);
    settings.add(setting);
    settings.add(save);
    settings.add(reset);

    help.add(zoomOut);
    help.add(half);
    help.add(zoom);

    help.add(resetZoom);
    help.add(auto);
    
    // PopupMenuBase.popupCount counts menus built while the debug flag is set.
    if(flag){
        int i = PopupMenuBase.popupCount;
        i++;
        PopupMenuBase.popupCount = i;
    }
  }

  /**
   * Accessors taking the menu as an argument give other classes access to its private dialog and
   * properties fields; they return the very objects the constructor stored, not copies.
   */
  static FontSettingsDialog getHelpDialog(ContextMenu2 menu)
  {
    return menu.helpDialog;
  }

  static TimerDialog getSettingsDialog(ContextMenu2 menu)
  {
    return menu.settingsDialog;
  }

  static Properties getProperties(ContextMenu2 menu)
  {
    return menu.properties;
  }
}
