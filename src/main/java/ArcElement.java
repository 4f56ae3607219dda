import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * Angle set with three clicks (tool 0x3d): a point on the first leg, the
 * vertex, a point on the second leg. The angle is marked with count arcs
 * (at least one) and labelled with its size in degrees.
 */
public class ArcElement extends FigureDrawing {

	private static final long serialVersionUID = -2994410914914069457L;

	private static final int RADIUS = 28;

	public ArcElement() {
	}

	public ArcElement(Color lineColor, byte width, byte fillMode) {
		super(lineColor, width, lineColor, fillMode);
	}

	@Override
	protected short kind() {
		return 3;
	}

	@Override
	protected int clicks() {
		return 3;
	}

	/** Start angle and extent of the angle in degrees (counter-clockwise, screen y down). */
	private static double[] angles(Point2D.Float a, Point2D.Float s, Point2D.Float b) {
		// Screen y grows downward, so the y difference is taken as vertex minus point, giving the
		// counter-clockwise degrees Arc2D expects.
		double start = Math.toDegrees(Math.atan2(s.y - a.y, a.x - s.x));
		double end = Math.toDegrees(Math.atan2(s.y - b.y, b.x - s.x));
		double extent = end - start;
		// Brings the extent into (-180, 180] so the arc spans the smaller side; e.g. start 170,
		// end -170 gives -340, then 20.
		while (extent <= -180) {
			extent += 360;
		}
		while (extent > 180) {
			extent -= 360;
		}
		return new double[] { start, extent };
	}

	/** @return the size of the angle in whole degrees; empty while it has no second leg */
	public String getLabel() {
		Point2D.Float[] pts = getPoints();
		if (pts.length < 3) {
			return "";
		}
		return String.valueOf(Math.round(Math.abs(angles(pts[0], pts[1], pts[2])[1]))) + '\u00b0';
	}

	@Override
	protected void paintFigure(Graphics2D g, Point2D.Float[] pts) {
		if (pts.length < 2) {
			return;
		}
		Point2D.Float s = pts[1];
		g.draw(new Line2D.Float(pts[0], s));
		if (pts.length < 3) {
			return;
		}
		g.draw(new Line2D.Float(s, pts[2]));
		double[] a = angles(pts[0], s, pts[2]);
		fill(g, new Arc2D.Double(s.x - RADIUS, s.y - RADIUS, 2 * RADIUS, 2 * RADIUS, a[0], a[1], Arc2D.PIE));
		// A count below one still draws one arc; each further arc lies 5 pixels outside the last.
		for (int i = 0; i < Math.max(1, (int) count); i++) {
			int r = RADIUS + i * 5;
			g.draw(new Arc2D.Double(s.x - r, s.y - r, 2 * r, 2 * r, a[0], a[1], Arc2D.OPEN));
		}
		double mid = Math.toRadians(a[0] + a[1] / 2);
		// The label sits on the bisector, 14 pixels beyond the innermost arc.
		float lx = (float) (s.x + Math.cos(mid) * (RADIUS + 14));
		float ly = (float) (s.y - Math.sin(mid) * (RADIUS + 14));
		String label = String.valueOf(Math.round(Math.abs(a[1]))) + '\u00b0';
		drawLabel(g, label, lx, ly);
	}
}
