import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JToolBar;

/**
 * Popup panel holding a group of ten toggle buttons.
 * 
 * @see Preferences
 */
public class ToolbarPanel3 extends PopupMenuBase implements ActionListener {

    private static final long serialVersionUID = 8306680567063549223L;

    /** Resource keys and icon names, stored encoded. */
    private static final String[] strings;

    static {
        String[] encoded = new String[] {
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        strings = decoded;
    }

    private Properties bundle;

    // attributes
    
    /** Toolbar holding the buttons. */
    private JToolBar toolBar;
    
    /** The toggle buttons. */
    private ToolbarToggleButton[] buttons;
    
    /** Group making the buttons exclusive. */
    private ButtonGroup buttonGroup;
    
    /** Currently selected button, 1-based, 0 if none. */
    public static byte selection;
    
    /**
     * Creates a new panel with the toggle buttons.
     * 
     * @param o the orientation of the panel
     */
    public ToolbarPanel3(byte o) {
        super(o);
        
    }//constructor

    /**
     * XORs every character with a repeating five-step key.
     * 
     * @param value the encoded text
     * @return the decoded, interned text
     */
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 41;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 42;
                    break;
                default:
                    key = 85;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }//decode()
    
    /**
     * Repositions the popup menu and sets the stored button.
     * 
     * @param component the origin component of the event
     * @param x the x-position of the mouse in the component
     * @param y the y-position of the mouse in the component
     */
    @Override
    public void show(Component component, int x, int y) {
        super.show(component, x, y);
        
        selectButton(selection);//select and store

    }//show()
    
    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        Preferences properties = Preferences.instance;
        properties.setValue((Integer.parseInt(event.getActionCommand())));
        TileCell.refreshAll();
        selection = findSelectedIndex();//select and store
    }
    
    /**
     * Searches the selected item in the button group.
     * 
     * @return the 1-based index of the selected item, 0 if none active
     */
    private byte findSelectedIndex() {
        for(int i = 0; i < buttons.length; i++){
            if(buttons[i].isSelected()) return (byte)(i+1);
        }//for
        
        return 0;
    }//findSelectedIndex()
    
    /**
     * Sets the selected button.
     * 
     * @param buttonIndex the 1-based index of the button to be selected
     */
    private void selectButton(byte buttonIndex) {
        for(int i = 0; i < buttons.length; i++){
            if(i == buttonIndex-1){
                buttons[i].setSelected(true);
                buttons[i].setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
                //store
                Preferences properties = Preferences.instance;
                properties.setTool(114);
                properties.toolOption = buttonIndex;
            } else {
                buttons[i].setSelected(false);
                buttons[i].setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
            }
        }//for

    }//selectButton()

    /**
     * Builds the toolbar with its buttons and restores the stored selection.
     * 
     * @see PopupMenuBase#initComponents()
     */
    @Override
    public void initComponents() {
        bundle = PropertyLoader.getInstance().getProperties();
        
        String[] iconNames = new String[] {
                strings[12], strings[21],
                strings[20], strings[10], strings[7],
                strings[19], strings[5],
                strings[11], strings[13],
                strings[17]
        };

        String iconPrefix = strings[4];
        
        String[] texts = new String[] {
                bundle.getProperty(strings[16]), bundle.getProperty(strings[2]),
                bundle.getProperty(strings[15]), bundle.getProperty(strings[0]),
                bundle.getProperty(strings[8]), bundle.getProperty(strings[18]),
                bundle.getProperty(strings[6]), bundle.getProperty(strings[3]),
                bundle.getProperty(strings[1]), bundle.getProperty(strings[9])
        };
        
        String[] names = new String[] {
                strings[16], strings[2], strings[15],
                strings[0], strings[8],
                strings[18], strings[6],
                strings[3], strings[1],
                strings[9]
        };
        
        Integer[] actions = new Integer[] {
                115, 116, 117,
                118, 119, 120,
                121, 122, 123,
                124
        };

        buttons = new ToolbarToggleButton[10];

        toolBar = new JToolBar();
        toolBar.setRollover(true);
        toolBar.setBorderPainted(false);
        toolBar.setFloatable(false);
        
        toolBar.setLayout(null);
        
        ImageIcon icon;
        
        int offset = 1;
        
        if(orientation == PopupMenuBase.ORIENTATION_X){
            toolBar.setPreferredSize(new Dimension(293, 30));
        } else if(orientation == PopupMenuBase.ORIENTATION_Y) {
            //set panel size
            toolBar.setPreferredSize(new Dimension(30, 293));
        }
        buttonGroup = new ButtonGroup();

        for (int i = 0; i < buttons.length; i++) {
            icon = new ImageIcon(getClass().getResource(iconPrefix + iconNames[i] + strings[14]));
            buttons[i] = new ToolbarToggleButton(icon);
            buttons[i].setPreferredSize(new Dimension(30, 30));
            buttons[i].setActionCommand("" + actions[i]);
            buttons[i].setContentAreaFilled(false);
            buttons[i].addActionListener(this);
            buttons[i].setToolTipText(texts[i]);
            buttons[i].setName(names[i]);
            buttons[i].setOpaque(false);
            //group and add
            buttonGroup.add(buttons[i]);
            toolBar.add(buttons[i]);
            
            if(orientation == PopupMenuBase.ORIENTATION_X){
                buttons[i].setBounds(offset, 1, 28, 28);
            } else {
                buttons[i].setBounds(1, offset, 28, 28);
            }
            
            offset+=29;
        }//end for
  
        add(toolBar);  
        //restore the stored selection
        Preferences properties = Preferences.instance;  
        properties.setTool(114);
        selection = properties.toolOption;
    }//initComponents()
    
    /**
     * Reloads the tooltips of all buttons from the properties.
     */
    public void updateTooltips() {
        bundle = PropertyLoader.getInstance().getProperties();
        
        for(int i = 0; i < buttons.length; i++){
            buttons[i].setToolTipText(bundle.getProperty(buttons[i].getName()));
        }//for
    }
    
}//class
