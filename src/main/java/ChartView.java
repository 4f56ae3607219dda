import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Coordinate system (ShapeDrawTool, mode 25): x and y axis through the middle
 * of the rectangle from the press to the release point, with a mark every
 * STEP pixels and arrow heads. A click lays it defaultWidth x defaultHeight
 * around the clicked point (renderTo).
 */
public class ChartView extends PathElement {

	private static final long serialVersionUID = 3325650081120966352L;

	/** The code of this kind in a saved project, as Drawing.read reads it. */
	static final short CODE = 120;

	private static final int STEP = 20;

	private int defaultWidth, defaultHeight;

	public ChartView(Color color, int defaultWidth, int defaultHeight) {
		this.color = color;
		this.defaultWidth = defaultWidth;
		this.defaultHeight = defaultHeight;
	}

	/**
	 * @effects 
	 *  lays the axes defaultWidth x defaultHeight around x, y and draws them on g
	 */
	public void renderTo(int x, int y, Graphics g) {
		// Odd sizes lose a pixel to integer division: defaultWidth 101 gives x - 50 to x + 50, so
		// the frame is 100 wide.
		setCoordinates(x - defaultWidth / 2, y - defaultHeight / 2, x + defaultWidth / 2, y + defaultHeight / 2);
		draw(g);
	}

	private Rectangle2D.Float frame() {
		Rectangle2D.Float r = new Rectangle2D.Float();
		// setFrameFromDiagonal orders the corners itself, so a drag in any direction gives the
		// same frame.
		r.setFrameFromDiagonal(points.get(0), points.get(1));
		return r;
	}

	@Override
	protected Shape outline() {
		// Until both corner points exist there is nothing to outline.
		if (points.size() < 2) {
			return null;
		}
		Rectangle2D.Float r = frame();
		float cx = (float) r.getCenterX(), cy = (float) r.getCenterY();
		Path2D.Float axes = new Path2D.Float();
		axes.moveTo(r.x, cy);
		axes.lineTo(r.x + r.width, cy);
		// Each arrow head is two strokes, 8 back along the axis and 4 to either side.
		axes.lineTo(r.x + r.width - 8, cy - 4);
		axes.moveTo(r.x + r.width, cy);
		axes.lineTo(r.x + r.width - 8, cy + 4);
		// The y axis runs from bottom to top, so its head sits at the top edge, where screen y is
		// smallest.
		axes.moveTo(cx, r.y + r.height);
		axes.lineTo(cx, r.y);
		axes.lineTo(cx - 4, r.y + 8);
		axes.moveTo(cx, r.y);
		axes.lineTo(cx + 4, r.y + 8);
		return axes;
	}

	@Override
	public void draw(Graphics g) {
		// The axes come first, so the marks are drawn over them.
		super.draw(g);
		if (points.size() < 2) {
			return;
		}
		Rectangle2D.Float r = frame();
		float cx = (float) r.getCenterX(), cy = (float) r.getCenterY();
		// A copy of g, so the colour set here does not stay on the caller's graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(paintColor(color));
		// Marks stop 8 short of the half size to keep clear of the arrow heads. Width 100 gives a
		// limit of 42, so there are marks at 20 and 40 on each side.
		for (float d = STEP; d < r.width / 2 - 8; d += STEP) {
			g2.draw(new Line2D.Float(cx + d, cy - 3, cx + d, cy + 3));
			g2.draw(new Line2D.Float(cx - d, cy - 3, cx - d, cy + 3));
		}
		for (float d = STEP; d < r.height / 2 - 8; d += STEP) {
			g2.draw(new Line2D.Float(cx - 3, cy + d, cx + 3, cy + d));
			g2.draw(new Line2D.Float(cx - 3, cy - d, cx + 3, cy - d));
		}
		g2.dispose();
	}

	@Override
	protected short code() {
		return CODE;
	}

	/** Writes the settings of the kind after those of every path element. */
	@Override
	protected void writeSettings(RandomAccessFile raf) throws IOException {
		// readSettings reads these two values in the same order.
		raf.writeInt(defaultWidth);
		raf.writeInt(defaultHeight);
	}

	/** Reads what writeSettings wrote. */
	@Override
	protected void readSettings(RandomAccessFile raf, float scale) throws IOException {
		// scale is not applied to the default size.
		defaultWidth = raf.readInt();
		defaultHeight = raf.readInt();
	}
}
