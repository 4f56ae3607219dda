/*
 * A right-click popup with one menu item; its label comes from the shared properties and its
 * action goes to a DeleteFileListener. Each time the menu is shown, it reloads the properties and
 * decides whether the item is enabled for currentPath. The item is disabled when the path matches
 * a base path built from a decoded prefix and a property value, or when the file name equals one
 * of seven decoded names. currentPath and the panel are static, so every menu instance shares
 * them, and show reads whatever path was last set.
 */
import java.awt.Component;
import java.io.File;
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class FileContextMenu extends JPopupMenu {

	private static final long serialVersionUID = -7493753922577766488L;
	
	private static FileContextMenu instance;

    /**
     * Static, so a path set through any instance is seen by all of them.
     */
    private static String currentPath;
    
    private JMenuItem menuItem;
    
    private Properties properties = 
    		PropertyLoader.getInstance().getProperties();
    
	/**
	 * Static, so setPanel on one instance replaces the panel seen by every instance.
	 */
	private static JPanel panel;

	/**
	 * Ten decoded strings: index 9 is the item label key, and 8 and 1 are the base path prefixes
	 * for the two color modes. The other seven, indexes 0 and 2 to 7, are the file names for which
	 * the item is disabled.
	 */
	private static final String[] TEXTS = {
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode("")
	};

	// strings are stored XOR-encoded with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 100;
					break;
				case 1:
					key = 9;
					break;
				case 2:
					key = 50;
					break;
				case 3:
					key = 88;
					break;
				default:
					key = 101;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
    public static FileContextMenu getInstance() {
        if (instance == null) {
            synchronized (FileContextMenu.class) {
                //the instance is never stored, so a new menu is returned
                //while the field is still empty
                if (instance == null) {
                    return new FileContextMenu();
                }
            }
        }
        return instance;
    }

    private FileContextMenu() {
        // The label is looked up in the properties captured when the field was initialized.
        menuItem = new JMenuItem(properties.getProperty(TEXTS[9]));
        add(menuItem);
        menuItem.addActionListener(new DeleteFileListener(this));
    }

    /**
     * @return the currentPath
     */
    public String getCurrentPath() {
        return currentPath;
    } 

    /**
     * @param cp0 the currentPath to set
     */
    public void setCurrentPath(String cp0) {
        currentPath = cp0;
    }

    @Override
    public void show(Component comp, int x, int y) {
        super.show(comp, x, y);
        // Refreshes the properties field; the item's label, set in the constructor, is not updated
        // here.
        properties = PropertyLoader.getInstance().getProperties();
        String key = TEXTS[8];
		// DOUBLE color mode switches the prefix from TEXTS[8] to TEXTS[1].
		if (Settings.colorMode == ColorMode.DOUBLE) {
			key = TEXTS[1];
		}
		
		// The base path is the chosen prefix followed by the loader's property value.
		String x0 = key + PropertyLoader.getInstance().getPropertyValue();
		
        // When the current path is the base path itself, the item is disabled.
        if (PathUtil2.isSamePath(x0, currentPath)) {
        	menuItem.setEnabled(false);
        	return;
        }
        File theFile = new File(currentPath);
        if (null == theFile) return;
        // compareTo returning 0 means an exact, case-sensitive name match; each match disables the
        // item and stops the checks.
        if (0 == theFile.getName().compareTo(TEXTS[4])) {
        	menuItem.setEnabled(false);
        	return;
        }
        if (0 == theFile.getName().compareTo(TEXTS[5])) {
        	menuItem.setEnabled(false);
        	return;
        } 
        if (0 == theFile.getName().compareTo(TEXTS[2])) {
        	menuItem.setEnabled(false);
        	return;
        } 
        if (0 == theFile.getName().compareTo(TEXTS[0])) {
        	menuItem.setEnabled(false);
        	return;
        } 
        if (0 == theFile.getName().compareTo(TEXTS[7])) {
        	menuItem.setEnabled(false);
        	return;
        } 
        if (0 == theFile.getName().compareTo(TEXTS[3])) {
        	menuItem.setEnabled(false);
        	return;
        } 
        if (0 == theFile.getName().compareTo(TEXTS[6])) {
        	menuItem.setEnabled(false);
        	return;
        } 
        // Reached only when no check above matched, so it also undoes a disabled state left from
        // an earlier show.
        menuItem.setEnabled(true);
    }
    
	public JPanel getPanel() {
		return panel;
	}

	public void setPanel(JPanel panel0) {
		panel = panel0;
	}    

} // end class
