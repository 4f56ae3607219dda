import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Formula set with one click (tool 0x41): its text in the text font, one
 * line per line of the text, the lines count pixels apart beyond the font
 * height.
 */
public class FormulaElement extends FigureDrawing {

	private static final long serialVersionUID = -7719414771049829330L;

	public FormulaElement() {
	}

	public FormulaElement(Color color, String text) {
		super(color);
		setText(text);
	}

	@Override
	protected short kind() {
		return 8;
	}

	@Override
	protected int clicks() {
		// One click places it, so only pts[0] is used.
		return 1;
	}

	public void setTextFont(Font font) {
		this.textFont = font;
	}

	@Override
	protected void paintFigure(Graphics2D g, Point2D.Float[] pts) {
		// Without a text font the graphics' current font is used.
		if (textFont != null) {
			g.setFont(textFont);
		}
		float step = g.getFontMetrics().getHeight() + count;
		// text must not be null; trailing empty lines are dropped, so "a\n\n" draws one line.
		String[] lines = text.split(String.valueOf('\n'));
		for (int i = 0; i < lines.length; i++) {
			drawLabel(g, lines[i], pts[0].x, pts[0].y + i * step);
		}
	}
}
