import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/** Rectangle of the pen tool (ShapeDrawTool2, mode 4), spanned by the first and the last point of the drag. */
public class ColorSpaceCmyk extends PathElement {

	private static final long serialVersionUID = -3393532958151441106L;

	/** The code of this kind in a saved project, as Drawing.read reads it. */
	static final short CODE = 80;

	public ColorSpaceCmyk(byte strokeWidth, byte strokeStyle) {
		this.strokeWidth = strokeWidth;
		this.strokeStyle = strokeStyle;
	}

	@Override
	protected Shape outline() {
		// A lone press has no size, so there is no shape until a second point exists.
		if (points.size() < 2) {
			return null;
		}
		Rectangle2D.Float r = new Rectangle2D.Float();
		// setFrameFromDiagonal orders the corners, so a drag in any direction gives a non-negative
		// width and height.
		r.setFrameFromDiagonal(points.get(0), points.get(points.size() - 1));
		return r;
	}

	@Override
	protected short code() {
		return CODE;
	}
}
