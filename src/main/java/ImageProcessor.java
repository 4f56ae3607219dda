import java.awt.AWTException;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

/**
 * Takes a picture of the whole screen and hands it to the capture window,
 * which puts it into the current page.
 */
class ImageProcessor {

	static void loadAndProcessImage() {
		Robot robot;
		try {
			robot = new Robot();
		} catch (AWTException e) {
			e.printStackTrace();
			// Without a Robot nothing is captured, and no window is opened.
			return;
		}
		// Pauses 200 ms between the triggering action and the capture.
		robot.delay(200);
		// The capture starts at (0,0) and has the drawing buffer's size.
		BufferedImage screenImage = robot.createScreenCapture(new Rectangle(ScreenBuffer.width, ScreenBuffer.height));
		new CapturedImageWindow(screenImage);
	}
}
