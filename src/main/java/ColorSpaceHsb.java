import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/** Ellipse of the pen tool (ShapeDrawTool2, mode 2), spanned by the first and the last point of the drag. */
public class ColorSpaceHsb extends PathElement {

	private static final long serialVersionUID = 2755087306937410224L;

	/** The code of this kind in a saved project, as Drawing.read reads it. */
	static final short CODE = 72;

	public ColorSpaceHsb(byte strokeWidth, byte strokeStyle) {
		this.strokeWidth = strokeWidth;
		this.strokeStyle = strokeStyle;
	}

	@Override
	protected Shape outline() {
		// A lone press has no size, so there is no ellipse until a second point exists.
		if (points.size() < 2) {
			return null;
		}
		Rectangle2D.Float r = new Rectangle2D.Float();
		// The corners are ordered first, so a drag in any direction gives the ellipse inside that
		// frame.
		r.setFrameFromDiagonal(points.get(0), points.get(points.size() - 1));
		return new Ellipse2D.Float(r.x, r.y, r.width, r.height);
	}

	@Override
	protected short code() {
		return CODE;
	}
}
