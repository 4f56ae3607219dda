import static org.junit.Assert.assertNotNull;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import org.junit.Test;

/** The full-screen demo: its window stays full screen until its button is pressed. */
public class FullScreenDemoTest {

	@Test
	public void demoWindowStaysFullScreen() throws Exception {
		GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		FullScreenDemo.main(new String[0]);
		Window shown = device.getFullScreenWindow();
		device.setFullScreenWindow(null);
		for (Window w : Window.getWindows())
			w.dispose();
		assertNotNull(shown);
	}
}
