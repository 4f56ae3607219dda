import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/** Named point set with one click (tool 0x3f): a cross with its name beside it. */
public class CmykColorModel extends FigureDrawing {

	private static final long serialVersionUID = -4522389386930911016L;

	public CmykColorModel() {
	}

	public CmykColorModel(Color color, String name) {
		super(color);
		setText(name);
	}

	@Override
	protected short kind() {
		return 5;
	}

	@Override
	protected int clicks() {
		// One click places the figure, so paintFigure reads only pts[0].
		return 1;
	}

	@Override
	protected void paintFigure(Graphics2D g, Point2D.Float[] pts) {
		Point2D.Float p = pts[0];
		// Two diagonals reaching 5 px each way form a 10 x 10 cross.
		g.draw(new Line2D.Float(p.x - 5, p.y - 5, p.x + 5, p.y + 5));
		g.draw(new Line2D.Float(p.x - 5, p.y + 5, p.x + 5, p.y - 5));
		// The label is shifted SNAP right and up so it does not cover the cross.
		drawLabel(g, text, p.x + SNAP, p.y - SNAP);
	}
}
