import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.util.Properties;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Folder tree of the picture library (last tab of the document context): shows the
 * folders below the picture folder. Beside the selected row it paints the program
 * icon; a press on it, or a right press on a row, opens the TreeContextMenu.
 */
public class Flags2 extends JTree {

	private static final long serialVersionUID = 1L;

	public static int guard;
	public static int mode;

	private final DefaultMutableTreeNode rootNode;
	private File rootDir;
	private Point anchor;
	private final TreeContextMenu popupMenu;
	private Properties properties;

	public Flags2(DefaultMutableTreeNode rootNode) {
		super(rootNode);
		this.rootNode = rootNode;
		properties = PropertyLoader.getInstance().getProperties();
		// Without the property the folder is named Settings.PICTURE_LIBRARY.
		rootDir = new File(Settings.getDataFolder(), properties.getProperty(keys[2], Settings.PICTURE_LIBRARY));
		popupMenu = buildTree();
	}

	/**
	 * Builds the tree after the language changed from language: the picture folder
	 * is named in the language, so the folder of language is renamed to that of the
	 * current language.
	 */
	public Flags2(DefaultMutableTreeNode rootNode, int language) {
		super(rootNode);
		this.rootNode = rootNode;
		properties = PropertyLoader.getInstance().getProperties();
		// Loaded fresh for the previous language, so the shared properties keep the current one.
		Properties prev = new PropertyLoader().loadProperties(language);
		File prevDir = new File(Settings.getDataFolder(), prev.getProperty(keys[2], Settings.PICTURE_LIBRARY));
		rootDir = new File(Settings.getDataFolder(), properties.getProperty(keys[2], Settings.PICTURE_LIBRARY));
		// Renamed only while the new folder is missing, so an existing library is never replaced;
		// a failed rename is ignored and mkdir below then makes an empty folder.
		if (!rootDir.exists())
			prevDir.renameTo(rootDir);
		popupMenu = buildTree();
	}

	private TreeContextMenu buildTree() {
		DefaultTreeCellRenderer r = new DefaultTreeCellRenderer();
		// Folders without subfolders are leaves; the open folder icon keeps them looking like
		// folders.
		r.setLeafIcon(r.getDefaultOpenIcon());
		setCellRenderer(r);
		// made when missing, as the file library makes its folder: new folders and drops go into it
		rootDir.mkdir();
		PathUtil2.buildTree(rootDir, rootNode);
		// Row 0 is the root; this shows its first level.
		expandPath(getPathForRow(0));
		addMouseListener(new TreePopupListener(this));
		return new TreeContextMenu(this);
	}

	/** Reads the folders from disk again, after they were changed outside the tree, from the tree's folder (also a renamed root's). */
	public void refresh() {
		// Cleared first so that reading the folders again does not double the nodes.
		rootNode.removeAllChildren();
		PathUtil2.addNodes(new File(PathUtil2.pathOf(new TreePath(rootNode), false)), rootNode);
		((DefaultTreeModel) getModel()).reload();
		// The reload collapses the tree, so the root is opened again.
		expandPath(getPathForRow(0));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		TreePath selected = getSelectionPath();
		if (selected == null)
			return;
		Rectangle bounds = getRowBounds(getRowForPath(selected));
		// Null when the selected row is hidden under a collapsed folder; no icon and no new anchor
		// then.
		if (bounds == null)
			return;
		// The anchor is the top right corner of the row: bounds x 20, width 80, y 36 give (100,
		// 36).
		anchor = new Point((int) (bounds.getX() + bounds.getWidth()), (int) bounds.getY());
		// Without an application icon the anchor is still set, so presses there still count.
		if (MainFrame3.appIcon != null)
			g.drawImage(MainFrame3.appIcon.getScaledInstance(20, 20, 0), anchor.x, anchor.y, null);
	}

	static Point getAnchor(Flags2 tree) {
		// Null until the tree was painted with a selection.
		return tree.anchor;
	}

	static void setAnchor(Flags2 tree, Point anchor) {
		tree.anchor = anchor;
	}

	static TreeContextMenu getPopupMenu(Flags2 tree) {
		return tree.popupMenu;
	}

	private static final String[] keys = { "", "", "" };
}
