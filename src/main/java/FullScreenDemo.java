/*
 * Opens a 500 by 500 frame with one button wired to ExitFullScreenListener and puts it into
 * full-screen mode on the default screen device. If entering full-screen mode throws, the window
 * is released and the error rethrown.
 */
import java.awt.Button;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

public class FullScreenDemo {
	private static final String propertyKey = "".intern();

	public static void main(String args[]) throws Exception {
		GraphicsDevice g = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();

		Button kill = new Button(propertyKey);
		kill.addActionListener(new ExitFullScreenListener());

		Frame win = new Frame(g.getDefaultConfiguration());
		win.setBounds(10,10,500,500);
		win.setVisible(true);
		win.add(kill);

		try {
			g.setFullScreenWindow(win);
		} catch (RuntimeException e) { // the kill button leaves full-screen mode; here only a failed entry does
			g.setFullScreenWindow(null);
			throw e;
		}
	}
}
