import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * A point-row element that the drawing tools make (pen, line, rectangle,
 * ellipse, polyline, number line, grid, axes): line colour, transparency
 * (255 = opaque), line width and style, fill. Each kind gives the outline that
 * its points span; painting, bounds and the properties dialog work on it.
 */
public abstract class PathElement extends Drawable {

	private static final long serialVersionUID = 4113069532260958307L;

	protected Color color = Color.black;
	protected int transparency = 255;
	protected byte strokeWidth = 1;
	protected byte strokeStyle;
	protected boolean filled;

	/** @return the outline the points span, null while there are too few points */
	protected abstract Shape outline();

	/** @return the code of the kind, which write2 writes first and Drawing.read reads */
	protected abstract short code();

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public int getOpacity() {
		return transparency;
	}

	public void setTransparency(int transparency) {
		// Clamped to the alpha range Color accepts: 300 becomes 255 and -5 becomes 0.
		this.transparency = Math.max(0, Math.min(255, transparency));
	}

	public byte getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(byte strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	/**
	 * Sets the line width from the value of the properties dialog, which shows
	 * a width w as (w + 2) / 2.
	 */
	public void setValue(byte value) {
		// Inverse of the dialog's (w + 2) / 2. Value 3 gives width 4, and values 1 and below give
		// width 1.
		int w = value * 2 - 2;
		strokeWidth = (byte) (w > 0 ? w : 1);
	}

	public boolean isFilled() {
		return filled;
	}

	public void setFilled(boolean filled) {
		this.filled = filled;
	}

	public ArrayList<Point2D.Float> getPoints() {
		return points;
	}

	/**
	 * Draws count short marks across the segment a-b at its middle, as equal
	 * lengths are marked in geometry.
	 */
	static void drawTicks(Graphics2D g, Point2D.Float a, Point2D.Float b, int count) {
		double len = a.distance(b);
		// A zero-length segment has no direction, so no marks are drawn and the division below
		// never sees zero.
		if (count <= 0 || len == 0) {
			return;
		}
		double ux = (b.x - a.x) / len, uy = (b.y - a.y) / len;
		double mx = (a.x + b.x) / 2.0, my = (a.y + b.y) / 2.0;
		for (int i = 0; i < count; i++) {
			// Marks lie 4 apart and are centred on the middle: count 3 gives offsets -4, 0 and 4.
			double off = (i - (count - 1) / 2.0) * 4;
			double cx = mx + ux * off, cy = my + uy * off;
			// Each mark is turned a right angle from the segment and reaches 6 to either side, 12
			// in all.
			g.draw(new java.awt.geom.Line2D.Double(cx - uy * 6, cy + ux * 6, cx + uy * 6, cy - ux * 6));
		}
	}

	/**
	 * @effects 
	 *  the element spans from x1, y1 to x2, y2
	 */
	public void setCoordinates(int x1, int y1, int x2, int y2) {
		points.clear();
		points.add(new Point2D.Float(x1, y1));
		points.add(new Point2D.Float(x2, y2));
	}

	/** Moves the end of the element to p. */
	public void setPoint(java.awt.Point p) {
		if (points.isEmpty()) {
			points.add(new Point2D.Float(p.x, p.y));
		} else {
			// Only the last point moves; the earlier points of a polyline stay in place.
			points.get(points.size() - 1).setLocation(p.x, p.y);
		}
	}

	/** The colour a filled element is filled with: its line colour, unless a kind has a fill colour. */
	protected Color fillColor() {
		return color;
	}

	/** The line colour with the transparency of the element. */
	protected Color paintColor(Color c) {
		// The colour's own alpha is replaced by the element's transparency.
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), transparency);
	}

	protected Stroke stroke() {
		float[] dash = GridRenderer.getDashPattern(strokeStyle);
		// A null dash gives a solid line with round caps. Dashed lines get butt caps, so caps do
		// not spill into the gaps.
		if (dash == null) {
			return new BasicStroke(strokeWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		}
		return new BasicStroke(strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 10f, dash, 0f);
	}

	@Override
	public void draw(Graphics g) {
		Shape s = outline();
		if (s == null) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The fill is drawn first so that the outline lies on top of it.
		if (filled) {
			g2.setColor(paintColor(fillColor()));
			g2.fill(s);
		}
		g2.setColor(paintColor(color));
		g2.setStroke(stroke());
		g2.draw(s);
		g2.dispose();
	}

	/** The bounds of the outline, widened by half the line width. */
	@Override
	public Rectangle2D.Float cellBounds(byte index) {
		Shape s = outline();
		if (s == null) {
			return null;
		}
		Rectangle2D b = s.getBounds2D();
		// Half the width goes on each side: an outline at x 10 and 20 wide with width 4 gives x 8
		// and width 24.
		float half = strokeWidth / 2f;
		return new Rectangle2D.Float((float) b.getX() - half, (float) b.getY() - half,
				(float) b.getWidth() + strokeWidth, (float) b.getHeight() + strokeWidth);
	}

	/**
	 * Writes the code of the kind, the line settings, the points and the
	 * settings of the kind (writeSettings).
	 */
	@Override
	public void write2(RandomAccessFile raf) {
		try {
			raf.writeShort(code());
			// The field order here must match readScaled field for field.
			raf.writeShort(0);
			raf.writeInt(color.getRGB());
			raf.writeInt(transparency);
			raf.writeByte(strokeWidth);
			raf.writeByte(strokeStyle);
			raf.writeBoolean(filled);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The base data sits between the line settings and the kind's settings; readScaled reads
		// in the same order.
		super.write2(raf);
		try {
			writeSettings(raf);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Reads what write2 wrote after the code; the points and sizes are scaled by scale. */
	@Override
	public void readScaled(RandomAccessFile raf, float scale) {
		try {
			// true keeps the alpha stored in the int from getRGB.
			color = new Color(raf.readInt(), true);
			transparency = raf.readInt();
			strokeWidth = raf.readByte();
			strokeStyle = raf.readByte();
			filled = raf.readBoolean();
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.readScaled(raf, scale);
		try {
			readSettings(raf, scale);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Writes the settings of the kind after those of every path element; a kind without settings of its own writes none. */
	protected void writeSettings(RandomAccessFile raf) throws IOException {
	}

	/** Reads what writeSettings wrote. */
	protected void readSettings(RandomAccessFile raf, float scale) throws IOException {
	}

	@Override
	public RotatedRectBounds createMarker() {
		// Angle 0: the marker is the widened bounds, unrotated.
		return new RotatedRectBounds(cellBounds((byte) 0), 0f);
	}
}
