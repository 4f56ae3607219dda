import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Polyline (PolygonDrawTool), curve (OutlineBuilder) or line cut by another
 * line (ShapeDrawTool2). A smooth polyline of three points is the curve from
 * the first to the second point with the third as control point; a longer one
 * runs through the middles of its sides.
 */
public class ColorSpaceLab extends PathElement implements FillableShape {

	private static final long serialVersionUID = -1204436150925624766L;

	/** The code of this kind in a saved project, as Drawing.read reads it. */
	static final short CODE = 56;

	private Color fillColor;
	private boolean closed;
	private boolean smooth;

	public ColorSpaceLab(byte strokeWidth, byte strokeStyle, byte closed) {
		this.strokeWidth = strokeWidth;
		this.strokeStyle = strokeStyle;
		// Any nonzero byte means closed.
		this.closed = closed != 0;
	}

	public ColorSpaceLab(Color color, byte strokeStyle, byte closed) {
		this.color = color;
		this.strokeStyle = strokeStyle;
		this.closed = closed != 0;
	}

	public ColorSpaceLab(Color color, Color fillColor, byte closed) {
		this.color = color;
		this.fillColor = fillColor;
		this.closed = closed != 0;
	}

	public int getPointCount() {
		return points.size();
	}

	/** Keeps the first count points. */
	public void setPointCount(int count) {
		// A negative count removes every point. A count above the size removes none.
		while (points.size() > Math.max(0, count)) {
			points.remove(points.size() - 1);
		}
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public void setStyle(byte style) {
		this.strokeStyle = style;
	}

	public void setSmooth(boolean smooth) {
		this.smooth = smooth;
	}

	/**
	 * @effects 
	 *  if the line a-b crosses a side of the polyline, the polyline ends at
	 *  the first crossing
	 * @return true if the line cut the polyline
	 */
	public boolean cutAt(Point2D.Float a, Point2D.Float b) {
		// Sides are tested from the start, so the first crossing wins. The closing side from the
		// last point back to the first is never tested.
		for (int i = 1; i < points.size(); i++) {
			Point2D.Float p = points.get(i - 1), q = points.get(i);
			if (!Line2D.linesIntersect(a.x, a.y, b.x, b.y, p.x, p.y, q.x, q.y)) {
				continue;
			}
			// Cross product of the two directions. Zero means the lines are parallel, with no
			// single crossing, so that side is skipped.
			float d = (q.x - p.x) * (b.y - a.y) - (q.y - p.y) * (b.x - a.x);
			if (d == 0) {
				continue;
			}
			// t is the fraction along p-q where the crossing lies.
			float t = ((a.x - p.x) * (b.y - a.y) - (a.y - p.y) * (b.x - a.x)) / d;
			Point2D.Float cut = new Point2D.Float(p.x + t * (q.x - p.x), p.y + t * (q.y - p.y));
			// This keeps the points up to p and appends the crossing; the result is open. Example:
			// with four points and the crossing on side 2-3, points 0, 1 and 2 stay.
			setPointCount(i);
			points.add(cut);
			closed = false;
			return true;
		}
		return false;
	}

	@Override
	protected Shape outline() {
		if (points.size() < 2) {
			return null;
		}
		Path2D.Float path = new Path2D.Float();
		Point2D.Float first = points.get(0);
		path.moveTo(first.x, first.y);
		if (smooth && points.size() == 3) {
			// The third point is the control point and the second is the end.
			path.quadTo(points.get(2).x, points.get(2).y, points.get(1).x, points.get(1).y);
		} else if (smooth) {
			for (int i = 1; i < points.size() - 1; i++) {
				Point2D.Float p = points.get(i), q = points.get(i + 1);
				// Each inner point becomes a control point, and each piece ends halfway to the
				// next point. For A, B, C, D: A, curve to middle of BC, curve to middle of CD,
				// straight line to D.
				path.quadTo(p.x, p.y, (p.x + q.x) / 2, (p.y + q.y) / 2);
			}
			Point2D.Float last = points.get(points.size() - 1);
			path.lineTo(last.x, last.y);
		} else {
			for (int i = 1; i < points.size(); i++) {
				path.lineTo(points.get(i).x, points.get(i).y);
			}
		}
		if (closed) {
			path.closePath();
		}
		return path;
	}

	@Override
	protected Color fillColor() {
		// Without a fill colour, the fill uses the line colour.
		return fillColor != null ? fillColor : color;
	}

	@Override
	protected short code() {
		return CODE;
	}

	/** Writes the settings of the kind after those of every path element. */
	@Override
	protected void writeSettings(RandomAccessFile raf) throws IOException {
		// The order must match readSettings.
		Border2.writeColor(raf, fillColor);
		raf.writeBoolean(closed);
		raf.writeBoolean(smooth);
	}

	/** Reads what writeSettings wrote. */
	@Override
	protected void readSettings(RandomAccessFile raf, float scale) throws IOException {
		fillColor = Border2.readColor(raf);
		closed = raf.readBoolean();
		smooth = raf.readBoolean();
	}
}
