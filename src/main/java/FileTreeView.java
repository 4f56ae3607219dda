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

    private File rootDir;
    private DefaultMutableTreeNode rootNode;
    private TreeNodeMenu watcher;
    
    private Point dropPoint;

    private Properties settings;

    public FileTreeView(DefaultMutableTreeNode rootNode) {
        super(rootNode);
        this.rootNode = rootNode;

        DefaultTreeCellRenderer r = new DefaultTreeCellRenderer();
        r.setLeafIcon(r.getDefaultOpenIcon());
        this.setCellRenderer(r);

        settings = PropertyLoader.getInstance().getProperties();

        if (Settings.colorMode == ColorMode.DOUBLE) {
            rootDir = new File(encodedStrings[3]);
        } else {
            rootDir = new File("");
        }

        
        String[] contents = rootDir.list();
        // a blank folder name lists nothing
        if (contents == null) contents = new String[0];
        boolean found = false;
        
        for (int i = 0, n = contents.length; i < n; i++) {
        	int result = contents[i].compareTo(settings.getProperty(encodedStrings[2]));
        	if (result == 0) {
        		String path = encodedStrings[0];
        		
        		if (Settings.colorMode == ColorMode.DOUBLE) {
                    path = encodedStrings[1];
                }
        		
        		path += settings.getProperty(encodedStrings[2]);
        		rootDir = new File(path);
        		found = true;
        		break;
        	}
        }
        
        // no matching entry in a non-empty listing: create the folder
        if (!found && contents.length > 0) {
    		String path = encodedStrings[0];
    		
    		if (Settings.colorMode == ColorMode.DOUBLE) {
                path = encodedStrings[1];
            }
    		
    		path += settings.getProperty(encodedStrings[2]);
    		rootDir = new File(path);
    		rootDir.mkdir();
    	}
        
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
        
        reorganizeFiles(p);

        settings = PropertyLoader.getInstance().getProperties();

        if (Settings.colorMode == ColorMode.DOUBLE) {
            rootDir = new File(encodedStrings[1]+settings.getProperty(encodedStrings[2]));
        } else {
            rootDir = new File(encodedStrings[0]+settings.getProperty(encodedStrings[2]));
        }

        PathUtil2.buildTree(rootDir, this.rootNode);
        this.expandPath(this.getPathForRow(0));

        watcher = new TreeNodeMenu(this);

        this.installMouseListener();
    }
    
    private void reorganizeFiles(int p) {
    	settings = PropertyLoader.getInstance().getProperties();
    	Properties prev = new PropertyLoader().loadProperties(p);
    	
    	String path = encodedStrings[0];
    	
        if (Settings.colorMode == ColorMode.DOUBLE) {
            path = encodedStrings[1];
        }
        
        String prevPath = path + prev.getProperty(encodedStrings[2]);
        File prevDir = new File(prevPath);
        
        String currentPath = path + settings.getProperty(encodedStrings[2]);
        File currentDir = new File(currentPath); 
        boolean isNewDir = currentDir.exists();
        
        if (isNewDir) {
        	FileUtil.deleteContents(currentPath);
        }
        
        prevDir.renameTo(currentDir);
        
        path += settings.getProperty(encodedStrings[2]);
        File root = new File(path);
        String[] contents = root.list();
        if (contents == null) contents = new String[0];
        
        for (int i = 0, n = contents.length; i < n; i++) {
        	
        	int result = contents[i].compareTo(prev.getProperty(encodedStrings[4]));
        	if (result == 0) {
        		String prevn = path + "" + prev.getProperty(encodedStrings[4]);
        		String currentn = path + "" + settings.getProperty(encodedStrings[4]);
        		
        		File prevDir0 = new File(prevn);
        		File currentDir1 = new File(currentn);
        		
        		prevDir0.renameTo(currentDir1);
        	}
        	result = contents[i].compareTo(prev.getProperty(encodedStrings[6]));
        	if (result == 0) {
        		String prevn = path + "" + prev.getProperty(encodedStrings[6]);
        		String currentn = path + "" + settings.getProperty(encodedStrings[6]);
        		
        		File prevDir0 = new File(prevn);
        		File currentDir1 = new File(currentn);
        		
        		prevDir0.renameTo(currentDir1);
        	}
        	result = contents[i].compareTo(prev.getProperty(encodedStrings[5]));
        	if (result == 0) {
        		String prevn = path + "" + prev.getProperty(encodedStrings[5]);
        		String currentn = path + "" + settings.getProperty(encodedStrings[5]);
        		
        		File prevDir0 = new File(prevn);
        		File currentDir1 = new File(currentn);
        		
        		prevDir0.renameTo(currentDir1);
        	}
        }
    }

    private void installMouseListener() {
        this.addMouseListener(new FileTreeMouseListener(this));
    }
    

    @Override
    protected void paintComponent(Graphics g2d) {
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

        targetBounds = this.getRowBounds(this.getRowForPath(targetPath));

        if (targetBounds == null)
        	return;

        dropPoint.setLocation(targetBounds.getX() + targetBounds.getWidth(), targetBounds.getY());

        if (dropPoint != null && MainFrame3.appIcon != null) { // no program icon is loaded (blank resource names)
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

    private static final String[] encodedStrings = new String[] {decode(""),
    															 decode(""),
    															 decode(""),
    															 decode(""),
    															 decode(""),
    															 decode(""),
    															 decode("")};

}
