import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Freehand stroke of the pen (ShapeDrawTool2, mode 1): the path through the
 * points the mouse gave; a click without a drag leaves a dot of the size
 * arcWidth x arcHeight. OutlineBuilder reads the stroke to recognise a shape.
 */
public class ColorSpaceRgb extends PathElement {

	private static final long serialVersionUID = -6129402735420853114L;

	/** The code of this kind in a saved project, as Drawing.read reads it. */
	static final short CODE = 64;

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
		// A click without a drag gives a dot centred on the point. Example: arcWidth 5 puts its
		// left edge 2.5 pixels left of the point.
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

	@Override
	protected short code() {
		return CODE;
	}

	/** Writes the settings of the kind after those of every path element. */
	@Override
	protected void writeSettings(RandomAccessFile raf) throws IOException {
		// The order must match readSettings.
		raf.writeInt(arcWidth);
		raf.writeInt(arcHeight);
	}

	/** Reads what writeSettings wrote. */
	@Override
	protected void readSettings(RandomAccessFile raf, float scale) throws IOException {
		arcWidth = raf.readInt();
		arcHeight = raf.readInt();
	}
}
