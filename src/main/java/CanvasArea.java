import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Shows the files of the folder selected in the picture tree as thumbnails.
 * A BackgroundWorker reads the folder again: prepare() takes the folder from the
 * tree's selection, execute() makes the thumbnails and puts them on the panel.
 */
public class CanvasArea extends JPanel {

	private static final long serialVersionUID = 1L;

	/** size of a thumbnail */
	public static int width = 100;
	public static int height = 75;

	private final Flags2 tree;
	private String source;
	private ArrayList<ImageThumbnail> thumbnails = new ArrayList<ImageThumbnail>();

	public CanvasArea(Flags2 tree) {
		this.tree = tree;
		setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
	}

	/** Takes the folder selected in the tree as the source of the thumbnails. */
	public void prepare() {
		TreePath selected = tree.getSelectionPath();
		// With no selection the source is null, and execute then leaves the panel empty.
		source = selected == null ? null : PathUtil2.pathOf(selected, false);
	}

	/** Makes a thumbnail of every file in the source folder and shows them. */
	public void execute() {
		// The folder is listed on the calling thread; only panel changes go to the event thread.
		// listFiles gives null for a path that is no readable folder, and that also empties the
		// panel.
		final File[] files = source == null ? null : new File(source).listFiles();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				thumbnails = show(CanvasArea.this, thumbnails, files, tree);
			}
		});
	}

	/**
	 * Puts a thumbnail of every file of files on the panel in place of the old ones and returns them.
	 * Called on the event thread: a drawing's thumbnail adds the drawing to the page, which the event
	 * thread may be going through (a drop ends with the page drawn anew).
	 */
	static ArrayList<ImageThumbnail> show(JPanel panel, ArrayList<ImageThumbnail> old, File[] files, Flags2 tree) {
		ArrayList<ImageThumbnail> made = new ArrayList<ImageThumbnail>();
		if (files != null) {
			// Sorted by path, so the thumbnails keep a stable order.
			Arrays.sort(files);
			for (File f : files) {
				// Subfolders get no thumbnail.
				if (f.isFile())
					made.add(new ImageThumbnail(f.getPath(), made, panel, tree));
			}
		}
		for (ImageThumbnail t : old)
			panel.remove(t);
		for (ImageThumbnail t : made) {
			t.setPreferredSize(new Dimension(width, height));
			panel.add(t);
		}
		// At least one column, so a panel still unlaid (width 0) does not divide by zero. E.g. a
		// 350-pixel panel with 7 files gives 3 columns, 3 rows, 225 pixels high.
		int columns = Math.max(1, panel.getWidth() / width);
		int rows = (made.size() + columns - 1) / columns;
		panel.setPreferredSize(new Dimension(panel.getWidth(), rows * height));
		panel.revalidate();
		panel.repaint();
		return made;
	}

	/** The folder whose files are shown, null while none is selected. */
	public String getSource() {
		return source;
	}

	/** Whether the source names no folder. */
	public boolean isEmpty() {
		return source == null || source.isEmpty();
	}
}
