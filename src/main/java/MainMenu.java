/*
 * Builds a popup menu with two submenus of radio items. Each item gets a label from the decoded
 * strings and a numeric action command. Tools items report their command to ValueSelectListener2,
 * except the final one, which gets a NumberInputListener instead. Edit items report to
 * RadioMenuAction. Each submenu has its own ButtonGroup, so each keeps one selected item.
 */
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

class MainMenu extends PopupMenuBase {
	
	final ColorPalettePopup handler;
	
	public MainMenu(ColorPalettePopup handler) {
		
		super();
		this.handler = handler;
		
		final JMenu toolsMenu = new JMenu(strings[19]);
		final JMenu editMenu = new JMenu(strings[10]);
		
		// A JMenu is an AbstractButton, so the two submenus can also share a group, and Tools
		// starts selected.
		final ButtonGroup scopeGroup = new ButtonGroup();
		scopeGroup.add(toolsMenu);
		scopeGroup.add(editMenu);
		toolsMenu.setSelected(true);
		
		
		
		// Tools menu
		final String[] toolIcons = {
				strings[1],
				strings[21],
				strings[6],
				strings[2],
				strings[16],
				strings[3],
				strings[14],
				strings[5],
				strings[15],
				strings[25],
				strings[13],
				strings[20],
				strings[23],
				strings[0],
		};
		
		// The codes pair with toolIcons by index; for example, index 0 labels strings[1] with
		// "80". Index 12 is 93 and index 13 is 92.
		final int[] toolCommands = {
				80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 93, 92
		};
		
		final ButtonGroup group = new ButtonGroup();
		// the last entry of the arrays is not used; its place is taken by an item with its own listener
		for(int j = 0; j < toolIcons.length - 1; j++) {
			// The loop covers indexes 0 to 12, so only command 92 is never assigned.
			final JRadioButtonMenuItem item = new JRadioButtonMenuItem(toolIcons[j]);
			item.setActionCommand(Integer.toString(toolCommands[j]));
			item.addActionListener(new ValueSelectListener2(this));
			toolsMenu.add(item);
			group.add(item);
		}
		
		// No action command is set here, so the item's label text serves as its command.
		final JRadioButtonMenuItem lastItem = new JRadioButtonMenuItem(strings[17]);
		lastItem.addActionListener(new NumberInputListener(this));
		toolsMenu.add(lastItem);
		group.add(lastItem);
		
		

		// Edit menu
		final String[] actionIcons = {
				strings[9],
				strings[22],
				strings[26],
				strings[7],
				strings[12],
				strings[24],
				strings[11],
				strings[4],
				strings[18],
				strings[8],
		};
		
		// Both arrays hold ten entries; command 96 pairs with strings[9], and command 105 pairs
		// with strings[8].
		final int[] actionCommands = {
				96, 97, 98, 99, 100, 101, 102, 103, 104, 105
		};
		
		final ButtonGroup group2 = new ButtonGroup();
		for(int j = 0; j < actionIcons.length; j++) {
			final JRadioButtonMenuItem item2 = new JRadioButtonMenuItem(actionIcons[j]);
			item2.setActionCommand(Integer.toString(actionCommands[j]));
			item2.addActionListener(new RadioMenuAction(this));
			editMenu.add(item2);
			group2.add(item2);
		}
		
		
		// add menus to popup base
		this.add(toolsMenu);
		this.add(editMenu);
		// Fixes the popup at 100 by 50 pixels.
		this.setPopupSize(100, 50);
	
	
	}
	
	private static final String[] strings;
	static
	{
		final String[] encoded = {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", ""
		};
		strings = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			strings[n] = decode(encoded[n]);
		}
	}
	
	// reverses the XOR applied to the string constants
	private static String decode(String s) {
		final char[] chars = s.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			int key;
			// The key repeats every five characters by index mod 5.
			switch (n % 5) {
				case 0:
					key = 28;
					break;
				case 1:
					key = 16;
					break;
				case 2:
					key = 17;
					break;
				case 3:
					key = 90;
					break;
				default:
					key = 71;
					break;
			}
			chars[n] = (char) (chars[n] ^ key);
		}
		return new String(chars).intern();
	}
		
	}
