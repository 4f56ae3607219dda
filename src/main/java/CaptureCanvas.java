import java.awt.AWTException;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.Properties;

import javax.swing.JPopupMenu;

/**
 * Still of a screen region laid over the screen: the region (capture bounds) is
 * shown in a frame with handles to resize it, a button to take the still anew
 * and a button for its menu (opacity, close). While a handle is dragged, a
 * full-screen overlay shows the region's outline.
 */
class CaptureCanvas {

	private final Dimension screenSize;
	private final Point screenOrigin;
	private final Rectangle captureBounds;
	private final Properties properties = PropertyLoader.getInstance().getProperties();

	/** still of the capture bounds, painted by the frame's SelectionPanel */
	BufferedImage image;

	/** frame with the handles, sized to the capture bounds */
	private final ResizeOverlayFrame window;

	/** full-screen frame shown while the capture bounds are dragged */
	private final ResizeOverlayFrame overlay;

	private final OpacitySource popupMenu;

	CaptureCanvas() {
		// Only the default screen is used; other screens cannot be captured.
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
				.getDefaultConfiguration().getBounds();
		screenSize = screen.getSize();
		screenOrigin = screen.getLocation();
		// The region starts centred at half the screen's size; e.g. 1920x1080 gives 960x540 at
		// (480, 270) from the origin.
		captureBounds = new Rectangle(screenOrigin.x + screenSize.width / 4, screenOrigin.y + screenSize.height / 4,
				screenSize.width / 2, screenSize.height / 2);

		overlay = new ResizeOverlayFrame(this, (byte) 1);
		window = new ResizeOverlayFrame(this, (byte) 0);
		popupMenu = new OpacitySource(this);
		window.layoutHandles();
		// Runs last, because capture hides and shows the window and refreshes it, so the window
		// must exist by then.
		capture(this);
	}

	static ResizeOverlayFrame getOwnerWindow(CaptureCanvas c) {
		return c.window;
	}

	static ResizeOverlayFrame getOverlay(CaptureCanvas c) {
		return c.overlay;
	}

	static Properties getProperties(CaptureCanvas c) {
		return c.properties;
	}

	static Dimension getScreenSize(CaptureCanvas c) {
		return c.screenSize;
	}

	static Point getScreenOrigin(CaptureCanvas c) {
		return c.screenOrigin;
	}

	static Rectangle getCaptureBounds(CaptureCanvas c) {
		return c.captureBounds;
	}

	static JPopupMenu getPopupMenu(CaptureCanvas c) {
		return c.popupMenu;
	}

	/** the menu opens below the side button, which lies in the frame's panel */
	static Component getMenuAnchor(CaptureCanvas c) {
		return c.window.getPanel();
	}

	/** repaints the outline of the capture bounds on the overlay */
	static void refresh(CaptureCanvas c) {
		c.overlay.refresh();
	}

	/** takes the still of the capture bounds anew, with the frame out of the way */
	static void capture(CaptureCanvas c) {
		// The frame is hidden first so the still shows what lies beneath it.
		hideCapture(c);
		try {
			// The capture bounds are in screen coordinates, the screen origin included.
			c.image = new Robot().createScreenCapture(c.captureBounds);
		} catch (AWTException e) {
			// On failure the previous still is kept (null the first time), and the frame is shown
			// again all the same.
			e.printStackTrace();
		}
		restoreCapture(c);
		c.window.refresh();
	}

	static void hideCapture(CaptureCanvas c) {
		c.window.setVisible(false);
	}

	static void restoreCapture(CaptureCanvas c) {
		c.window.setVisible(true);
	}
}
