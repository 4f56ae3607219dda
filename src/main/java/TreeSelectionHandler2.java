import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/** Shows the files of the folder chosen in the picture tree: a BackgroundWorker reads it anew. */
class TreeSelectionHandler2 implements TreeSelectionListener {

	final TreeSplitPane pane;

	TreeSelectionHandler2(TreeSplitPane pane) {
		this.pane = pane;
	}

	@Override
	public void valueChanged(TreeSelectionEvent e) {
		// Every selection change, including a cleared one, starts a new worker. The event's path
		// is never read.
		new BackgroundWorker(pane.getDetailPanel()).start();
	}
}
