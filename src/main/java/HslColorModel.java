import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/**
 * Polygon set corner by corner (tool 0x3e); it is complete when a click falls
 * on the first corner again. Mode 1 names the corners A, B, C..., mode 2 also
 * marks them with dots; marks show equal sides, the text is written inside.
 */
public class HslColorModel extends FigureDrawing {

	private static final long serialVersionUID = 3467209418822740125L;

	private byte mode;
	private boolean closed;

	public HslColorModel() {
	}

	public HslColorModel(Color lineColor, byte width, Color fill, byte fillMode, byte style) {
		super(lineColor, width, fill, fillMode);
		this.mode = style;
	}

	@Override
	protected short kind() {
		return 4;
	}

	@Override
	protected int clicks() {
		// 0 means there is no fixed number of clicks; isComplete decides when the figure is done.
		return 0;
	}

	public void setMode(byte mode) {
		this.mode = mode;
	}

	public byte getSecondaryIndex() {
		return mode;
	}

	public String getLabel() {
		return text;
	}

	/** A click on the first corner closes the polygon (it needs three corners). */
	@Override
	public boolean addPoint(java.awt.Graphics g, Point2D.Float p) {
		Point2D.Float[] pts = getPoints();
		// Closing needs at least three corners; with fewer, a click near the first corner does not
		// close the polygon.
		if (pts.length >= 3 && pts[0].distance(p) <= SNAP) {
			closed = true;
			finish();
			if (g != null) {
				draw(g, false);
			}
			return true;
		}
		// A click within SNAP of the last corner is dropped, so a double click adds no duplicate
		// corner.
		if (pts.length > 0 && pts[pts.length - 1].distance(p) <= SNAP) {
			// only a click on the first corner ends the polygon
			return false;
		}
		return super.addPoint(g, p);
	}

	@Override
	public boolean isComplete() {
		return closed;
	}

	@Override
	protected void paintFigure(Graphics2D g, Point2D.Float[] pts) {
		Path2D.Float path = new Path2D.Float();
		path.moveTo(pts[0].x, pts[0].y);
		for (int i = 1; i < pts.length; i++) {
			path.lineTo(pts[i].x, pts[i].y);
		}
		// Only a closed polygon is filled.
		if (closed) {
			path.closePath();
			fill(g, path);
		}
		g.draw(path);
		float cx = 0, cy = 0;
		for (int i = 0; i < pts.length; i++) {
			Point2D.Float next = pts[(i + 1) % pts.length];
			// The side from the last corner back to the first gets marks only once the polygon is
			// closed.
			if (closed || i + 1 < pts.length) {
				PathElement.drawTicks(g, pts[i], next, count);
			}
			// The centre is the mean of the corners. For example, (0,0), (6,0) and (0,6) give
			// (2,2).
			cx += pts[i].x / pts.length;
			cy += pts[i].y / pts.length;
		}
		for (int i = 0; i < pts.length && mode > 0; i++) {
			if (mode == 2) {
				g.fill(new Ellipse2D.Float(pts[i].x - 3, pts[i].y - 3, 6, 6));
			}
			float dx = pts[i].x - cx, dy = pts[i].y - cy;
			// Each letter sits 12 px outward from the centre, in the corner's direction. The
			// minimum length of 1 avoids dividing by zero when a corner lies on the centre.
			double len = Math.max(1, Math.hypot(dx, dy));
			// Letters wrap after Z, so the 27th corner is named A again.
			g.drawString(String.valueOf((char) ('A' + i % 26)), (float) (pts[i].x + dx / len * 12) - 4,
					(float) (pts[i].y + dy / len * 12) + 4);
		}
		drawLabel(g, text, cx, cy);
	}

	@Override
	public void write(java.io.RandomAccessFile raf) throws java.io.IOException {
		// mode and closed follow the superclass fields; read must take them in the same order.
		super.write(raf);
		raf.writeByte(mode);
		raf.writeBoolean(closed);
	}

	@Override
	public void read(java.io.RandomAccessFile raf, float scale) throws java.io.IOException {
		super.read(raf, scale);
		mode = raf.readByte();
		closed = raf.readBoolean();
	}
}
