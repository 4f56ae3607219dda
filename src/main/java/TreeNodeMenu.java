/*
 * Context menu for a file tree with five items whose labels come from properties looked up by
 * decoded keys, each wired to a listener that receives this menu. updateState sets whether the
 * remove item is enabled by comparing the selected node's text with four property values. With
 * tracing off, a node matching the first value disables removal when the path has one element, and
 * a match on any of the other three disables it when the path has two elements; every other node
 * enables it. getOwner gives the listeners access to the tree view.
 */
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.tree.TreePath;

public class TreeNodeMenu extends DebugFlags2 {

	private static final long serialVersionUID = -65019016595752001L;

	private Properties properties;
	private JMenuItem addItem;
	private JMenuItem removeItem;
	private JMenuItem editItem;
	private JMenuItem moveItem;
	private JMenuItem exportItem;
	private FileTreeView owner;
	/**
	 * Static, so it is shared by every instance; updateState reads it again on each call.
	 */
	public static boolean tracing;

	public TreeNodeMenu(FileTreeView owner) {
		this.owner = owner;
		properties = PropertyLoader.getInstance().getProperties();
		addItem = new JMenuItem(properties.getProperty(lookupKeys[5]));
		removeItem = new JMenuItem(properties.getProperty(lookupKeys[8]));
		editItem = new JMenuItem(properties.getProperty(lookupKeys[6]));
		moveItem = new JMenuItem(properties.getProperty(lookupKeys[7]));
		exportItem = new JMenuItem(properties.getProperty(lookupKeys[4]));
		add(addItem);
		add(removeItem);
		addSeparator();
		add(editItem);
		add(moveItem);
		add(exportItem);
		// Each listener gets this menu and can use getOwner to reach the tree view.
		addItem.addActionListener(new ShowTreeDialogAction(this));
		removeItem.addActionListener(new OpenSelectionDialogListener(this));
		editItem.addActionListener(new FileExportListener(this));
		moveItem.addActionListener(new ImportFileAction(this));
		exportItem.addActionListener(new ExportItemListener(this));
	}

	void updateState(TreePath path) {
		// Copied once so every check below sees the same value; the case analysis in these
		// comments assumes it is false.
		boolean tracing = TreeNodeMenu.tracing;
		// The node text is the toString of the last path element; getProperty with a default never
		// returns null, so compareTo always gets a String even when a key is absent.
		int compareTo = path.getPathComponent(path.getPathCount() - 1).toString().compareTo(properties.getProperty(lookupKeys[2], ""));
		if (!tracing) {
			if (compareTo == 0) {
				if (!tracing) {
					// A match on lookupKeys[2] only counts at the root, a path of one element; the
					// same text deeper down falls through to the next comparison.
					if (path.getPathCount() == 1) {
						removeItem.setEnabled(false);
						if (!tracing) {
							return;
						}
					}
					// Whichever branch runs, compareTo now holds the comparison with
					// lookupKeys[1].
					compareTo = path.getPathComponent(path.getPathCount() - 1).toString().compareTo(properties.getProperty(lookupKeys[1], ""));
				}
			} else {
				compareTo = path.getPathComponent(path.getPathCount() - 1).toString().compareTo(properties.getProperty(lookupKeys[1], ""));
			}
		}
		if (!tracing) {
			if (compareTo == 0) {
				if (!tracing) {
					// lookupKeys[1] and lookupKeys[3] disable removal only for direct children of
					// the root, for example a path root/X where X equals the property value.
					if (path.getPathCount() == 2) {
						removeItem.setEnabled(false);
						if (!tracing) {
							return;
						}
					}
					compareTo = path.getPathComponent(path.getPathCount() - 1).toString().compareTo(properties.getProperty(lookupKeys[3], ""));
				}
			} else {
				compareTo = path.getPathComponent(path.getPathCount() - 1).toString().compareTo(properties.getProperty(lookupKeys[3], ""));
			}
		}
		if (!tracing) {
			if (compareTo == 0) {
				if (!tracing) {
					if (path.getPathCount() == 2) {
						removeItem.setEnabled(false);
						if (!tracing) {
							return;
						}
					}
					compareTo = path.getPathComponent(path.getPathCount() - 1).toString().compareTo(properties.getProperty(lookupKeys[0], ""));
				}
			} else {
				compareTo = path.getPathComponent(path.getPathCount() - 1).toString().compareTo(properties.getProperty(lookupKeys[0], ""));
			}
		}
		// A mismatch on the last key, lookupKeys[0], means no protected name applied, so removal
		// is enabled.
		if (!tracing) {
			if (compareTo != 0) {
				removeItem.setEnabled(true);
				return;
			}
			// compareTo is reused to hold the path length for the final depth test: a match at
			// depth two disables removal, and any other depth enables it.
			compareTo = path.getPathCount();
		}
		if (compareTo == 2) {
			removeItem.setEnabled(false);
			if (!tracing) {
				return;
			}
		}
		removeItem.setEnabled(true);
	}

	/**
	 * Static accessor that lets listener classes reach the tree view held in the private owner
	 * field.
	 */
	static FileTreeView getOwner(TreeNodeMenu menu) {
		return menu.owner;
	}

	/**
	 * Indices 0 to 3 name the protected nodes tested in updateState; 4 to 8 are the property keys
	 * for the menu item labels.
	 */
	private static final String[] lookupKeys;
	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "" };
		String[] strs = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] data = encoded[n].toCharArray();
			int i = 0;
			// each character is XORed with a repeating five-value key
			while (i < data.length) {
				int key;
				switch (i % 5) {
				case 0:
					key = 60;
					break;
				case 1:
					key = 26;
					break;
				case 2:
					key = 68;
					break;
				case 3:
					key = 48;
					break;
				default:
					key = 8;
					break;
				}
				data[i] = (char) (data[i] ^ key);
				i++;
			}
			// Interning makes equal entries share one String instance.
			strs[n] = new String(data).intern();
		}
		lookupKeys = strs;
	}

}
