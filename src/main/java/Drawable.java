/*
 * Keeps the element's geometry in the inherited points list and changes it in place. A move adds
 * the offset to each point, scaling and turning map each point about a given centre, and hit tests
 * check each point against a rectangle or a lasso. Painting joins the points into an open
 * polyline. The saved form is the point count followed by x, y floats, which are read back with a
 * scale factor.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * An element made of a row of points (Board and its kinds). Its bounds and its
 * handle come from cellBounds and createMarker of the kind; drawing, moving,
 * scaling, turning, hit tests and writing work on the points.
 */
public abstract class Drawable extends DrawableElement {

	private static final long serialVersionUID = 1L;

	public Point2D.Float pointAt(int index) {
		return points.get(index);
	}

	public int size() {
		return points.size();
	}

	public void removeAt(int index) {
		points.remove(index);
	}

	public abstract Rectangle2D.Float cellBounds(byte index);

	public abstract RotatedRectBounds createMarker();

	/** A drawable is opaque when its points close on themselves. */
	public boolean isOpaque() {
		// Needs more than two points and equal first and last points: (0,0),(5,0),(0,0) already
		// qualifies, while two equal points do not.
		return size() > 2 && pointAt(0).equals(pointAt(size() - 1));
	}

	@Override
	public Object clone() {
		Drawable copy = (Drawable) super.clone();
		// A fresh list of fresh points, so moving or scaling the copy leaves this element's points
		// unchanged.
		copy.points = new ArrayList<Point2D.Float>();
		for (Point2D.Float p : points) {
			copy.points.add(new Point2D.Float(p.x, p.y));
		}
		return copy;
	}

	private Path2D.Float path() {
		Path2D.Float path = new Path2D.Float();
		for (int i = 0; i < size(); i++) {
			if (i == 0) {
				path.moveTo(pointAt(i).x, pointAt(i).y);
			} else {
				path.lineTo(pointAt(i).x, pointAt(i).y);
			}
		}
		return path;
	}

	@Override
	public void draw(Graphics g) {
		// A single point gives no segment, so nothing is drawn for zero or one point.
		if (size() > 1) {
			((Graphics2D) g).draw(path());
		}
	}

	@Override
	public void drawWithLayer(Graphics g, int layer) {
		draw(g);
	}

	@Override
	public void moveBy(float dx, float dy) {
		for (Point2D.Float p : points) {
			p.x += dx;
			p.y += dy;
		}
	}

	@Override
	public void transformPoint(float scaleX, float scaleY, Point2D.Float center) {
		for (Point2D.Float p : points) {
			// Each point keeps its offset from the centre, scaled: with centre (10,10) and scaleX
			// 2, x 15 becomes 20.
			p.x = (p.x - center.x) * scaleX + center.x;
			p.y = (p.y - center.y) * scaleY + center.y;
		}
	}

	@Override
	public void rotateAbout(float angle, Point2D.Float pivot) {
		// Rotation about the pivot with the angle in radians, with cos and sin computed once for
		// all points; turning (11,10) by pi/2 about (10,10) gives (10,11).
		double cos = Math.cos(angle), sin = Math.sin(angle);
		for (Point2D.Float p : points) {
			double dx = p.x - pivot.x, dy = p.y - pivot.y;
			p.x = (float) (pivot.x + dx * cos - dy * sin);
			p.y = (float) (pivot.y + dx * sin + dy * cos);
		}
	}

	@Override
	public Rectangle2D.Float getBounds(byte corner) {
		return cellBounds(corner);
	}

	@Override
	public RotatedRectBounds getHandle() {
		return createMarker();
	}

	/** As for the other elements, true tells that there is nothing to add: no points. */
	@Override
	public boolean isSelected() {
		return points.isEmpty();
	}

	@Override
	public boolean intersects(Rectangle2D.Float selectionRect, Point2D.Float scale) {
		// An empty element is never caught; otherwise every point must lie inside the rectangle,
		// so a partly covered element does not count.
		if (points.isEmpty()) {
			return false;
		}
		for (Point2D.Float p : points) {
			if (!selectionRect.contains(p)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean containsAll(ArrayList<Point2D.Float> selectionPoints) {
		if (points.isEmpty() || selectionPoints.isEmpty()) {
			return false;
		}
		// The lasso points are joined in order and closed back to the first, and every point of
		// the element must lie inside that polygon.
		Path2D.Float lasso = new Path2D.Float();
		lasso.moveTo(selectionPoints.get(0).x, selectionPoints.get(0).y);
		for (int i = 1; i < selectionPoints.size(); i++) {
			lasso.lineTo(selectionPoints.get(i).x, selectionPoints.get(i).y);
		}
		lasso.closePath();
		for (Point2D.Float p : points) {
			if (!lasso.contains(p)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void write2(RandomAccessFile raf) {
		try {
			// The count comes first so that readScaled knows how many x, y pairs follow.
			raf.writeInt(size());
			for (Point2D.Float p : points) {
				raf.writeFloat(p.x);
				raf.writeFloat(p.y);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Reads the points that write2 wrote, scaled by scale. */
	@Override
	public void readScaled(RandomAccessFile raf, float scale) {
		try {
			// Old points are dropped before reading; each coordinate is multiplied by scale, so
			// scale 2 turns a saved (3,4) into (6,8).
			points.clear();
			int count = raf.readInt();
			for (int i = 0; i < count; i++) {
				points.add(new Point2D.Float(raf.readFloat() * scale, raf.readFloat() * scale));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
