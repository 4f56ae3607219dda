/*
 * A single shared popup menu of seven items with action codes 203 to 209, each handled by the
 * EditActions singleton and labelled from properties. The label keys are decoded in the static
 * initialiser before any instance exists. A separator sets the first item apart, and showAt opens
 * the menu over TileCell.mainView.
 */
import java.util.Properties;

import javax.swing.JPopupMenu;

public class ShortcutPopupMenu extends JPopupMenu {
	
	private static final long serialVersionUID = 6971861053039213861L;
	private ActionMenuItem itemOne;
	private ActionMenuItem itemTwo;
	private ActionMenuItem itemThree;
	private ActionMenuItem itemFour;
	private ActionMenuItem itemFive;
	private ActionMenuItem itemSix;
	private ActionMenuItem itemSeven;
	/**
	 * Field initialisers run before the constructor body, so the labels can be read there.
	 */
	private Properties properties = PropertyLoader.getInstance().getProperties();
	
	private final static String keys[];
	
	private static ShortcutPopupMenu instance;
	
	
	public static ShortcutPopupMenu getInstance()
	{
		// While RuntimeFlags.frozen is set, no menu is created and the current field, possibly
		// null, is returned.
		boolean frozen = RuntimeFlags.frozen;
		ShortcutPopupMenu localInstance = instance;
		
		if(!frozen)
		{
			if(localInstance == null)
			{
				synchronized(ShortcutPopupMenu.class)
				{
					// Checking again under the lock ensures that concurrent first calls build only
					// one menu.
					if(!frozen && instance == null)
					{
						instance = new ShortcutPopupMenu();
					}
				}
			}
			localInstance = instance;
		}
		
		return localInstance;
	}
	
	private ShortcutPopupMenu()
	{
		// Key indices do not follow item order: item one uses keys[4], item two keys[0], and so
		// on, while codes rise from 203 in item order.
		itemOne = new ActionMenuItem(properties.getProperty(keys[4]), 203, EditActions.getInstance());
		itemTwo = new ActionMenuItem(properties.getProperty(keys[0]), 204, EditActions.getInstance());
		itemThree = new ActionMenuItem(properties.getProperty(keys[6]), 205, EditActions.getInstance());
		itemFour = new ActionMenuItem(properties.getProperty(keys[3]), 206, EditActions.getInstance());
		itemFive = new ActionMenuItem(properties.getProperty(keys[5]), 207, EditActions.getInstance());
		itemSix = new ActionMenuItem(properties.getProperty(keys[2]), 208, EditActions.getInstance());
		itemSeven = new ActionMenuItem(properties.getProperty(keys[1]), 209, EditActions.getInstance());
		
		this.add(itemOne);
		// The separator follows only the first item; the other six are added in sequence.
		this.addSeparator();
		this.add(itemTwo);
		this.add(itemThree);
		this.add(itemFour);
		this.add(itemFive);
		this.add(itemSix);
		this.add(itemSeven);
	}
	
	public void showAt(DrawingPanel drawingPanel, int x, int y)
	{
		// x and y are taken relative to TileCell.mainView, since JPopupMenu.show places the menu
		// relative to its invoker.
		this.show(TileCell.mainView, x, y);
	}

	private static String[] decodeKeys()
	{
		// The array positions are the indices the constructor uses to look up labels.
		String[] strings = new String[7];
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		strings[3] = decode("");
		strings[4] = decode("");
		strings[5] = decode("");
		strings[6] = decode("");
		return strings;
	}

	// XOR-decodes a stored key with a repeating five-value mask
	private static String decode(String s)
	{
		char[] ac = s.toCharArray();
		int i = 0;
		while(i < ac.length)
		{
			int mask;
			switch(i % 5)
			{
			case 0:
				mask = 89;
				break;

			case 1:
				mask = 96;
				break;

			case 2:
				mask = 94;
				break;

			case 3:
				mask = 30;
				break;

			default:
				mask = 88;
				break;
			}
			// Mask chosen by i % 5; for example index 9 uses the fifth mask.
			ac[i] = (char)(ac[i] ^ mask);
			i++;
		}
		return new String(ac).intern();
	}

	static 
	{
		// Runs once when the class initialises, so keys is filled before getInstance can build the
		// menu.
		keys = decodeKeys();
	}
}
