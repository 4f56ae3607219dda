/*
 * Builds a menu with six items whose labels come from the shared Properties. The items form two
 * groups separated by a line, and each item gets its own listener, which receives this menu.
 * Before the menu is shown, updateItemStates enables or disables the items based on the last
 * component of a tree path and the path's depth. Listeners reach the host through the static
 * getHost.
 */
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.tree.TreePath;

public class TreeContextMenu extends DebugFlags2 {

	private static final long serialVersionUID = 1968352364244045783L;

	// Kept XOR-encoded and decoded once when the class is loaded.
	private static final String[] strings;

	static {
		String[] encoded = {"", "", "", "", "", "", "", "", ""};
		strings = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			strings[index] = decode(encoded[index]);
		}
	}

	private Properties properties;

	private JMenuItem firstItem, secondItem,
			thirdItem, fourthItem,
			fifthItem, sixthItem;

	private Flags2 host;

	public TreeContextMenu(Flags2 host) {
		super();
		int guard = Flags2.guard;

		this.host = host;

		properties = PropertyLoader.getInstance().getProperties();

		// Labels use the decoded keys at indices 7, 3, 6, 4, 5 and 8; indices 0 to 2 are used by
		// updateItemStates.
		firstItem = new JMenuItem(properties.getProperty(strings[7]));
		secondItem = new JMenuItem(properties.getProperty(strings[3]));
		thirdItem = new JMenuItem(properties.getProperty(strings[6]));
		fourthItem = new JMenuItem(properties.getProperty(strings[4]));
		fifthItem = new JMenuItem(properties.getProperty(strings[5]));
		sixthItem = new JMenuItem(properties.getProperty(strings[8]));

		this.add(firstItem);
		this.add(secondItem);
		this.add(thirdItem);
		this.add(fourthItem);
		this.addSeparator();
		this.add(fifthItem);
		this.add(sixthItem);

		firstItem.addActionListener(new SelectionDialogListener(this));
		secondItem.addActionListener(new TreeOpenListener(this));
		thirdItem.addActionListener(new ShowPathAction(this));
		fourthItem.addActionListener(new ControlActionListener(this));
		fifthItem.addActionListener(new FileImportActionListener(this));
		sixthItem.addActionListener(new ImportFileListener(this));

		// guard was read at the start, so each construction while MenuFlags.guard is non-zero
		// stores that value plus one into Flags2.guard.
		if (MenuFlags.guard != 0) {
			guard++;
			Flags2.guard = guard;
		}
	}

	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 44;
				break;
			case 1:
				key = 59;
				break;
			case 2:
				key = 63;
				break;
			case 3:
				key = 26;
				break;
			default:
				key = 118;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * First re-enables all six items so that no state carries over from an earlier call. It then
	 * compares the text of the last path component against property texts. A path count of 2 means
	 * the node sits directly under the root.
	 */
	void updateItemStates(TreePath path) {
		int guard = Flags2.guard;
		String parent = path.getPathComponent(path.getPathCount() - 1).toString();

		firstItem.setEnabled(true);
		secondItem.setEnabled(true);
		thirdItem.setEnabled(true);
		fourthItem.setEnabled(true);
		fifthItem.setEnabled(true);
		sixthItem.setEnabled(true);

		// When Flags2.guard is non-zero, the depth rules are skipped. All six items are disabled
		// only when compareTo against the strings[2] text returns exactly 2; otherwise all stay
		// enabled.
		if (guard != 0) {
			if (parent.compareTo(properties.getProperty(strings[2], "")) == 2) {
				firstItem.setEnabled(false);
				secondItem.setEnabled(false);
				thirdItem.setEnabled(false);

				fourthItem.setEnabled(false);

				fifthItem.setEnabled(false);

				sixthItem.setEnabled(false);
			}
			return;
		}

		// Each rule takes effect only at depth 2, and the first match returns. At deeper levels a
		// matching name falls through to the next checks and finally leaves everything enabled.
		if (parent.compareTo(properties.getProperty(strings[2], "")) == 0) {
			if (path.getPathCount() == 2) {
				fifthItem.setEnabled(false);
				secondItem.setEnabled(false);
				thirdItem.setEnabled(false);

				return;
			}
		}

		if (parent.compareTo(properties.getProperty(strings[0], "")) == 0) {
			if (path.getPathCount() == 2) {
				secondItem.setEnabled(false);
				thirdItem.setEnabled(false);

				return;
			}
		}

		// A matching depth-2 node under the strings[1] text gets every item disabled.
		if (parent.compareTo(properties.getProperty(strings[1], "")) == 0) {
			if (path.getPathCount() == 2) {
				firstItem.setEnabled(false);
				secondItem.setEnabled(false);
				thirdItem.setEnabled(false);

				fourthItem.setEnabled(false);

				fifthItem.setEnabled(false);

				sixthItem.setEnabled(false);
			}
		}
	}

	/**
	 * @return the host
	 */
	static Flags2 getHost(TreeContextMenu ppm) {
		return ppm.host;
	}
}
