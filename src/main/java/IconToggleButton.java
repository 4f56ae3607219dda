/*
 * A toggle button whose icon comes from a class resource chosen by a numeric icon id and, for id
 * 94, by a selector id. A static initializer builds the resource path table once by XOR-ing each
 * stored string with a key that repeats every five characters. The button keeps a group list and
 * an optional linked JButton, which other classes read through the static accessors. It attaches a
 * reset listener for actions and a double-click listener for the mouse.
 */
import java.net.URL;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToggleButton;

public class IconToggleButton extends JToggleButton {
	private static final long serialVersionUID = -8895314418034080393L;
	private static final String[] stringTable;
	static {
		// resource paths, stored XOR-encoded with a repeating five-value key
		String[] encoded = new String[] {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "" };
		stringTable = new String[encoded.length];
		// Each entry is decoded into the table at the same index, so applyIcon's indexes refer to
		// positions in the stored array.
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int offset = 0; offset < chars.length; offset++) {
				// The character at offset i is XOR-ed with keyAt(i). XOR is its own inverse, so
				// applying the same key again restores the stored text.
				chars[offset] = (char) (chars[offset] ^ keyAt(offset));
			}
			// Interning makes each path a shared canonical String instance.
			stringTable[index] = new String(chars).intern();
		}
	}
	/** button group */
	private java.util.ArrayList<IconToggleButton> group;
	/** linked JButton */
	private JButton linkedButton;
	/** icon id */
	private int iconCode;
	/** selector ID */
	private byte mode;
	
	/**
	 * Picks the key value by offset modulo 5, so offsets 0, 5 and 10 share one value, and offset 7
	 * uses the case-2 value 42.
	 */
	private static int keyAt(int offset) {
		switch (offset % 5) {
		case 0:
			return 123;
		case 1:
			return 65;
		case 2:
			return 42;
		case 3:
			return 4;
		default:
			return 99;
		}
	}
	
	/**
	 * applyIcon runs before the group is stored, and the list passed in is kept as given, so
	 * buttons built with the same list share it.
	 */
	public IconToggleButton(int iconID, byte selectorID, java.util.ArrayList<IconToggleButton> group) {
		applyIcon(iconID, selectorID);
		this.group = group;
		addActionListener(new SelectionResetListener(this));
		addMouseListener(new DoubleClickListener2(this));
	}
	public void setLinkedButton(JButton btn){
		linkedButton = btn;
	}
	
	public int getIconCode() {
		return iconCode;
	}
	
	public byte getMode(){
		return mode;
	}
	
	/**@param iconID icon id
	 * @param selectorID selector id, used to pick the icon for icon id 94
	 * loads an icon based on parameters provided */
	public void applyIcon(int iconID, byte selectorID) {
		// Both fields are set before the lookup, so getIconCode and getMode report the requested
		// ids even when no case loads an icon.
		iconCode = iconID;
		mode = selectorID;
		URL resource = null;
		// Each id from 80 to 105 except 95 maps to one table entry; any other id leaves the
		// current icon in place.
		switch (iconID) {
		case 80:
			resource = getClass().getResource(stringTable[28]);
			setIcon(new ImageIcon(resource));
			break;
		case 81:
			resource = getClass().getResource(stringTable[22]);
			setIcon(new ImageIcon(resource));
			break;
		case 82:
			resource = getClass().getResource(stringTable[11]);
			setIcon(new ImageIcon(resource));
			break;
		case 83:
			resource = getClass().getResource(stringTable[14]);
			setIcon(new ImageIcon(resource));
			break;
		case 84:
			resource = getClass().getResource(stringTable[4]);
			setIcon(new ImageIcon(resource));
			break;
		case 85:
			resource = getClass().getResource(stringTable[18]);
			setIcon(new ImageIcon(resource));
			break;
		case 86:
			resource = getClass().getResource(stringTable[16]);
			setIcon(new ImageIcon(resource));
			break;
		case 87:
			resource = getClass().getResource(stringTable[12]);
			setIcon(new ImageIcon(resource));
			break;
		case 88:
			resource = getClass().getResource(stringTable[8]);
			setIcon(new ImageIcon(resource));
			break;
		case 89:
			resource = getClass().getResource(stringTable[13]);
			setIcon(new ImageIcon(resource));
			break;
		case 90:
			resource = getClass().getResource(stringTable[0]);
			setIcon(new ImageIcon(resource));
			break;
		case 91:
			resource = getClass().getResource(stringTable[17]);
			setIcon(new ImageIcon(resource));
			break;
		case 92:
			resource = getClass().getResource(stringTable[20]);
			setIcon(new ImageIcon(resource));
			break;
		case 93:
			resource = getClass().getResource(stringTable[9]);
			setIcon(new ImageIcon(resource));
			break;
		case 94:
			// Under id 94, only selector ids 7 to 12 have their own entries.
			switch (selectorID) {
			case 7:
				resource = getClass().getResource(stringTable[24]);
				setIcon(new ImageIcon(resource));
				break;
			case 8:
				resource = getClass().getResource(stringTable[7]);
				setIcon(new ImageIcon(resource));
				break;
			case 9:
				resource = getClass().getResource(stringTable[2]);
				setIcon(new ImageIcon(resource));
				break;
			case 10:
				resource = getClass().getResource(stringTable[27]);
				setIcon(new ImageIcon(resource));
				break;
			case 11:
				resource = getClass().getResource(stringTable[29]);
				setIcon(new ImageIcon(resource));
				break;
			case 12:
				resource = getClass().getResource(stringTable[19]);
				setIcon(new ImageIcon(resource));
				break;
			default:
				// Other selector ids load the same entry as id 96, but only while
				// OptionsPopupMenu.guard is non-zero; otherwise the icon is left unchanged.
				if (OptionsPopupMenu.guard != 0) {
					resource = getClass().getResource(stringTable[25]);
					setIcon(new ImageIcon(resource));
				}
				break;
			}
			break;
		case 96:
			resource = getClass().getResource(stringTable[25]);
			setIcon(new ImageIcon(resource));
			break;
		case 97:
			resource = getClass().getResource(stringTable[10]);
			setIcon(new ImageIcon(resource));
			break;
		case 98:
			resource = getClass().getResource(stringTable[5]);
			setIcon(new ImageIcon(resource));
			break;
		case 99:
			resource = getClass().getResource(stringTable[1]);
			setIcon(new ImageIcon(resource));
			break;
		case 100:
			resource = getClass().getResource(stringTable[21]);
			setIcon(new ImageIcon(resource));
			break;
		case 101:
			resource = getClass().getResource(stringTable[3]);
			setIcon(new ImageIcon(resource));
			break;
		case 102:
			resource = getClass().getResource(stringTable[23]);
			setIcon(new ImageIcon(resource));
			break;
		case 103:
			resource = getClass().getResource(stringTable[26]);
			setIcon(new ImageIcon(resource));
			break;
		case 104:
			resource = getClass().getResource(stringTable[6]);
			setIcon(new ImageIcon(resource));
			break;
		case 105:
			resource = getClass().getResource(stringTable[15]);
			setIcon(new ImageIcon(resource));
			break;
		}
	}
	/**
	 * A static accessor that gives same-package classes the button's group list as a raw
	 * ArrayList.
	 */
	static ArrayList getGroup(IconToggleButton iconToggleButton) {
		return iconToggleButton.group;
	}
	
	static JButton getLinkedButton(IconToggleButton iconToggleButton) {
		return iconToggleButton.linkedButton;
	}
}
