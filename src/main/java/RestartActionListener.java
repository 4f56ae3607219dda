import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts a new draw in the random draw window; a draw still running is stopped first.
 */
class RestartActionListener implements ActionListener {

	final MainFrame2 owner;

	RestartActionListener(MainFrame2 mainFrame) {
		owner = mainFrame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		DrawingThread previous = MainFrame2.getWindow(owner);
		// Null before the first draw. The old thread is only asked to stop; the new one is stored
		// before start so the next press finds it.
		if (previous != null)
			previous.requestStop();
		DrawingThread thread = new DrawingThread(MainFrame2.getPanelOf(owner), MainFrame2.getModelOf(owner));
		MainFrame2.setWindow(owner, thread);
		thread.start();
	}
}
