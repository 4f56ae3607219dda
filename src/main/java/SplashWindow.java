import java.awt.AWTException;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JWindow;

/**
 * Floating picture widget: a small window, always on top, that holds a picture of
 * the screen taken where it stands. It can be dragged, resized from its menu,
 * take a new picture (refresh) and put its picture onto the current page (commit).
 */
public class SplashWindow extends JWindow {

	private static final long serialVersionUID = 1L;

	private final ImagePanel2 panel;
	private BufferedImage picture;

	public SplashWindow() {
		setAlwaysOnTop(true);
		setLayout(null);
		panel = new ImagePanel2(this);
		add(panel);
		setSize(panel.getImageWidth(), panel.getImageHeight());
		// Centred on the screen size held in ScreenBuffer.
		setLocation((ScreenBuffer.width - getWidth()) / 2, (ScreenBuffer.height - getHeight()) / 2);
		refresh();
	}

	/** Takes a new picture of the screen under the window. */
	public void refresh() {
		boolean shown = isVisible();
		// The window is hidden during the capture so the picture shows the screen beneath it; its
		// earlier visibility is restored after.
		setVisible(false);
		try {
			picture = new Robot().createScreenCapture(new Rectangle(getX(), getY(), getWidth(), getHeight()));
		} catch (AWTException e) {
			// On failure the previous picture stays and is shown again.
			e.printStackTrace();
		}
		panel.setImage(picture);
		setVisible(shown);
		panel.repaint();
	}

	/** Puts the picture onto the current page. */
	public void commit() {
		// Until a picture has been taken, commit does nothing.
		if (picture != null)
			new CapturedImageWindow(picture);
	}

	/** Drops the picture before the window is closed. */
	public void onClose() {
		picture = null;
		panel.setImage(null);
	}
}
