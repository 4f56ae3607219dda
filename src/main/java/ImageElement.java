import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/**
 * Open polyline set corner by corner (tool 0x3c); a second click on the last
 * corner, or finishing the tool, ends it. Marks show equal sides, the text is
 * written at the first corner.
 */
public class ImageElement extends FigureDrawing {

	private static final long serialVersionUID = 6270405385893468823L;

	public ImageElement() {
	}

	public ImageElement(Color lineColor, byte width, Color fill, byte fillMode) {
		super(lineColor, width, fill, fillMode);
	}

	@Override
	protected short kind() {
		return 2;
	}

	@Override
	protected int clicks() {
		return 0;
	}

	public String getLabel() {
		return text;
	}

	@Override
	protected void paintFigure(Graphics2D g, Point2D.Float[] pts) {
		Path2D.Float path = new Path2D.Float();
		path.moveTo(pts[0].x, pts[0].y);
		for (int i = 1; i < pts.length; i++) {
			path.lineTo(pts[i].x, pts[i].y);
		}
		// fill closes the path implicitly, so a fill reaches up to the line from the last corner
		// to the first, even though that side is not drawn.
		fill(g, path);
		g.draw(path);
		for (int i = 1; i < pts.length; i++) {
			// Marks go on the drawn sides only, never on the closing one.
			PathElement.drawTicks(g, pts[i - 1], pts[i], count);
		}
		// The text is offset SNAP to the right of and above the first corner.
		drawLabel(g, text, pts[0].x + SNAP, pts[0].y - SNAP);
	}
}
