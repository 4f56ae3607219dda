import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Line from the first to the last point (drag-shape tool, recognised line of
 * the pen), with arrow heads, count marks at its middle and its text beside
 * it when the text is switched on. The arrow mode (second value) puts a head
 * at the end (1) or at both ends (2); filled heads take the accent colour.
 */
public class ButtonView extends PathElement implements FillableShape {

	private static final long serialVersionUID = 1517203938021863904L;

	/** The code of this kind in a saved project, as Drawing.read reads it. */
	static final short CODE = 104;

	private static final int HEAD = 12;

	/** The dashes of the line styles 1 to 6 as the drag-shape popup previews them (LineStyleRenderer.render keeps them in its body). */
	private static final float[][] DASHES = { { 4, 6, 4, 6 }, { 8, 8, 8 }, { 10, 6, 10, 6 }, { 10, 6, 10, 6, 4, 6 },
			{ 14, 6, 14, 6 }, { 14, 6, 6, 6, 14, 6 } };

	private Color accentColor;
	private byte arrowMode;
	private byte count;
	private String text = "";
	private boolean optionChecked;
	/** Style of the box behind the text; null draws the text without a box. */
	private Border2 textLayout;

	public ButtonView(Color lineColor, Color fillColor, byte lineWidth, byte lineStyle, byte startArrow,
			byte endArrow, float opacity, byte pattern) {
		this.color = lineColor;
		this.accentColor = fillColor;
		this.strokeWidth = lineWidth;
		this.strokeStyle = lineStyle;
		// Opacity 0 to 1 becomes 0 to 255; e.g. 0.5 gives 128.
		this.transparency = Math.round(opacity * 255);
		// An end arrow gives mode 1, or mode 2 if there is also a start arrow. Without an end
		// arrow, pattern is taken as the mode and a start arrow alone does not count.
		this.arrowMode = (byte) (endArrow != 0 ? (startArrow != 0 ? 2 : 1) : pattern);
	}

	public ButtonView(Color color, byte strokeStyle, byte strokeWidth, byte opacity, String text, byte count,
			boolean optionChecked, byte arrowMode) {
		this.color = color;
		this.accentColor = color;
		this.strokeStyle = strokeStyle;
		this.strokeWidth = strokeWidth;
		// & 0xff reads the byte unsigned, so (byte) -1 gives 255.
		this.transparency = opacity & 0xff;
		this.text = text;
		this.count = count;
		this.optionChecked = optionChecked;
		this.arrowMode = arrowMode;
	}

	public byte getStrokeStyle() {
		return strokeStyle;
	}

	/** The line colour: the properties dialog shows it and its OK gives it back as the line's colour. */
	public Color getAccentColor() {
		return color;
	}

	public byte getSecondValue() {
		return arrowMode;
	}

	/** Sets the arrow mode from the option of the tool. */
	public void setOption(byte option) {
		this.arrowMode = option;
	}

	public void setCount(byte count) {
		this.count = count;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public boolean isChecked() {
		return optionChecked;
	}

	/** Shows or hides the text beside the line. */
	public void setOptionChecked(boolean optionChecked) {
		this.optionChecked = optionChecked;
	}

	public void setTextLayout(Border2 textLayout) {
		this.textLayout = textLayout;
	}

	/** @return true if this line crosses the line a-b */
	public boolean intersects(Point2D.Float a, Point2D.Float b) {
		if (points.size() < 2) {
			return false;
		}
		Point2D.Float p = points.get(0), q = points.get(points.size() - 1);
		return Line2D.linesIntersect(a.x, a.y, b.x, b.y, p.x, p.y, q.x, q.y);
	}

	@Override
	protected Shape outline() {
		if (points.size() < 2) {
			return null;
		}
		return new Line2D.Float(points.get(0), points.get(points.size() - 1));
	}

	/** The line style is the popup's (LineStyleRenderer: 0 solid, 1 to 6 dashed), not the page grid's table. */
	@Override
	protected Stroke stroke() {
		// Styles outside 1 to 6 use the inherited stroke; style n takes DASHES[n - 1].
		if (strokeStyle < 1 || strokeStyle > DASHES.length)
			return super.stroke();
		return new BasicStroke(strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 10f, DASHES[strokeStyle - 1], 0f);
	}

	private Shape head(Point2D.Float from, Point2D.Float tip) {
		double len = from.distance(tip);
		// Coinciding points have no direction, so no head is drawn.
		if (len == 0) {
			return null;
		}
		double ux = (tip.x - from.x) / len, uy = (tip.y - from.y) / len;
		// Head length and base width both grow with the stroke; e.g. width 3 gives a 15-pixel head
		// with a 15-pixel base.
		double size = HEAD + strokeWidth;
		Path2D.Double p = new Path2D.Double();
		p.moveTo(tip.x, tip.y);
		// The two base corners: back along the line by size, then half a size to either side.
		p.lineTo(tip.x - ux * size - uy * size / 2, tip.y - uy * size + ux * size / 2);
		p.lineTo(tip.x - ux * size + uy * size / 2, tip.y - uy * size - ux * size / 2);
		p.closePath();
		return p;
	}

	@Override
	public void draw(Graphics g) {
		super.draw(g);
		if (points.size() < 2) {
			return;
		}
		Point2D.Float a = points.get(0), b = points.get(points.size() - 1);
		// Works on a copy so the stroke and colours set here do not reach the caller's graphics;
		// disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setStroke(new BasicStroke(Math.max(1, strokeWidth)));
		// Mode 1 puts a head at the last point, mode 2 also one at the first; mode 0 and negative
		// modes draw none.
		Shape[] heads = { arrowMode >= 1 ? head(a, b) : null, arrowMode >= 2 ? head(b, a) : null };
		for (Shape h : heads) {
			if (h == null) {
				continue;
			}
			// Heads are filled only on a filled element with an accent colour; their outline
			// always takes the line colour.
			if (filled && accentColor != null) {
				g2.setColor(paintColor(accentColor));
				g2.fill(h);
			}
			g2.setColor(paintColor(color));
			g2.draw(h);
		}
		drawTicks(g2, a, b, count);
		if (optionChecked && text.length() > 0) {
			// The text starts 6 pixels right of and 6 above the line's midpoint.
			float tx = (a.x + b.x) / 2 + 6, ty = (a.y + b.y) / 2 - 6;
			if (textLayout != null) {
				java.awt.FontMetrics fm = g2.getFontMetrics();
				java.awt.geom.Rectangle2D.Float box = new java.awt.geom.Rectangle2D.Float(tx - 2,
						ty - fm.getAscent() - 2, fm.stringWidth(text) + 4, fm.getHeight() + 4);
				// The box takes the style's background colour, else its solid colour; with
				// neither, only its outline is drawn.
				Color back = textLayout.getBackgroundColor() != null ? textLayout.getBackgroundColor()
						: textLayout.getColor();
				if (back != null) {
					g2.setColor(back);
					g2.fill(box);
				}
				g2.setColor(paintColor(color));
				g2.draw(box);
			}
			g2.drawString(text, tx, ty);
		}
		g2.dispose();
	}

	@Override
	protected short code() {
		return CODE;
	}

	/** Writes the settings of the kind after those of every path element. */
	@Override
	protected void writeSettings(RandomAccessFile raf) throws IOException {
		Border2.writeColor(raf, accentColor);
		raf.writeByte(arrowMode);
		raf.writeByte(count);
		raf.writeUTF(text);
		raf.writeBoolean(optionChecked);
		// A flag marks whether a text style follows; readSettings reads these fields in the same
		// order.
		raf.writeBoolean(textLayout != null);
		if (textLayout != null) {
			textLayout.save(raf);
		}
	}

	/** Reads what writeSettings wrote. */
	@Override
	protected void readSettings(RandomAccessFile raf, float scale) throws IOException {
		accentColor = Border2.readColor(raf);
		arrowMode = raf.readByte();
		count = raf.readByte();
		text = raf.readUTF();
		optionChecked = raf.readBoolean();
		// A style object is only made when the flag says one was written.
		textLayout = raf.readBoolean() ? new Border2() : null;
		if (textLayout != null) {
			textLayout.load(raf, scale);
		}
	}
}
