/*
 * Keeps a filled region as a float path with a Border2 fill style. It paints the region, moves,
 * scales and rotates it in place, and tests it against a selection rectangle or lasso. write2 and
 * readScaled share one record layout: style, winding rule, segment count, then seven floats per
 * segment.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * A filled region of the page, as the fill tool (ShapeEditor) finds it: the
 * outline of the region and the fill style it is painted with.
 */
public class ShapeGeometry extends DrawableElement {

	private static final long serialVersionUID = 1L;

	/** Code of this element in a saved project. */
	static final short CODE = 48;

	private Path2D.Float outline;
	private Border2 style;

	public ShapeGeometry(Area area, Border2 style) {
		this.outline = new Path2D.Float(area);
		// A null style falls back to a new Border2; otherwise the element keeps the result of
		// style.copy(), not the given object.
		this.style = style == null ? new Border2() : (Border2) style.copy();
	}

	@Override
	public Object clone() {
		ShapeGeometry copy = (ShapeGeometry) super.clone();
		// super.clone alone would leave both elements on one path, so a transform of the copy
		// would move this one too.
		copy.outline = (Path2D.Float) outline.clone();
		copy.style = (Border2) style.copy();
		return copy;
	}

	/** A pattern, a picture or a gradient fills the bounds as the page background does; else the solid colour. */
	@Override
	public void draw(Graphics g) {
		// Style types above 1 go through paintStyle over the outline's bounds; 0 and 1 fill with
		// the solid colour.
		if (style.getType() > 1) {
			DrawableItem.paintStyle(g, outline, style, outline.getBounds());
			return;
		}
		Graphics2D g2 = (Graphics2D) g;
		Paint old = g2.getPaint();
		// A region with no colour is filled black.
		g2.setPaint(style.getColor() != null ? style.getColor() : Color.black);
		g2.fill(outline);
		// Restores the caller's paint so that later drawing is not tinted.
		g2.setPaint(old);
	}

	@Override
	public void drawWithLayer(Graphics g, int layer) {
		draw(g);
	}

	@Override
	public void moveBy(float dx, float dy) {
		outline.transform(AffineTransform.getTranslateInstance(dx, dy));
	}

	@Override
	public void transformPoint(float scaleX, float scaleY, Point2D.Float center) {
		// Scales about center: a point p goes to center + scale * (p - center), so with center
		// (10, 10) and scale 2, the point (15, 10) becomes (20, 10).
		AffineTransform t = new AffineTransform();
		t.translate(center.x, center.y);
		t.scale(scaleX, scaleY);
		t.translate(-center.x, -center.y);
		outline.transform(t);
	}

	@Override
	public void rotateAbout(float angle, Point2D.Float pivot) {
		outline.transform(AffineTransform.getRotateInstance(angle, pivot.x, pivot.y));
	}

	@Override
	public Rectangle2D.Float getBounds(byte corner) {
		Rectangle2D b = outline.getBounds2D();
		return new Rectangle2D.Float((float) b.getX(), (float) b.getY(), (float) b.getWidth(), (float) b.getHeight());
	}

	@Override
	public RotatedRectBounds getHandle() {
		return new RotatedRectBounds(getBounds((byte) 0), 0.0F);
	}

	/** As for the other elements, true tells that there is nothing to add: the region covers no area. */
	@Override
	public boolean isSelected() {
		return outline.getBounds2D().isEmpty();
	}

	@Override
	public boolean intersects(Rectangle2D.Float selectionRect, Point2D.Float scale) {
		// The whole bounding box must lie inside the rectangle, and scale is not used.
		return selectionRect.contains(outline.getBounds2D());
	}

	@Override
	public boolean containsAll(ArrayList<Point2D.Float> selectionPoints) {
		// An empty lasso selects nothing.
		if (selectionPoints.isEmpty()) {
			return false;
		}
		Path2D.Float lasso = new Path2D.Float();
		lasso.moveTo(selectionPoints.get(0).x, selectionPoints.get(0).y);
		for (int i = 1; i < selectionPoints.size(); i++) {
			lasso.lineTo(selectionPoints.get(i).x, selectionPoints.get(i).y);
		}
		// Closing joins the last point to the first, so an open stroke still encloses an area.
		lasso.closePath();
		return lasso.contains(outline.getBounds2D());
	}

	@Override
	public void write2(RandomAccessFile raf) {
		try {
			raf.writeShort(CODE);
			raf.writeShort(0);
			style.save(raf);
			ArrayList<float[]> segments = new ArrayList<float[]>();
			for (PathIterator it = outline.getPathIterator(null); !it.isDone(); it.next()) {
				// Slots 0 to 5 hold up to three coordinate pairs and unused ones stay 0; slot 6
				// holds the segment type, so every segment takes seven floats. A lineTo fills only
				// slots 0 and 1.
				float[] c = new float[7];
				c[6] = it.currentSegment(c);
				segments.add(c);
			}
			raf.writeInt(outline.getWindingRule());
			raf.writeInt(segments.size());
			for (float[] c : segments) {
				for (float f : c) {
					raf.writeFloat(f);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Reads the region that write2 wrote (after its code), scaled by scale. */
	@Override
	public void readScaled(RandomAccessFile raf, float scale) {
		try {
			style = new Border2();
			style.load(raf, scale);
			outline = new Path2D.Float(raf.readInt());
			int count = raf.readInt();
			for (int i = 0; i < count; i++) {
				float[] c = new float[7];
				for (int j = 0; j < 7; j++) {
					// Only the six coordinates are scaled, not the type in slot 6: with scale 2, a
					// stored lineTo to (5, 7) becomes one to (10, 14).
					c[j] = raf.readFloat() * (j < 6 ? scale : 1);
				}
				switch ((int) c[6]) {
				case PathIterator.SEG_MOVETO:
					outline.moveTo(c[0], c[1]);
					break;
				case PathIterator.SEG_LINETO:
					outline.lineTo(c[0], c[1]);
					break;
				case PathIterator.SEG_QUADTO:
					outline.quadTo(c[0], c[1], c[2], c[3]);
					break;
				case PathIterator.SEG_CUBICTO:
					outline.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
					break;
				default:
					// SEG_CLOSE and any unknown type close the path.
					outline.closePath();
					break;
				}
			}
		} catch (IOException e) {
			// On a read error, the outline keeps the segments read so far.
			e.printStackTrace();
		}
	}
}
