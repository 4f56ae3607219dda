import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/** Text label set with one click (tool 0x42), in a box when a text layout is set. */
public class GroupDrawing extends FigureDrawing {

	private static final long serialVersionUID = 2410839513325436128L;

	public GroupDrawing() {
	}

	public GroupDrawing(Color color, String text) {
		super(color);
		setText(text);
	}

	@Override
	protected short kind() {
		// Kind 7 with one click: the figure is complete after its first point, and the label is
		// drawn at that point.
		return 7;
	}

	@Override
	protected int clicks() {
		return 1;
	}

	@Override
	protected void paintFigure(Graphics2D g, Point2D.Float[] pts) {
		drawLabel(g, text, pts[0].x, pts[0].y);
	}
}
