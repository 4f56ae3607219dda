import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows the files of the folder selected in the file library tree as thumbnails. A WorkerThread
 * runs it: execute() makes the thumbnails of the folder set with setPath, finish() puts them on
 * the panel in place of the old ones.
 */
public class TaskRunner extends JPanel {

	private static final long serialVersionUID = 1L;

	private String path;
	private ArrayList<ImageThumbnail> thumbnails = new ArrayList<ImageThumbnail>();
	private ArrayList<ImageThumbnail> made = new ArrayList<ImageThumbnail>();

	public TaskRunner() {
		setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
	}

	/** The folder whose files are shown next. */
	public void setPath(String path) {
		this.path = path;
	}

	/** Makes a thumbnail of every file in the folder. */
	public void execute() {
		ArrayList<ImageThumbnail> list = new ArrayList<ImageThumbnail>();
		File[] files = path == null ? null : new File(path).listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File f : files) {
				if (f.isFile())
					list.add(new ImageThumbnail(f.getPath(), list, this, null));
			}
		}
		made = list;
	}

	/** Replaces the thumbnails on the panel with the ones execute() made. */
	public void finish() {
		final ArrayList<ImageThumbnail> list = made;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (ImageThumbnail t : thumbnails)
					remove(t);
				thumbnails = list;
				for (ImageThumbnail t : list) {
					t.setPreferredSize(new Dimension(CanvasArea.width, CanvasArea.height));
					add(t);
				}
				int columns = Math.max(1, getWidth() / CanvasArea.width);
				int rows = (list.size() + columns - 1) / columns;
				setPreferredSize(new Dimension(getWidth(), rows * CanvasArea.height));
				revalidate();
				repaint();
			}
		});
	}
}
