/*
 * Builds a popup for an ImagePanel2: three submenus, two standalone radio items, a separator and a
 * plain item. Captions for the top entries and the first submenu are looked up in the shared
 * properties with keys from the strings table. The radio items of the second and third submenus
 * show table entries directly. Every listener is built with this menu rather than the panel, and
 * getOwner lets code holding the menu reach the panel. Each submenu's radio items sit in their own
 * ButtonGroup, so a choice in one submenu does not clear another.
 */
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

public class ViewPopupMenu extends JPopupMenu
{
	private static final long serialVersionUID = 5888674757209244854L;
	
	private Properties properties;
    /**
     * Set before buildMenus runs, so the listeners created there can reach it through getOwner
     * once events fire.
     */
    private ImagePanel2 owner;
    
    private JMenu number1;
    private JMenu number2;
    private JMenu number3;
    /**
     * number4 and number5 are radio items outside any ButtonGroup, so each toggles on its own.
     */
    private JRadioButtonMenuItem number4;
    private JRadioButtonMenuItem number5;
    private JMenuItem number6;
    
    public ViewPopupMenu(ImagePanel2 owner)
    {
        this.owner = owner;
        buildMenus();
    }
    
    private void buildMenus()
    {
        // A key missing from the properties yields null, which leaves that caption blank.
        properties = PropertyLoader.getInstance().getProperties();
        
    	number1 = new JMenu(properties.getProperty(strings[3]));
    	number2 = new JMenu(properties.getProperty(strings[9]));
    	number3 = new JMenu(properties.getProperty(strings[8]));
    	number4 = new JRadioButtonMenuItem(properties.getProperty(strings[7]));
    	number5 = new JRadioButtonMenuItem(properties.getProperty(strings[0]));
    	number6 = new JMenuItem(properties.getProperty(strings[1]));

    	JRadioButtonMenuItem radio1 = new JRadioButtonMenuItem(properties.getProperty(strings[4]));
    	JRadioButtonMenuItem radio2 = new JRadioButtonMenuItem(properties.getProperty(strings[2]));
    	
    	ButtonGroup buttonGroup1 = new ButtonGroup();
    	buttonGroup1.add(radio1);
    	buttonGroup1.add(radio2);
    	radio2.setSelected(true);
        radio1.setEnabled(false);

    	// These captions are table entries used as text, not property keys; entries 10, 6 and 11
    	// also label the third submenu, so both submenus start with the same three items.
    	JRadioButtonMenuItem radio3 = new JRadioButtonMenuItem(strings[10]);
    	JRadioButtonMenuItem radio4 = new JRadioButtonMenuItem(strings[6]);
    	JRadioButtonMenuItem radio5 = new JRadioButtonMenuItem(strings[11]);
    	JRadioButtonMenuItem radio6 = new JRadioButtonMenuItem(strings[5]);

    	ButtonGroup buttonGroup2 = new ButtonGroup();
    	buttonGroup2.add(radio3);
    	buttonGroup2.add(radio4);
    	buttonGroup2.add(radio5);
    	buttonGroup2.add(radio6);
    	// Selecting in code fires no ActionListener, and the listeners are attached only further
    	// down.
    	radio3.setSelected(true);

    	JRadioButtonMenuItem radio7 = new JRadioButtonMenuItem(strings[10]);
    	JRadioButtonMenuItem radio8 = new JRadioButtonMenuItem(strings[6]);
    	JRadioButtonMenuItem radio9 = new JRadioButtonMenuItem(strings[11]);

    	ButtonGroup buttonGroup3 = new ButtonGroup();
    	buttonGroup3.add(radio7);
    	buttonGroup3.add(radio8);
    	buttonGroup3.add(radio9);
    	radio7.setSelected(true);

    	// Top-level order: three submenus, the two radio items, a separator, then number6.
    	add(number1);
    	add(number2);
    	add(number3);
    	add(number4);
    	add(number5);
    	addSeparator();
    	add(number6);

    	number1.add(radio2);
    	
    	number2.add(radio3);
    	number2.add(radio4);
    	number2.add(radio5);
    	number2.add(radio6);    	
    	
    	number3.add(radio7);
    	number3.add(radio8);
    	number3.add(radio9);
    	
    	// Each listener is given this menu, not the owner panel.
    	radio3.addActionListener(new ToolbarPresetListener(this));
    	radio4.addActionListener(new SetModeListener(this));
    	radio5.addActionListener(new SelectOptionThreeAction(this));
    	radio6.addActionListener(new ModeActionListener(this));
    	radio7.addActionListener(new ResizeActionListener(this));
    	radio8.addActionListener(new ResizeListener(this));
    	radio9.addActionListener(new ResizeListener2(this));
    	
    	number4.addActionListener(new ProjectActionListener(this));
    	number5.addActionListener(new CommitAction(this));
    	number6.addActionListener(new ToolbarActionListener(this));    	    		    	    	
    }
    
    // Gives the menu's listeners access to the owning panel
    static ImagePanel2 getOwner(ViewPopupMenu object)
    {
        // Package-private and static, so listener classes in the same package can call it with the
        // menu they were given.
        return object.owner;        
    }
    
    /**
     * Built when the class loads; its twelve entries serve both as property keys and as direct
     * captions.
     */
    private static final String[] strings = {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

    // Reverses the XOR obfuscation of the string constants
    private static String decode(String value)
    {
        char[] chars = value.toCharArray();
        int i = 0;
        while (i < chars.length)
        {
            int key;
            // Keys cycle with position: index 8 gives 8 % 5 = 3 and uses 37, and index 10 gives 0
            // and uses 26.
            switch (i % 5)
            {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 37;
                    break;
                default:
                    key = 35;
                    break;
            }
            // XOR with the same key at the same position restores the character, so applying this
            // step twice returns the input.
            chars[i] = (char)(chars[i] ^ key);
            i++;
        }
        // intern makes equal decoded texts share one instance.
        return new String(chars).intern();
    }
}
