/*
 * Opens a real screen capture window on the event thread and drives it with mouse events sent
 * straight to the overlay frame's listener methods. The capture bounds returned by
 * getCaptureBounds are a live rectangle: writing to it changes what the next retake uses. Every
 * test disposes both the owner window and the overlay in a finally block, so no window outlives a
 * failed assertion.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.Assume;
import org.junit.Test;

/** The still of a screen region: taken anew from its menu; its frame's handles resize the region, never below 128 pixels. */
public class CaptureCanvasTest {

	/**
	 * A full press, drag and release on the handle, starting at (10, 10) and moving by dx, dy; the
	 * release carries no button mask.
	 */
	private static void drag(ResizeOverlayFrame frame, Component handle, int dx, int dy) {
		frame.mousePressed(new MouseEvent(handle, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 10, 10, 1, false));
		frame.mouseDragged(new MouseEvent(handle, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, 10 + dx, 10 + dy, 1, false));
		frame.mouseReleased(new MouseEvent(handle, MouseEvent.MOUSE_RELEASED, 0, 0, 10 + dx, 10 + dy, 1, false));
	}

	/** the handle at the middle of the frame's right or bottom edge */
	private static JLabel handle(ResizeOverlayFrame frame, boolean right) {
		// Handles sit 64 pixels in from the frame's right or bottom edge, and their x or y is
		// compared in the panel's coordinates.
		Rectangle b = frame.getBounds();
		for (Component c : frame.getPanel().getComponents())
			if (c instanceof JLabel && (right ? c.getX() == b.width - 64 : c.getY() == b.height - 64))
				return (JLabel) c;
		// No matching handle means the frame's layout has changed, so the test fails here.
		throw new AssertionError();
	}

	private static CaptureCanvas open() throws Exception {
		PropertyLoader.getInstance().load();
		// The one-element array carries the canvas out of the lambda run on the event thread.
		CaptureCanvas[] canvas = new CaptureCanvas[1];
		EventQueue.invokeAndWait(() -> canvas[0] = new CaptureCanvas());
		return canvas[0];
	}

	private static void close(CaptureCanvas c) throws Exception {
		EventQueue.invokeAndWait(() -> {
			CaptureCanvas.getOwnerWindow(c).dispose();
			CaptureCanvas.getOverlay(c).dispose();
		});
	}

	@Test
	public void menuTakesTheStillOfTheRegionAnew() throws Exception {
		CaptureCanvas c = open();
		ResizeOverlayFrame frame = CaptureCanvas.getOwnerWindow(c);
		try {
			EventQueue.invokeAndWait(() -> {
				assertEquals(CaptureCanvas.getCaptureBounds(c), frame.getBounds());
				assertEquals(CaptureCanvas.getCaptureBounds(c).width, c.image.getWidth());
				// Shrinking the live bounds and then clicking the menu's second item retakes the
				// still at 200 by 150.
				CaptureCanvas.getCaptureBounds(c).width = 200;
				CaptureCanvas.getCaptureBounds(c).height = 150;
				((JMenuItem) CaptureCanvas.getPopupMenu(c).getComponent(1)).doClick();
				assertEquals(200, c.image.getWidth());
				assertEquals(150, c.image.getHeight());
				assertTrue(frame.isVisible());
			});
		} finally {
			close(c);
		}
	}

	/** needs a display with translucent windows, as the frame turns see-through while a handle is dragged */
	@Test
	public void handlesResizeTheRegionNeverBelow128Pixels() throws Exception {
		// The test is skipped, not failed, where translucent windows are unsupported.
		Assume.assumeTrue(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
				.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT));
		CaptureCanvas c = open();
		ResizeOverlayFrame frame = CaptureCanvas.getOwnerWindow(c);
		try {
			EventQueue.invokeAndWait(() -> {
				// A copy is taken because the returned rectangle changes as the handles are
				// dragged.
				Rectangle start = new Rectangle(CaptureCanvas.getCaptureBounds(c));
				drag(frame, handle(frame, true), 40, 0);
				assertEquals(start.width + 40, CaptureCanvas.getCaptureBounds(c).width);
				assertEquals(start.x, CaptureCanvas.getCaptureBounds(c).x);
				assertEquals(CaptureCanvas.getCaptureBounds(c), frame.getBounds());
				// The overlay is hidden once the drag has ended.
				assertFalse(CaptureCanvas.getOverlay(c).isVisible());

				int height = CaptureCanvas.getCaptureBounds(c).height;
				// The drag would leave a height of 127; for a height of 300, dy is 128 - 300 - 1 =
				// -173. The assertion shows that the whole drag is refused, not clamped to 128.
				drag(frame, handle(frame, false), 0, 128 - height - 1);
				assertEquals(height, CaptureCanvas.getCaptureBounds(c).height);
			});
		} finally {
			close(c);
		}
	}
}
