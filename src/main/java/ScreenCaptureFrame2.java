import java.awt.AWTException;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Shape;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Region capture: a full-screen frame shows a still picture of the screen, on
 * which the user marks a region with the mouse, as a rectangle (mode 1,
 * RectangleSelectionTool) or freehand (mode 2, FreehandPathTool). The region
 * is cut out of the picture and put on the page (CapturedImageWindow).
 */
public class ScreenCaptureFrame2 extends JFrame {

	private static final long serialVersionUID = 1L;

	/** Picture of the screen, taken before the frame opens. */
	private final BufferedImage screenImage;

	/** The region marked so far, drawn over the picture; null if none. */
	private Shape selection;

	public ScreenCaptureFrame2(int mode) {
		try {
			// The screen is captured before the frame is shown, so the frame is not in the
			// picture. Robot throws AWTException where capture isn't allowed; it is rethrown
			// unchecked.
			screenImage = new Robot().createScreenCapture(new Rectangle(ScreenBuffer.width, ScreenBuffer.height));
		} catch (AWTException e) {
			throw new IllegalStateException(e);
		}
		setUndecorated(true);
		setAlwaysOnTop(true);
		setBounds(0, 0, ScreenBuffer.width, ScreenBuffer.height);
		setContentPane(new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(Graphics g) {
				paintCapture(g);
			}
		});
		// Mode 1 marks rectangles; any other mode draws freehand.
		DrawTool tool = mode == 1 ? new RectangleSelectionTool(this) : new FreehandPathTool(this);
		// The tool needs both listeners, for clicks and for drags.
		getContentPane().addMouseListener(tool);
		getContentPane().addMouseMotionListener(tool);
		setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
		setVisible(true);
	}

	/** Draws the picture of the screen and the outline of the marked region. */
	private void paintCapture(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.drawImage(screenImage, 0, 0, null);
		if (selection != null) {
			g2.setColor(Color.red);
			g2.setStroke(new BasicStroke(2f));
			g2.draw(selection);
		}
		g2.dispose();
	}

	/** Sets the region drawn over the picture; null draws none. */
	public void setSelection(Shape selection) {
		// Doesn't repaint; the region shows on the next paint.
		this.selection = selection;
	}

	/**
	 * Cuts the region out of the picture of the screen (outside the shape the
	 * image stays transparent) and puts it on the page. A region without area
	 * gives no image.
	 */
	public void captureShape(Shape shape) {
		// Clipped to the picture so a region partly off screen still works; empty bounds would
		// make the BufferedImage constructor throw.
		Rectangle bounds = shape.getBounds().intersection(new Rectangle(screenImage.getWidth(), screenImage.getHeight()));
		if (bounds.isEmpty()) {
			return;
		}
		BufferedImage image = new BufferedImage(bounds.width, bounds.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		// Moves the region's corner to the image origin. Example: bounds at (100, 50) put screen
		// pixel (100, 50) at (0, 0).
		g.translate(-bounds.x, -bounds.y);
		// A new ARGB image is fully transparent, so pixels outside the shape stay clear.
		g.clip(shape);
		g.drawImage(screenImage, 0, 0, null);
		g.dispose();
		new CapturedImageWindow(image);
	}
}
