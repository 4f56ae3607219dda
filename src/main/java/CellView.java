import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Squared grid (ShapeDrawTool, mode 9) over the rectangle from the press to
 * the release point, cells of CELL pixels. A click without a drag lays it
 * defaultWidth x defaultHeight.
 */
public class CellView extends PathElement {

	private static final long serialVersionUID = -2470012364930398911L;

	/** The code of this kind in a saved project, as Drawing.read reads it. */
	static final short CODE = 112;

	private static final int CELL = 20;

	private int defaultWidth, defaultHeight;

	public CellView(Color color, int defaultWidth, int defaultHeight) {
		this.color = color;
		this.defaultWidth = defaultWidth;
		this.defaultHeight = defaultHeight;
	}

	private Rectangle2D.Float frame() {
		Rectangle2D.Float r = new Rectangle2D.Float();
		// With a single point both corners are that point; min keeps the index in range.
		r.setFrameFromDiagonal(points.get(0), points.get(Math.min(1, points.size() - 1)));
		// Under 5 pixels both ways counts as a click: the default size is laid from the first
		// point down and to the right.
		if (r.width < 5 && r.height < 5) {
			r.setRect(points.get(0).x, points.get(0).y, defaultWidth, defaultHeight);
		}
		return r;
	}

	@Override
	protected Shape outline() {
		// Without points there is no outline, since frame() needs the first point.
		return points.isEmpty() ? null : frame();
	}

	@Override
	public void draw(Graphics g) {
		super.draw(g);
		if (points.isEmpty()) {
			return;
		}
		Rectangle2D.Float r = frame();
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(paintColor(color));
		// Lines are drawn only inside the frame, none on its border; e.g. a width of 50 gives
		// lines at 20 and 40.
		for (float x = r.x + CELL; x < r.x + r.width; x += CELL) {
			g2.draw(new Line2D.Float(x, r.y, x, r.y + r.height));
		}
		for (float y = r.y + CELL; y < r.y + r.height; y += CELL) {
			g2.draw(new Line2D.Float(r.x, y, r.x + r.width, y));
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
		// The default size is saved so a grid laid by a click reloads at the same size.
		raf.writeInt(defaultWidth);
		raf.writeInt(defaultHeight);
	}

	/** Reads what writeSettings wrote. */
	@Override
	protected void readSettings(RandomAccessFile raf, float scale) throws IOException {
		defaultWidth = raf.readInt();
		defaultHeight = raf.readInt();
	}
}
