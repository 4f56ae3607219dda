/*
 * Reacts to each tree selection by pointing the content view at the selected path and then
 * starting a new WorkerThread on that view.
 */
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class TreeSelectionHandler3 implements TreeSelectionListener {

TreeSelectionHandler3(final SplitTreePane pane)

	{

     this.pane = pane;

    }

    @Override
    public void valueChanged(TreeSelectionEvent e)

	{

		SplitTreePane.getContentView(pane).setPath(PathUtil2.pathOf(e.getPath(), true));

        	WorkerThread t = new WorkerThread(SplitTreePane.getContentView(pane));


			t.start();

	 }

	final SplitTreePane pane;

 }
