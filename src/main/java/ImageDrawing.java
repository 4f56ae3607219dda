import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

/** Dot set with one click (tool 0x40), as wide as the line width. */
public class ImageDrawing extends FigureDrawing {

	private static final long serialVersionUID = 8017312496013584431L;

	public ImageDrawing() {
	}

	public ImageDrawing(Color color) {
		super(color);
	}

	@Override
	protected short kind() {
		return 6;
	}

	@Override
	protected int clicks() {
		return 1;
	}

	@Override
	protected void paintFigure(Graphics2D g, Point2D.Float[] pts) {
		// The radius is the line width plus 2. For example, width 3 gives a dot 10 px across.
		float r = lineWidth() + 2;
		g.fill(new Ellipse2D.Float(pts[0].x - r, pts[0].y - r, 2 * r, 2 * r));
	}
}
