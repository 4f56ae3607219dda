/*
 * A popup menu of icon items for a SeriesDialog that registers itself as the listener of each
 * item. When MenuFlags.state and the variant are both 0 it holds six items; in every other case it
 * holds four different ones. Each icon is loaded as a class resource named by one entry of keys.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class ToolPopupMenu extends JPopupMenu implements ActionListener {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Package-visible, so code in the same package can reach the owning dialog through the menu.
	 */
	final SeriesDialog frame;
	
	private byte variant = 0;
	private static final String[] keys = {"",
											"",
											"",
											"",
											"",
											"",
											"",
											"",
											"",
											""};
	
	public ToolPopupMenu(SeriesDialog frame, byte variant){
		// MenuFlags.state is read once here, so later changes to it do not alter a menu that is
		// already built.
		int state = MenuFlags.state;
		this.frame = frame;
		
		this.variant = variant;
		
   	   // The six-item layout uses keys 3, 1, 7, 0, 8 and 2 in menu order for the increment,
   	   // decrement, moveup, movedown, rewind and skip items.
   	   if(state == 0 && this.variant == 0){
	   URL location = getClass().getResource(keys[3]);
       JMenuItem incrementItem = new JMenuItem("");
       incrementItem.setIcon(new ImageIcon(location));
       incrementItem.setActionCommand("");
       incrementItem.addActionListener(this);
       add(incrementItem);
       
	   URL location1 = getClass().getResource(keys[1]);
       JMenuItem decrementItem = new JMenuItem("");
       decrementItem.setIcon(new ImageIcon(location1));
       decrementItem.setActionCommand("");
       decrementItem.addActionListener(this);
       add(decrementItem);
           
       URL location2 = getClass().getResource(keys[7]);
       JMenuItem moveupItem = new JMenuItem("");
       moveupItem.setIcon(new ImageIcon(location2));
       moveupItem.setActionCommand("");
       moveupItem.addActionListener(this);
       add(moveupItem);
       
       URL location3 = getClass().getResource(keys[0]);
       JMenuItem movedownItem = new JMenuItem("");
       movedownItem.setIcon(new ImageIcon(location3));
       movedownItem.setActionCommand("");
       movedownItem.addActionListener(this);
       add(movedownItem);
       
       URL location4 = getClass().getResource(keys[8]);
       JMenuItem rewindItem = new JMenuItem("");
       rewindItem.setIcon(new ImageIcon(location4));
       rewindItem.setActionCommand("");
       rewindItem.addActionListener(this);
       add(rewindItem);
       
       URL location5 = getClass().getResource(keys[2]);
       JMenuItem skipItem = new JMenuItem("");
       skipItem.setIcon(new ImageIcon(location5));
       skipItem.setActionCommand("");
       skipItem.addActionListener(this);
       add(skipItem);
       // Returning here stops the four-item set below from being appended after the first six.
       return;
   	   }
   	   
   	// The four-item layout, used for any other state or variant, takes keys 4, 5, 6 and 9 for the
   	// apply, null, remove and settings items, so the two layouts split keys 0 to 9 with none
   	// shared.
   	URL location = getClass().getResource(keys[4]);
    JMenuItem applyItem = new JMenuItem("");
    applyItem.setIcon(new ImageIcon(location));
    applyItem.setActionCommand("");
    applyItem.addActionListener(this);
    add(applyItem);
    
    URL location1 = getClass().getResource(keys[5]);
    JMenuItem nullItem = new JMenuItem("");
    nullItem.setIcon(new ImageIcon(location1));
    nullItem.setActionCommand("");
    nullItem.addActionListener(this);
    add(nullItem);
   
    URL location2 = getClass().getResource(keys[6]);
    JMenuItem removeItem = new JMenuItem("");
    removeItem.setIcon(new ImageIcon(location2));
    removeItem.setActionCommand("");
    removeItem.addActionListener(this);
    add(removeItem);
     
    URL location3 = getClass().getResource(keys[9]);
    JMenuItem settingsItem = new JMenuItem("");
    settingsItem.setIcon(new ImageIcon(location3));
    settingsItem.setActionCommand("");
    settingsItem.addActionListener(this);
    add(settingsItem);
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		
	}
	
}
