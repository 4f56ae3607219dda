/*
 * Abstract serializable base for drawable shapes. It keeps a list of points and leaves drawing,
 * moving, rotating, bounds, hit tests, and reading and writing through a RandomAccessFile to
 * subclasses.
 */
import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;

public abstract class DrawableElement implements Serializable, Cloneable {

	private static final long serialVersionUID = -5516961460398300789L;
	
	/**
	 * Static, so a single value is shared by all elements.
	 */
	public static int count;

	public DrawableElement() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The copy gets its own points list, so adding points to it leaves the original alone,
			// but both lists hold the same Point2D.Float objects. If cloning throws, null is
			// returned.
			o = super.clone();
			((DrawableElement) o).points = new ArrayList<Point2D.Float>(points);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		return o;
	}

	/**
	 * Adds a point to the path of this element; elements with a path of their
	 * own keep it there.
	 */
	public void addPoint(Point2D.Float p) {
		points.add(p);
	}

	/** The points added to this element. */
	protected ArrayList<Point2D.Float> points = new ArrayList<Point2D.Float>();

	public abstract void draw(Graphics g);

	public abstract void drawWithLayer(Graphics g, int layer);
	
	public abstract void moveBy(float dx, float dy);

	public abstract void transformPoint(float x, float y, Point2D.Float ptLocRef);

	public abstract void rotateAbout(float angle, Point2D.Float center);

	public abstract Rectangle2D.Float getBounds(byte corner);	

	public abstract RotatedRectBounds getHandle();	

	public abstract boolean isSelected();
	
	public abstract boolean intersects(Rectangle2D.Float selectionRect, Point2D.Float scale);

	public abstract boolean containsAll(ArrayList<Point2D.Float> selectionPoints);

	public abstract void write2(RandomAccessFile raf);
	
	public abstract void readScaled(RandomAccessFile reader, float scalar);	
}
