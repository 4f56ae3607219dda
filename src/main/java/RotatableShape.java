/*
 * Holds a chart element as an axis-aligned box plus a turn angle, three heading texts and three
 * parallel series lists, and paints and stores it. The rotation, used as radians by g2.rotate and
 * getRotateInstance, is applied about the box centre when painting and when computing bounds. draw
 * stacks the headings from the top, splits what is left into a plot area and an optional legend
 * column, then picks drawPie or drawBars. write2 and readScaled must keep the same field order,
 * since the page file holds no field names.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * A chart on the page: a box of the fill colour holding a pie (mode 0) or bars (any other mode)
 * of its series, with a label, a caption and a subtitle. The chart turns about its centre.
 * SeriesDialog edits it; BrushTool places it.
 */
public class RotatableShape extends DrawableElement {

	private static final long serialVersionUID = 1L;

	/** The code write2 writes before the data, as Drawing.read reads it. */
	static final short CODE = 40;

	private String labelText;
	private String caption;
	private String subtitle;
	private byte mode;
	private byte kind;
	private float x, y, width, height;
	private float rotation;
	private Color fillColor;
	private int alpha = 255;
	private boolean showChecked;
	private boolean changed;
	private boolean selected;

	/**
	 * values, colors and names are parallel: index i of each is one series, and addSeries and
	 * clearSeries change all three together so their sizes stay equal.
	 */
	private ArrayList<Float> values = new ArrayList<Float>();
	private ArrayList<Color> colors = new ArrayList<Color>();
	private ArrayList<String> names = new ArrayList<String>();

	/** Used by Drawing.read, which fills the chart with readScaled. */
	public RotatableShape() {
		// Empty text, a zero-size box at the origin, white fill and no legend; readScaled then
		// overwrites these fields.
		this("", (byte) 0, 0, 0, 0, 0, Color.white, false, (byte) 0);
	}

	public RotatableShape(String labelText, byte mode, float x, float y, float width, float height,
			Color fillColor, boolean showChecked, byte kind) {
		this.labelText = labelText;
		this.mode = mode;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.fillColor = fillColor;
		this.showChecked = showChecked;
		this.kind = kind;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object clone() {
		// ArrayList.clone copies each list, so series added to or cleared from the clone leave
		// this chart's series alone; the Float, Color and String elements are shared.
		RotatableShape c = (RotatableShape) super.clone();
		c.values = (ArrayList<Float>) values.clone();
		c.colors = (ArrayList<Color>) colors.clone();
		c.names = (ArrayList<String>) names.clone();
		return c;
	}

	// ---- series

	/** Appends a series: its value, its colour and its name. */
	public void addSeries(float value, Color color, String name) {
		values.add(value);
		colors.add(color);
		names.add(name);
	}

	public void clearSeries() {
		values.clear();
		colors.clear();
		names.clear();
	}

	public int getCount() {
		return values.size();
	}

	public float getValue(int i) {
		return values.get(i);
	}

	public Color getColor(int i) {
		return colors.get(i);
	}

	public String getName(int i) {
		return names.get(i);
	}

	/** @return true while the chart has no series */
	public boolean isEmpty() {
		return values.isEmpty();
	}

	// ---- attributes

	public String getLabelText() {
		return labelText;
	}

	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public Color getFillColor() {
		return fillColor;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}

	/** @return the opacity of the box, 0 (clear) to 255 (opaque) */
	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public boolean isShowChecked() {
		return showChecked;
	}

	/** @param showChecked true: each series is written with its name and value */
	public void setShowChecked(boolean showChecked) {
		this.showChecked = showChecked;
	}

	public byte getKind() {
		return kind;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public byte getMode() {
		return mode;
	}

	public void setMode(byte mode) {
		this.mode = mode;
	}

	/** Marks the chart as edited; write2 stores the mark, so a loaded chart keeps it. */
	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	// ---- geometry

	public Point2D.Float getCenter() {
		return new Point2D.Float(x + width / 2, y + height / 2);
	}

	@Override
	public void moveBy(float dx, float dy) {
		x += dx;
		y += dy;
	}

	/** Scales the box by sx, sy about origin. */
	@Override
	public void transformPoint(float sx, float sy, Point2D.Float origin) {
		// Scales the corner about origin; a negative factor mirrors it, e.g. x 10, width 20,
		// origin.x 0 and sx -1 give x -10 and width -20, which the flip below turns into x -30 and
		// width 20.
		x = (x - origin.x) * sx + origin.x;
		y = (y - origin.y) * sy + origin.y;
		width *= sx;
		height *= sy;
		if (width < 0) {
			x += width;
			width = -width;
		}
		if (height < 0) {
			y += height;
			height = -height;
		}
	}

	/** Rotates the chart by angle about pivot. */
	@Override
	public void rotateAbout(float angle, Point2D.Float pivot) {
		// Only the centre moves round the pivot; the box keeps its size and stays axis-aligned,
		// and the turn is added to rotation for painting.
		Point2D.Float c = GeometryUtil.rotateAround(getCenter(), pivot, angle);
		x = c.x - width / 2;
		y = c.y - height / 2;
		rotation += angle;
	}

	/** @return the bounds of the turned box */
	@Override
	public Rectangle2D.Float getBounds(byte corner) {
		Point2D.Float c = getCenter();
		// Turns the box about its centre and takes the axis-aligned hull, e.g. a 100 by 50 box
		// turned by PI/2 gives a 50 by 100 rectangle with the same centre.
		AffineTransform t = AffineTransform.getRotateInstance(rotation, c.x, c.y);
		Rectangle2D r = t.createTransformedShape(new Rectangle2D.Float(x, y, width, height)).getBounds2D();
		return new Rectangle2D.Float((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
	}

	@Override
	public RotatedRectBounds getHandle() {
		return new RotatedRectBounds(new Rectangle2D.Float(x, y, width, height), rotation);
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public boolean intersects(Rectangle2D.Float rect, Point2D.Float scale) {
		// Remembers the hit test as the selection state, so isSelected reports the result of the
		// last call.
		selected = getBounds((byte) 0).intersects(rect);
		return selected;
	}

	@Override
	public boolean containsAll(ArrayList<Point2D.Float> points) {
		// Tests against the hull of the turned box, so a point in the hull's corners counts as
		// inside; an empty list gives true.
		Rectangle2D.Float b = getBounds((byte) 0);
		for (Point2D.Float p : points) {
			if (!b.contains(p)) {
				return false;
			}
		}
		return true;
	}

	// ---- painting

	@Override
	public void draw(Graphics g) {
		// Works on a copy so the rotation and fonts set here do not reach the caller's graphics;
		// the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Point2D.Float c = getCenter();
		g2.rotate(rotation, c.x, c.y);

		Color box = fillColor == null ? Color.white : fillColor;
		// Alpha is clamped and replaces the fill colour's own alpha, e.g. 300 paints opaque and -5
		// fully clear.
		g2.setColor(new Color(box.getRed(), box.getGreen(), box.getBlue(), Math.max(0, Math.min(255, alpha))));
		g2.fill(new Rectangle2D.Float(x, y, width, height));
		g2.setColor(Color.black);
		g2.setStroke(new BasicStroke(1f));
		g2.draw(new Rectangle2D.Float(x, y, width, height));

		FontMetrics fm = g2.getFontMetrics();
		// Headings stack down from 4 below the box top; each drawCentred returns the new top,
		// unchanged for a null or empty text.
		float top = y + 4;
		top = drawCentred(g2, labelText, top, g2.getFont().deriveFont(Font.BOLD));
		top = drawCentred(g2, caption, top, g2.getFont());
		top = drawCentred(g2, subtitle, top, g2.getFont().deriveFont(Font.ITALIC));

		// The legend column is a third of the width, capped at 140, e.g. width 300 gives 100 and
		// width 600 gives 140.
		float legend = showChecked ? Math.min(width / 3, 140) : 0;
		// The plot starts 4 below the headings with a margin of 8 left and right and ends 8 above
		// the box bottom, e.g. y 0, height 200 and top 40 give plot.y 44 and plot.height 148.
		Rectangle2D.Float plot = new Rectangle2D.Float(x + 8, top + 4, width - 16 - legend, y + height - top - 12);
		// Too small a box or no series draws no chart, only the box, headings and legend.
		if (plot.width > 0 && plot.height > 0 && !values.isEmpty()) {
			g2.setComposite(AlphaComposite.SrcOver);
			if (mode == 0) {
				drawPie(g2, plot);
			} else {
				drawBars(g2, plot);
			}
		}
		if (showChecked) {
			// One legend row per series from the plot top: a 10 by 10 swatch, then the name (null
			// as empty) and the value rounded, e.g. 2.5 as 3.
			float ly = plot.y + fm.getAscent();
			for (int i = 0; i < values.size(); i++) {
				g2.setColor(colors.get(i));
				g2.fill(new Rectangle2D.Float(x + width - legend, ly - fm.getAscent() + 2, 10, 10));
				g2.setColor(Color.black);
				String name = names.get(i) == null ? "" : names.get(i);
				g2.drawString(name + " " + Math.round(values.get(i)), x + width - legend + 14, ly);
				ly += fm.getHeight();
			}
		}
		g2.dispose();
	}

	/** Writes text centred in the box at top; @return the top of the next line */
	private float drawCentred(Graphics2D g2, String text, float top, Font font) {
		if (text == null || text.isEmpty()) {
			return top;
		}
		g2.setFont(font);
		FontMetrics fm = g2.getFontMetrics();
		g2.setColor(Color.black);
		g2.drawString(text, x + (width - fm.stringWidth(text)) / 2, top + fm.getAscent());
		return top + fm.getHeight();
	}

	private float total() {
		float sum = 0;
		for (Float v : values) {
			// Negative values count as zero, so they get no slice.
			sum += Math.max(0, v);
		}
		return sum;
	}

	private void drawPie(Graphics2D g2, Rectangle2D.Float plot) {
		float sum = total();
		if (sum <= 0) {
			return;
		}
		// The pie is the largest square that fits, centred in the plot.
		float d = Math.min(plot.width, plot.height);
		Rectangle2D.Float r = new Rectangle2D.Float(plot.x + (plot.width - d) / 2, plot.y + (plot.height - d) / 2, d, d);
		// Arc2D angles run counter-clockwise from three o'clock, so slices start at the top and
		// the negative extents go clockwise, e.g. values 1 and 3 give -90 then -270 degrees.
		double start = 90;
		for (int i = 0; i < values.size(); i++) {
			double extent = -360.0 * Math.max(0, values.get(i)) / sum;
			Arc2D.Double slice = new Arc2D.Double(r, start, extent, Arc2D.PIE);
			g2.setColor(colors.get(i));
			g2.fill(slice);
			g2.setColor(Color.black);
			g2.draw(slice);
			start += extent;
		}
	}

	private void drawBars(Graphics2D g2, Rectangle2D.Float plot) {
		float max = 0;
		for (Float v : values) {
			// max starts at 0, so it is never negative and the tallest positive value fills the
			// plot height.
			max = Math.max(max, v);
		}
		if (max <= 0) {
			return;
		}
		// Each series gets an equal slot and its bar takes the middle 70 percent, e.g. width 300
		// and 3 series give slots of 100 with bars from 15 to 85 within each.
		float slot = plot.width / values.size();
		for (int i = 0; i < values.size(); i++) {
			float h = plot.height * Math.max(0, values.get(i)) / max;
			Rectangle2D.Float bar = new Rectangle2D.Float(plot.x + i * slot + slot * 0.15f,
					plot.y + plot.height - h, slot * 0.7f, h);
			g2.setColor(colors.get(i));
			g2.fill(bar);
			g2.setColor(Color.black);
			g2.draw(bar);
		}
		g2.draw(new java.awt.geom.Line2D.Float(plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height));
	}

	@Override
	public void drawWithLayer(Graphics g, int layer) {
		draw(g);
	}

	// ---- page file

	@Override
	public void write2(RandomAccessFile raf) {
		try {
			// Layout: code, a zero short, three strings with null as empty, mode, kind, five
			// floats, fill ARGB (white if null), alpha, two flags, series count, then for each
			// series its value, colour ARGB and name.
			raf.writeShort(CODE);
			raf.writeShort(0);
			raf.writeUTF(labelText == null ? "" : labelText);
			raf.writeUTF(caption == null ? "" : caption);
			raf.writeUTF(subtitle == null ? "" : subtitle);
			raf.writeByte(mode);
			raf.writeByte(kind);
			raf.writeFloat(x);
			raf.writeFloat(y);
			raf.writeFloat(width);
			raf.writeFloat(height);
			raf.writeFloat(rotation);
			raf.writeInt((fillColor == null ? Color.white : fillColor).getRGB());
			raf.writeInt(alpha);
			raf.writeBoolean(showChecked);
			raf.writeBoolean(changed);
			raf.writeInt(values.size());
			for (int i = 0; i < values.size(); i++) {
				raf.writeFloat(values.get(i));
				raf.writeInt(colors.get(i).getRGB());
				raf.writeUTF(names.get(i) == null ? "" : names.get(i));
			}
		} catch (IOException e) {
			// A failed write is only printed, not passed on to the caller.
			e.printStackTrace();
		}
	}

	/** Reads the chart that write2 wrote (after its code); like the other elements it keeps the stored sizes. */
	@Override
	public void readScaled(RandomAccessFile raf, float scale) {
		try {
			labelText = raf.readUTF();
			caption = raf.readUTF();
			subtitle = raf.readUTF();
			mode = raf.readByte();
			kind = raf.readByte();
			x = raf.readFloat();
			y = raf.readFloat();
			width = raf.readFloat();
			height = raf.readFloat();
			rotation = raf.readFloat();
			// The true flag keeps the alpha bits that getRGB stored.
			fillColor = new Color(raf.readInt(), true);
			alpha = raf.readInt();
			showChecked = raf.readBoolean();
			changed = raf.readBoolean();
			// Old series are dropped first, so loading into a used chart does not append to them.
			clearSeries();
			int n = raf.readInt();
			for (int i = 0; i < n; i++) {
				float v = raf.readFloat();
				Color c = new Color(raf.readInt(), true);
				addSeries(v, c, raf.readUTF());
			}
		} catch (IOException e) {
			// A failed read is only printed; fields read before the failure keep their new values.
			e.printStackTrace();
		}
	}
}
