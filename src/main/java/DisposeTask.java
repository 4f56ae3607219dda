import java.util.TimerTask;

/** Closes the cover sheet when the time set in its timer dialog is up. */
class DisposeTask extends TimerTask {

	final OverlayFrame frame;

	DisposeTask(OverlayFrame frame) {
		this.frame = frame;
	}

	@Override
	public void run() {
		// Runs on the Timer's thread, not the Swing event thread.
		frame.dispose();
	}
}
