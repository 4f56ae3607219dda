import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Path2D;

/**
 * Stroke of the marker (ShapeDrawTool2, mode 5): a broad, half transparent
 * path with flat ends through the points of the drag.
 */
public class ColorSpaceYuv extends PathElement {

	private static final long serialVersionUID = 5080622385066311904L;

	/** The code of this kind in a saved project, as Drawing.read reads it. */
	static final short CODE = 88;

	public ColorSpaceYuv(byte markerWidth, byte strokeStyle) {
		this.strokeWidth = markerWidth;
		this.strokeStyle = strokeStyle;
		// Every marker stroke starts yellow at transparency 128, whatever colour the tool had.
		// setColor and setTransparency can change it afterwards.
		this.color = Color.yellow;
		this.transparency = 128;
	}

	@Override
	protected Stroke stroke() {
		// Flat ends stop exactly at the first and last point. Round joins keep the broad stroke
		// from spiking at sharp turns.
		return new BasicStroke(strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
	}

	@Override
	protected Shape outline() {
		// A single point draws nothing.
		if (points.size() < 2) {
			return null;
		}
		Path2D.Float path = new Path2D.Float();
		path.moveTo(points.get(0).x, points.get(0).y);
		for (int i = 1; i < points.size(); i++) {
			path.lineTo(points.get(i).x, points.get(i).y);
		}
		return path;
	}

	@Override
	protected short code() {
		return CODE;
	}
}
