import java.awt.EventQueue;

import org.junit.Test;

/** The split screen overlay: its two windows over the screen's halves. */
public class SplitScreenOverlayTest {

	@Test
	public void overlayIsBuilt() throws Exception {
		EventQueue.invokeAndWait(() -> new SplitScreenOverlay().update());
	}
}
