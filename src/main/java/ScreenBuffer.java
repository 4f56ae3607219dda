import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

/**
 * Groesse des Bildschirms und der Zeichenpuffer in dieser Groesse, den die
 * Zeichenflaeche (DrawingPanel.renderShapes) fuellt und die Werkzeuge beim
 * Zeichnen als Hintergrund verwenden.
 */
public class ScreenBuffer {

	public static int width;
	public static int height;
	public static BufferedImage image;

	static {
		// The screen size is read once, when the class is first used; later resolution changes are
		// not picked up.
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		width = size.width;
		height = size.height;
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}
}
