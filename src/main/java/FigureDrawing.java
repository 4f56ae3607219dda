import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A figure that the selection tool builds on the page click by click (open
 * polyline, angle, polygon) or sets with one click (point, dot, text, formula).
 * It paints itself from its points; while it is built, the point under the
 * mouse (updatePoint) is drawn as the next corner. Line colour, transparency,
 * width value, marks, text and text layout are what the properties dialog
 * shows and sets.
 */
public abstract class FigureDrawing extends Drawing {

	private static final long serialVersionUID = -1842046718129530171L;

	/** Distance within which a click counts as a click on a corner. */
	protected static final int SNAP = 8;

	protected Color color = Color.black;
	/** Fill of the figure, null if it is not filled. */
	protected Color fillColor;
	/**
	 * Alpha applied to line and fill, 0 to 255.
	 */
	protected int transparency = 255;
	/** Line width as the properties dialog shows it: width = value * 2 - 2. */
	protected byte value = 2;
	/** Marks drawn on each side (equal lengths, arcs of equal angles). */
	protected byte count;
	protected String text = "";
	/** Style of the box behind the text; null draws the text without a box. */
	protected Border2 textLayout;
	protected Font textFont;

	/** Where the next corner would go while the figure is built. */
	private Point2D.Float cursor;

	protected FigureDrawing() {
	}

	protected FigureDrawing(Color color) {
		this.color = color;
	}

	protected FigureDrawing(Color color, byte width, Color fill, byte fillMode) {
		this.color = color;
		// This inverts width = value * 2 - 2, rounding down. Width 6 gives value 4 and a line of
		// 6; width 5 gives value 3 and a line of 4.
		this.value = (byte) ((width + 2) / 2);
		// Only fill modes 3 and 4 fill the figure; any other mode leaves it unfilled.
		this.fillColor = fillMode == 3 || fillMode == 4 ? fill : null;
	}

	/** The kind that write writes and ProjectLoader/DrawableItem read. */
	protected abstract short kind();

	/** Number of corners that finish the figure; 0 if only finish() or a second click on the last corner ends it. */
	protected abstract int clicks();

	/** Paints the figure through the corners pts. */
	protected abstract void paintFigure(Graphics2D g, Point2D.Float[] pts);

	/** @return a new empty figure of the kind that write wrote, null for another kind */
	public static FigureDrawing forKind(int kind) {
		// Kinds 2 to 8 are known; callers must handle null for any other kind.
		switch (kind) {
		case 2:
			return new ImageElement();
		case 3:
			return new ArcElement();
		case 4:
			return new HslColorModel();
		case 5:
			return new CmykColorModel();
		case 6:
			return new ImageDrawing();
		case 7:
			return new GroupDrawing();
		case 8:
			return new FormulaElement();
		default:
			return null;
		}
	}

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
		// Clamped, so 300 becomes 255 and -5 becomes 0.
		this.transparency = Math.max(0, Math.min(255, transparency));
	}

	public byte getValue() {
		return value;
	}

	public void setValue(byte value) {
		this.value = value;
	}

	public void setCount(byte count) {
		this.count = count;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public void setTextLayout(Border2 textLayout) {
		this.textLayout = textLayout;
	}

	/** The label is drawn in a box when a text layout is set. */
	public boolean isBorderVisible() {
		return textLayout != null;
	}

	protected float lineWidth() {
		// Value 1 or 0 would give a width of 0 or less, so the line is at least 1 wide. Value 2
		// gives 2 and value 4 gives 6.
		return Math.max(1, value * 2 - 2);
	}

	// ---- building click by click

	@Override
	public boolean begin(Point2D.Float p) {
		// Cleared first so a preview corner from before is not drawn with the new figure.
		cursor = null;
		super.begin(p);
		// A figure needing one corner is finished by this first click.
		if (isComplete()) {
			finish();
		}
		return isFinished();
	}

	/** Moves the next corner under the mouse and draws the figure on g. */
	@Override
	public boolean updatePoint(Graphics g, Point2D.Float p, boolean add) {
		if (add) {
			return addPoint(g, p);
		}
		// Without add only the preview corner moves, and no corner is added. With a null g only
		// the state changes.
		cursor = new Point2D.Float(p.x, p.y);
		if (g != null) {
			draw(g, false);
		}
		return isFinished();
	}

	/**
	 * @effects 
	 *  sets a corner at p; a second click on the last corner of an open
	 *  figure ends it
	 * @return true if the figure is finished
	 */
	@Override
	public boolean addPoint(Graphics g, Point2D.Float p) {
		Point2D.Float[] pts = getPoints();
		// Ends only open figures (clicks() == 0) with at least two corners, and the click is not
		// added. With the last corner at (100,100), a click at (105,104) is 6.4 away and ends the
		// figure.
		if (clicks() == 0 && pts.length > 1 && pts[pts.length - 1].distance(p) <= SNAP) {
			finish();
			return true;
		}
		// Cleared before the corner is added so the preview is not drawn as a second copy of it.
		cursor = null;
		addPoint(p);
		if (isComplete()) {
			finish();
		}
		if (g != null) {
			draw(g, false);
		}
		return isFinished();
	}

	/** @return true if the figure has all its corners */
	public boolean isComplete() {
		// A figure with clicks() == 0 is never complete and ends only through finish.
		return clicks() > 0 && getPoints().length >= clicks();
	}

	@Override
	public void finish() {
		cursor = null;
		super.finish();
	}

	/** The corners, with the point under the mouse while the figure is built. */
	protected Point2D.Float[] corners() {
		Point2D.Float[] pts = getPoints();
		// A finished figure shows only its own corners.
		if (cursor == null || isFinished()) {
			return pts;
		}
		Point2D.Float[] all = new Point2D.Float[pts.length + 1];
		System.arraycopy(pts, 0, all, 0, pts.length);
		all[pts.length] = cursor;
		return all;
	}

	// ---- bounds and painting

	/** The frame of the corners, widened by the line and by the room of the text. */
	@Override
	public Rectangle2D.Float getFrame() {
		Rectangle2D.Float f = super.getFrame();
		if (cursor != null && !isFinished()) {
			f.add(cursor);
		}
		// lineWidth() is a float, so width 1 adds 0.5. Value 2 gives 1 + 8 = 9. With text and no
		// font, 2 * 12 is added, giving 33.
		float grow = lineWidth() / 2 + SNAP;
		if (text.length() > 0) {
			grow += textSize() * 2;
		}
		return new Rectangle2D.Float(f.x - grow, f.y - grow, f.width + 2 * grow, f.height + 2 * grow);
	}

	private int textSize() {
		return textFont == null ? 12 : textFont.getSize();
	}

	protected Color paintColor(Color c) {
		// The colour's own alpha is replaced by the figure's transparency.
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), transparency);
	}

	@Override
	public void draw(Graphics g, boolean showSelection) {
		// The hints and stroke are set on a copy so they do not leak into the caller's g. The copy
		// is disposed before super.draw uses the original g.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(paintColor(color));
		g2.setStroke(new BasicStroke(lineWidth(), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		paintFigure(g2, corners());
		g2.dispose();
		super.draw(g, showSelection);
	}

	/** Fills the outline path with the fill colour, if the figure is filled. */
	protected void fill(Graphics2D g, java.awt.Shape outline) {
		if (fillColor != null) {
			// The colour is restored so the outline is then drawn in the line colour.
			Color old = g.getColor();
			g.setColor(paintColor(fillColor));
			g.fill(outline);
			g.setColor(old);
		}
	}

	/**
	 * Draws s with its left baseline at x, y: in the text font, on a box in
	 * the colours of the text layout if one is set.
	 */
	protected void drawLabel(Graphics2D g, String s, float x, float y) {
		// An empty label draws neither text nor box.
		if (s == null || s.length() == 0) {
			return;
		}
		if (textFont != null) {
			g.setFont(textFont);
		}
		FontMetrics fm = g.getFontMetrics();
		if (textLayout != null) {
			// The box pads the text by 2 pixels on each side; its top is the ascent above the
			// baseline.
			Rectangle2D.Float box = new Rectangle2D.Float(x - 2, y - fm.getAscent() - 2,
					fm.stringWidth(s) + 4, fm.getHeight() + 4);
			Color old = g.getColor();
			// The layout's background fills the box, with its colour used when no background is
			// set. If both are null, no fill is drawn.
			Color back = textLayout.getBackgroundColor() != null ? textLayout.getBackgroundColor()
					: textLayout.getColor();
			if (back != null) {
				g.setColor(back);
				g.fill(box);
			}
			// The box outline and the text use the colour that was set before.
			g.setColor(old);
			g.draw(box);
		}
		g.drawString(s, x, y);
	}

	// ---- writing and reading

	/**
	 * @effects 
	 *  writes the kind, a spare code, the settings and the corners to raf
	 */
	@Override
	public void write(RandomAccessFile raf) throws IOException {
		// read relies on this exact order; the caller reads kind and spare code before read.
		raf.writeShort(kind());
		raf.writeShort(0);
		raf.writeInt(color.getRGB());
		raf.writeBoolean(fillColor != null);
		// The fill is written as 0 when unfilled, so every record has the same layout.
		raf.writeInt(fillColor == null ? 0 : fillColor.getRGB());
		raf.writeInt(transparency);
		raf.writeByte(value);
		raf.writeByte(count);
		// writeUTF throws UTFDataFormatException for text over 65535 encoded bytes. Text layout
		// and font are not part of the record.
		raf.writeUTF(text);
		Point2D.Float[] pts = getPoints();
		raf.writeInt(pts.length);
		for (Point2D.Float p : pts) {
			raf.writeFloat(p.x);
			raf.writeFloat(p.y);
		}
	}

	/**
	 * @effects 
	 *  reads what write wrote after kind and spare code; the corners are
	 *  scaled by scale
	 */
	@Override
	public void read(RandomAccessFile raf, float scale) throws IOException {
		// getRGB includes alpha, so it is read back with alpha.
		color = new Color(raf.readInt(), true);
		boolean filled = raf.readBoolean();
		int fill = raf.readInt();
		fillColor = filled ? new Color(fill, true) : null;
		transparency = raf.readInt();
		value = raf.readByte();
		count = raf.readByte();
		text = raf.readUTF();
		int n = raf.readInt();
		for (int i = 0; i < n; i++) {
			Point2D.Float p = new Point2D.Float(raf.readFloat() * scale, raf.readFloat() * scale);
			if (i == 0) {
				// The first corner goes through super.begin and the rest through addPoint(p). This
				// skips this class's click handling, so a loaded figure neither finishes early nor
				// snaps.
				super.begin(p);
			} else {
				addPoint(p);
			}
		}
		// Always finished, whatever the number of corners, including none.
		finish();
	}
}
