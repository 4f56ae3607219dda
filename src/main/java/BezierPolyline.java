import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

/**
 * Polyline drawn as a chain of cubic Bezier segments.
 */
public class BezierPolyline extends LabelPolygon {

	// Cubic Bernstein basis polynomial for the given index
	static float bernsteinBasis(int index, float t) {
		switch (index) {
		case 0:
			return (1 - t) * (1 - t) * (1 - t);
		case 1:
			return 3 * t * (1 - t) * (1 - t);
		case 2:
			return 3 * t * t * (1 - t);
		case 3:
			return t * t * t;
		default:
			return 0;
		}
	}

	// Evaluates the cubic Bezier segment starting at segmentStart
	Point curvePoint(int segmentStart, float t) {
		float px = 0;
		float py = 0;
		for (int i = 0; i <= 3; i++) {
			px += bernsteinBasis(i, t) * points.xpoints[segmentStart + i];
			py += bernsteinBasis(i, t) * points.ypoints[segmentStart + i];
		}
		return new Point(Math.round(px), Math.round(py));
	}

	/**
	 * Override drawLabels to render as smooth Bezier curve.
	 */
	@Override
	public void drawLabels(Graphics graphics) {
		super.drawLabels(graphics);
		Polygon bezierCurve = new Polygon();
		Point curvePoint = curvePoint(0, 0);
		bezierCurve.addPoint(curvePoint.x, curvePoint.y);
		for (int segmentStart = 0; segmentStart < points.npoints - 3; segmentStart = segmentStart + 3) {
			for (int t = 1; t <= segments; t++) {
				Point curvePoint1 = curvePoint(segmentStart, (float) t / (float) segments);
				bezierCurve.addPoint(curvePoint1.x, curvePoint1.y);
			}
		}
		graphics.drawPolyline(bezierCurve.xpoints, bezierCurve.ypoints, bezierCurve.npoints);
	}

	/**
	 * Number of segments in the bezier drawing.
	 */
	final int segments = 12;
}
