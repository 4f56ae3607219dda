import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/**
 * Freehand stroke of the pen (ShapeDrawTool2, mode 1): the path through the
 * points the mouse gave; a click without a drag leaves a dot of the size
 * arcWidth x arcHeight. OutlineBuilder reads the stroke to recognise a shape.
 */
public class ColorSpaceRgb extends PathElement {

	private static final long serialVersionUID = -6129402735420853114L;

	private int arcWidth, arcHeight;

	public ColorSpaceRgb(byte strokeWidth, byte strokeStyle, int arcWidth, int arcHeight) {
		this.strokeWidth = strokeWidth;
		this.strokeStyle = strokeStyle;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}

	public byte getJoinType() {
		return strokeStyle;
	}

	public byte getWidth() {
		return strokeWidth;
	}

	public int getPointCount() {
		return points.size();
	}

	public Point2D.Float getPoint(int index) {
		return points.get(index);
	}

	@Override
	protected Shape outline() {
		if (points.isEmpty()) {
			return null;
		}
		Point2D.Float first = points.get(0);
		if (points.size() == 1) {
			return new Ellipse2D.Float(first.x - arcWidth / 2f, first.y - arcHeight / 2f, arcWidth, arcHeight);
		}
		Path2D.Float path = new Path2D.Float();
		path.moveTo(first.x, first.y);
		for (int i = 1; i < points.size(); i++) {
			path.lineTo(points.get(i).x, points.get(i).y);
		}
		return path;
	}
}
