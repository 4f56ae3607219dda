import java.awt.FlowLayout;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows the files of the folder selected in the file library tree as thumbnails. A WorkerThread
 * runs it: execute() lists the files of the folder set with setPath, finish() puts their thumbnails on
 * the panel in place of the old ones.
 */
public class TaskRunner extends JPanel {

	private static final long serialVersionUID = 1L;

	private String path;
	private ArrayList<ImageThumbnail> thumbnails = new ArrayList<ImageThumbnail>();
	private File[] files;

	public TaskRunner() {
		setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
	}

	/** The folder whose files are shown next. */
	public void setPath(String path) {
		this.path = path;
	}

	/** Lists the files of the folder. */
	public void execute() {
		// With no path this is null; listFiles also gives null when the path is not a readable
		// folder.
		files = path == null ? null : new File(path).listFiles();
	}

	/** Replaces the thumbnails on the panel with one of every file that execute() listed, made on the event thread. */
	public void finish() {
		// Copied to a local so the event-thread task shows this run's files even if execute runs
		// again.
		final File[] listed = files;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// show receives the old list, and its result replaces that list.
				thumbnails = CanvasArea.show(TaskRunner.this, thumbnails, listed, null);
			}
		});
	}
}
