/*
 * Checks that a press on ScreenCaptureFrame captures the screen without the overlay's own pixels.
 * The main frame is started, and a reference screenshot is taken before the overlay exists. A
 * Robot subclass records the rectangle and the image of the overlay's capture. After a synthetic
 * press over the main view, the recorded image must equal the same rectangle cut from the
 * reference shot.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.EventQueue;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/** The see-through overlay of the screen capture: a press on it grabs the part of the main frame beneath. */
public class ScreenCaptureFrameTest {

	/**
	 * Gives every pixel as a packed ARGB int in row order, so two images can be compared with
	 * assertArrayEquals.
	 */
	private static int[] pixels(BufferedImage image) {
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	/** needs a display with translucent windows, as the overlay is see-through */
	@Test
	public void theGrabbedPartHasNoTintOfTheOverlay() throws Exception {
		// Where the default screen cannot show translucent windows, the test is skipped, not
		// failed.
		Assume.assumeTrue(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
				.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT));
		ProgramStart.newHome();
		ProgramStart.start();
		Robot robot = new Robot();
		// waitForIdle and the sleep give the main frame time to paint before the reference shot is
		// taken.
		robot.waitForIdle();
		Thread.sleep(500);
		BufferedImage screen = robot.createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
		BufferedImage[] grabbed = new BufferedImage[1];
		Rectangle[] region = new Rectangle[1];
		// Keeps the last requested rectangle and its image in one-element arrays, because the
		// anonymous class can only capture effectively final locals.
		Robot recording = new Robot() {
			@Override
			public synchronized BufferedImage createScreenCapture(Rectangle screenRect) {
				region[0] = screenRect;
				return grabbed[0] = super.createScreenCapture(screenRect);
			}
		};
		ScreenCaptureFrame[] overlay = new ScreenCaptureFrame[1];
		EventQueue.invokeAndWait(() -> overlay[0] = new ScreenCaptureFrame(recording, Toolkit.getDefaultToolkit().getScreenSize()));
		robot.waitForIdle();
		Thread.sleep(500);
		EventQueue.invokeAndWait(() -> {
			// Point (20,20) of the main view is converted to overlay coordinates, so the press
			// lands over the main view.
			Point p = SwingUtilities.convertPoint(TileCell.mainView, 20, 20, overlay[0]);
			overlay[0].dispatchEvent(new MouseEvent(overlay[0], MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
		});
		assertNotNull(grabbed[0]);
		// The recorded rectangle has to lie inside the reference shot; otherwise getSubimage
		// throws.
		assertArrayEquals(pixels(screen.getSubimage(region[0].x, region[0].y, region[0].width, region[0].height)), pixels(grabbed[0]));
	}
}
