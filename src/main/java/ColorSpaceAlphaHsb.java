import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Number line (ShapeDrawTool, mode 8) from the press to the release point,
 * with a mark every STEP pixels, a long mark at its start and an arrow head
 * at its end. A click without a drag lays it defaultWidth long.
 */
public class ColorSpaceAlphaHsb extends PathElement {

	private static final long serialVersionUID = 7434090214612962566L;

	/** The code of this kind in a saved project, as Drawing.read reads it. */
	static final short CODE = 128;

	private static final int STEP = 20;

	private int defaultWidth;

	public ColorSpaceAlphaHsb(Color color, int defaultWidth, int defaultHeight) {
		this.color = color;
		this.defaultWidth = defaultWidth;
	}

	private Point2D.Float end() {
		// With a single point, b is that same point, so the line takes the default length.
		Point2D.Float a = points.get(0), b = points.get(Math.min(1, points.size() - 1));
		// A press and release less than 5 pixels apart count as a click: the line runs to the
		// right, defaultWidth long.
		if (a.distance(b) < 5) {
			return new Point2D.Float(a.x + defaultWidth, a.y);
		}
		return b;
	}

	@Override
	protected Shape outline() {
		if (points.isEmpty()) {
			return null;
		}
		return new Line2D.Float(points.get(0), end());
	}

	@Override
	public void draw(Graphics g) {
		super.draw(g);
		if (points.isEmpty()) {
			return;
		}
		Point2D.Float a = points.get(0), b = end();
		double len = a.distance(b);
		// This is the unit vector along the line. (-uy, ux) is the direction of the marks across
		// it.
		double ux = (b.x - a.x) / len, uy = (b.y - a.y) / len;
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(paintColor(color));
		// The last mark must lie at least half a step before the end, so none sits under the arrow
		// head. Example: len 100 gives marks at 0, 20, 40, 60 and 80.
		for (int d = 0; d <= len - STEP / 2; d += STEP) {
			double mark = d == 0 ? 8 : 4;
			double x = a.x + ux * d, y = a.y + uy * d;
			g2.draw(new Line2D.Double(x - uy * mark, y + ux * mark, x + uy * mark, y - ux * mark));
		}
		// Two strokes run 8 pixels back along the line and 4 to either side, forming the arrow
		// head.
		g2.draw(new Line2D.Double(b.x, b.y, b.x - ux * 8 - uy * 4, b.y - uy * 8 + ux * 4));
		g2.draw(new Line2D.Double(b.x, b.y, b.x - ux * 8 + uy * 4, b.y - uy * 8 - ux * 4));
		g2.dispose();
	}

	@Override
	protected short code() {
		return CODE;
	}

	/** Writes the settings of the kind after those of every path element. */
	@Override
	protected void writeSettings(RandomAccessFile raf) throws IOException {
		// The order must match readSettings.
		raf.writeInt(defaultWidth);
	}

	/** Reads what writeSettings wrote. */
	@Override
	protected void readSettings(RandomAccessFile raf, float scale) throws IOException {
		defaultWidth = raf.readInt();
	}
}
