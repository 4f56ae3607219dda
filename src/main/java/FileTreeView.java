/*
 * Shows the program's library folder as a tree of files. The first constructor finds the library
 * folder inside the program's data folder, creating it if no entry there matches the configured
 * name. The second constructor first moves the library from the folder named by properties loaded
 * for p into the folder named by the current properties, and renames three known subfolders along
 * the way. After that, both constructors fill the root node from disk, expand the root, create a
 * TreeNodeMenu and install a FileTreeMouseListener. During painting, the application icon is drawn
 * beside the selected row, at a point that other classes read and replace through static
 * accessors.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.util.Properties;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public class FileTreeView extends JTree {

    private static final long serialVersionUID = -3874718376030230297L;

    /**
     * Starts as the data folder and is then replaced by the library folder, whose contents become
     * the tree.
     */
    private File rootDir;
    private DefaultMutableTreeNode rootNode;
    private TreeNodeMenu watcher;
    
    /**
     * Stays null until the first paint, which only allocates it and draws nothing; later paints
     * move it to the selected row.
     */
    private Point dropPoint;

    private Properties settings;

    public FileTreeView(DefaultMutableTreeNode rootNode) {
        super(rootNode);
        this.rootNode = rootNode;

        DefaultTreeCellRenderer r = new DefaultTreeCellRenderer();
        r.setLeafIcon(r.getDefaultOpenIcon());
        this.setCellRenderer(r);

        settings = PropertyLoader.getInstance().getProperties();

        rootDir = Settings.getDataFolder();

        
        // File.list returns null when the path is not a readable directory; the empty fallback
        // skips the loop, so the folder gets created below.
        String[] contents = rootDir.list();
        if (contents == null) contents = new String[0];
        boolean found = false;
        
        for (int i = 0, n = contents.length; i < n; i++) {
        	// Only an exact, case-sensitive name match counts (compareTo returns 0). Both outcomes
        	// resolve to the same libraryFolder path; the only difference is whether mkdir runs.
        	int result = contents[i].compareTo(settings.getProperty(encodedStrings[2], Settings.FILE_LIBRARY));
        	if (result == 0) {
        		rootDir = libraryFolder(settings);
        		found = true;
        		break;
        	}
        }
        
        // no matching entry (also in the program's folder, still empty at the first start): create the folder
        if (!found) {
    		rootDir = libraryFolder(settings);
    		rootDir.mkdir();
    	}
        
        // The tree is built only after rootDir is final, and row 0 (the root) is expanded so its
        // children are visible at once.
        PathUtil2.buildTree(rootDir, this.rootNode);
        this.expandPath(this.getPathForRow(0));

        watcher = new TreeNodeMenu(this);

        this.installMouseListener();
    }
    
    public FileTreeView(DefaultMutableTreeNode rootNode, int p) {
        super(rootNode);
        this.rootNode = rootNode;

        DefaultTreeCellRenderer r = new DefaultTreeCellRenderer();
        r.setLeafIcon(r.getDefaultOpenIcon());
        this.setCellRenderer(r);
        
        // Runs before the tree is built, so the tree shows the folder after it has been moved and
        // renamed.
        reorganizeFiles(p);

        settings = PropertyLoader.getInstance().getProperties();

        rootDir = libraryFolder(settings);

        PathUtil2.buildTree(rootDir, this.rootNode);
        this.expandPath(this.getPathForRow(0));

        watcher = new TreeNodeMenu(this);

        this.installMouseListener();
    }
    
    /**
     * Moves the library from the folder named by the properties for p into the folder named by the
     * current properties. The target's old contents are deleted first.
     */
    private void reorganizeFiles(int p) {
    	settings = PropertyLoader.getInstance().getProperties();
    	Properties prev = new PropertyLoader().loadProperties(p);
    	
        File prevDir = libraryFolder(prev);
        
        File currentDir = libraryFolder(settings);
        // both languages name the same folder: it stays as it is (emptying it would lose the library)
        if (currentDir.equals(prevDir)) return;
        boolean isNewDir = currentDir.exists();
        
        // An existing target is emptied before the old folder is renamed onto it, so only the
        // moved files remain.
        if (isNewDir) {
        	FileUtil.deleteContents(currentDir.getPath());
        }
        
        prevDir.renameTo(currentDir);
        
        // Lists whatever is at the new location after the rename; a null result becomes an empty
        // array, and no subfolders are renamed.
        String[] contents = currentDir.list();
        if (contents == null) contents = new String[0];
        
        // Each entry is checked against three subfolder keys. A subfolder with its old name is
        // renamed to the name the current properties give for the same key.
        for (int i = 0, n = contents.length; i < n; i++) {
        	
        	// No default is given here, so the old properties must define this key; otherwise
        	// String.compareTo(null) throws NullPointerException.
        	int result = contents[i].compareTo(prev.getProperty(encodedStrings[4]));
        	if (result == 0) {
        		File prevDir0 = new File(currentDir, prev.getProperty(encodedStrings[4]));
        		File currentDir1 = new File(currentDir, settings.getProperty(encodedStrings[4]));
        		
        		prevDir0.renameTo(currentDir1);
        	}
        	result = contents[i].compareTo(prev.getProperty(encodedStrings[6]));
        	if (result == 0) {
        		File prevDir0 = new File(currentDir, prev.getProperty(encodedStrings[6]));
        		File currentDir1 = new File(currentDir, settings.getProperty(encodedStrings[6]));
        		
        		prevDir0.renameTo(currentDir1);
        	}
        	result = contents[i].compareTo(prev.getProperty(encodedStrings[5]));
        	if (result == 0) {
        		File prevDir0 = new File(currentDir, prev.getProperty(encodedStrings[5]));
        		File currentDir1 = new File(currentDir, settings.getProperty(encodedStrings[5]));
        		
        		prevDir0.renameTo(currentDir1);
        	}
        }
    }

    /** The library's folder: the folder named in the language's properties, inside the program's own folder. */
    private static File libraryFolder(Properties language) {
        return new File(Settings.getDataFolder(), language.getProperty(encodedStrings[2], Settings.FILE_LIBRARY));
    }

    private void installMouseListener() {
        this.addMouseListener(new FileTreeMouseListener(this));
    }
    

    @Override
    protected void paintComponent(Graphics g2d) {
        // The tree is painted first so that the icon is drawn over it.
        super.paintComponent(g2d);

        Graphics2D g2 = (Graphics2D)g2d;

        if (dropPoint == null) {
        	dropPoint = new Point();
        	return;
        }

        // draw the icon to the right of the selected row
        TreePath targetPath = this.getSelectionPath();

        if (targetPath == null)
        	return;

        Rectangle targetBounds;

        // getRowForPath gives -1 when the selected row is hidden under a collapsed parent, and
        // getRowBounds then returns null, which the next check handles.
        targetBounds = this.getRowBounds(this.getRowForPath(targetPath));

        if (targetBounds == null)
        	return;

        // The icon's corner goes to the row's right edge and top; for example, bounds x=20,
        // width=80, y=36 give (100, 36).
        dropPoint.setLocation(targetBounds.getX() + targetBounds.getWidth(), targetBounds.getY());

        if (dropPoint != null && MainFrame3.appIcon != null) { // no program icon is loaded (blank resource names)
        	// The icon is rescaled to 20 by 20 pixels on every paint.
        	g2.drawImage(MainFrame3.appIcon.getScaledInstance(20, 20, 0), (int)dropPoint.getX(), (int)dropPoint.getY(), null);
        }
    }

    static Point getDropPoint(FileTreeView view) {
        return view.dropPoint;
    }

    static void setDropPoint(FileTreeView view, Point dropPoint) {
        view.dropPoint = dropPoint;
    }

    static TreeNodeMenu getWatcher(FileTreeView view) {
        return view.watcher;
    }

    // strings are stored XOR-masked with a five-value key
    private static String decode(String s) {
        // The key cycles by position (i % 5), and applying the same XOR again restores the input;
        // the result is interned.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 109;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 63;
                    break;
                case 3:
                    key = 12;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Decoded once when the class loads; this class reads entries 2, 4, 5 and 6 as property keys.
     */
    private static final String[] encodedStrings = new String[] {decode(""),
    															 decode(""),
    															 decode(""),
    															 decode(""),
    															 decode(""),
    															 decode(""),
    															 decode("")};

}
