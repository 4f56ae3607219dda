/*
 * A DrawableElement with no behaviour. Constructors ignore their arguments, and drawing, moving,
 * rotating, transforming, reading and writing do nothing. Hit and selection tests return false,
 * while colour, bounds and handle lookups return null.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class EmptyShape extends DrawableElement {

	private static final long serialVersionUID = -9035210188023221747L;

	public EmptyShape(Color color, byte type, Point2D.Float position) {}

	public EmptyShape() {}

	@Override
	public void draw(Graphics g) {}

	@Override
	public void drawWithLayer(Graphics g, int layer) {}

	@Override
	public void moveBy(float dx, float dy) {}

	@Override
	public RotatedRectBounds getHandle() {
		return null;
	}

	/**
	 * Returns null for any flag value, so code that combines element bounds has to skip this
	 * element.
	 */
	@Override
	public Rectangle2D.Float getBounds(byte includeOutlineBounds) {
		return null;
	}

	@Override
	public boolean intersects(final Rectangle2D.Float bounds,
			final Point2D.Float end) {
		return false;
	}

	public boolean contains(float x, float y) {
		return false;
	}

	@Override
	public boolean containsAll(ArrayList<Point2D.Float> points) {
		return false;
	}

	public boolean isSelected() {
		return false;
	}

	@Override
	public void readScaled(RandomAccessFile bb, float scale) {}

	@Override
	public void rotateAbout(float angle, Point2D.Float center) {}

	public void reset() {}

	@Override
	public void transformPoint(float scale, float rotation, Point2D.Float point) {}

	/**
	 * Reports handle 0 for any point.
	 */
	public byte handleAt(float x, float y) {
		return 0;
	}

	/**
	 * Copying is left wholly to the superclass clone.
	 */
	@Override
	public Object clone() {
		Object dest = null;
		return super.clone();
	}

	@Override
	public void write2(RandomAccessFile object) {

	}

	public boolean isSelected2() {
		return false;
	}

	/**
	 * Type 1 and fully opaque alpha 0xff are fixed; the setters below leave them unchanged.
	 */
	public byte getType() {
		return 1;
	}

	public Color getColor() {
		return null;
	}

	public int getAlpha() {
		return 0xff;
	}
	
	public void setColor(Color color) {
	}

	public void setAlpha(int alpha) {}

	public void setType(byte type) {}

}
