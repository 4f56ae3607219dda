/*
 * Small window that stacks two menus in a two-row grid, each filled with radio items whose action
 * commands are numeric codes. With mode 0, the first menu's items go to TabSwitchListener with
 * codes 80 to 91 and 93, and a last item goes to ValueInputListener. The second menu's ten items
 * go to TabMenuListener with codes 96 to 105. refresh later marks the item whose code matches the
 * value OptionsPopupMenu currently holds. Menu labels come from a string table built once when the
 * class loads.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JWindow;

public class PopupWindow extends JWindow {
	private static final long serialVersionUID = 1018162130197782982L;
	private PopupWindow self;
	private PopupMenuBase context;
	private BaseComponent listener;
	
	public PopupWindow(PopupMenuBase context1, BaseComponent listener1) {
		int mode = OptionsPopupMenu.guard;
		self = this;
		listener = listener1;
		context = context1;
		setLayout(new GridLayout(2, 1));
		JMenu menu = new JMenu(strings[7]);
		// Each menu's popup opens 100 pixels to the right, matching the window's preferred width
		// of 100, since getX and getY of a fresh menu are still 0.
		menu.setMenuLocation(menu.getX() + 100, menu.getY());
		JMenu menu1 = new JMenu(strings[18]);
		menu1.setMenuLocation(menu1.getX() + 100, menu1.getY());
		ButtonGroup buttongroup = new ButtonGroup();
		buttongroup.add(menu);
		buttongroup.add(menu1);
		String labels[] = { strings[10], strings[1], strings[22], strings[26], strings[2], strings[14], strings[3],
				strings[25], strings[0], strings[12], strings[6], strings[5], strings[11], strings[8] };
		int commands[] = { 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91,
				93, 92 };
		String subLabels[] = { strings[15], strings[17], strings[13], strings[24], strings[20], strings[9], strings[4],
				strings[19], strings[16], strings[23] };
		int subCommands[] = { 96, 97, 98, 99, 100, 101, 102, 103, 104, 105 };
		// Each menu has its own group, so at most one item per menu stays selected; refresh relies
		// on this when it selects a match.
		ButtonGroup buttongroup1 = new ButtonGroup();
		if (mode != 0) {
			PopupMenuBase.counter++;
		}
		// All labels but the last get a command item; then one item with its own listener closes the menu
		int i = 0;
		while (true) {
			JRadioButtonMenuItem item;
			// With mode 0, indexes 0 to 12 take their label and command, and index 13 takes the
			// strings[21] label in place of labels[13].
			if (i < labels.length - 1) {
				item = new JRadioButtonMenuItem(labels[i]);
			} else {
				item = new JRadioButtonMenuItem(strings[21]);
				if (mode == 0) {
					item.addActionListener(new ValueInputListener(this));
					menu.add(item);
					buttongroup1.add(item);
					break;
				}
			}
			item.setActionCommand(Integer.toString(commands[i]));
			item.addActionListener(new TabSwitchListener(this));
			menu.add(item);
			buttongroup1.add(item);
			++i;
		}
		ButtonGroup buttongroup2 = new ButtonGroup();
		for (int j = 0; j < subLabels.length; j++) {
			JRadioButtonMenuItem item = new JRadioButtonMenuItem(subLabels[j]);
			item.setActionCommand(Integer.toString(subCommands[j]));
			item.addActionListener(new TabMenuListener(this));
			menu1.add(item);
			buttongroup2.add(item);
		}
		add(menu);
		add(menu1);
		// pack sizes the window from this 100 by 50 preferred size, giving each of the two grid
		// rows 25 pixels of height.
		setPreferredSize(new Dimension(100, 50));
		pack();
	}
	
	/** marks the menu item of the value chosen in the OptionsPopupMenu */
	public void refresh() {
		int code;
		switch (OptionsPopupMenu.selectionState) {
			case 2:
				code = OptionsPopupMenu.valueTwo;
				break;
			case 3:
				code = OptionsPopupMenu.valueThree;
				break;
			default:
				code = OptionsPopupMenu.valueOne;
				break;
		}
		String command = Integer.toString(code);
		// The items sit inside the menus, and the menus were added to the content pane, so the
		// scan walks each JMenu found there.
		for (Component component : getContentPane().getComponents()) {
			if (component instanceof JMenu) {
				JMenu menu = (JMenu) component;
				for (int i = 0; i < menu.getItemCount(); i++) {
					JMenuItem item = menu.getItem(i);
					// Null entries, which getItem returns for non-item components, are skipped.
					// Example: a value of 85 selects the sixth item of the first menu, the one
					// labelled strings[14].
					if (item != null && command.equals(item.getActionCommand())) {
						item.setSelected(true);
					}
				}
			}
		}
		repaint();
	}

	/**
	 * These static accessors return the fields of a given window; self is always that window
	 * itself.
	 */
	static PopupWindow getSelf(PopupWindow popupwindow) {
		return popupwindow.self;
	}
	
	static PopupMenuBase getContext(PopupWindow popupwindow) {
		return popupwindow.context;
	}
	
	static BaseComponent getListener(PopupWindow popupwindow) {
		return popupwindow.listener;
	}
	
	private static final String[] strings;
	
	// Decodes the XOR-masked strings
	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "" };
		String[] values = new String[27];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			int j = 0;
			while (j < chars.length) {
				int key;
				switch (j % 5) {
					case 0:
						key = 40;
						break;

					case 1:
						key = 48;
						break;

					case 2:
						key = 74;
						break;

					case 3:
						key = 84;
						break;

					default:
						key = 69;
						break;
				}
				// Each character is XORed with one of five keys chosen by its position modulo 5,
				// so the key pattern repeats every five characters.
				chars[j] = (char) (chars[j] ^ key);
				j++;
			}
			// Results are interned and stored at the same index, so strings[n] always comes from
			// encoded[n].
			values[n] = new String(chars).intern();
		}
		strings = values;
	}
}
