import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * A table on the page: rows and columns of cells, each with a text, drawn
 * with a line colour, a line width and a transparency, spanned by dragging.
 */
public class GridShape extends DrawableElement {

	private static final long serialVersionUID = 4754230262913950331L;

	/** The code write2 writes before the data, as Drawing.read reads it. */
	static final short CODE = 32;

	private float x, y;
	private int rows, cols;
	private float cellWidth, cellHeight;
	private float rotation;
	private String[][] texts;

	private Color color = Color.black;
	private int alpha = 255;
	private byte strokeWidth = 1;
	private Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
	private Border2 border = new Border2();

	/** true: a drag adds cells of the given size, false: a drag sizes the cells. */
	private boolean dragMode;
	/** 0: lines only, else filled cells. */
	private byte paintMode;
	private Point2D.Float dragStart;
	private boolean selected;

	public GridShape() {
		this(1, 1, 1, 1);
	}

	public GridShape(int rows, int cols, float cellWidth, float cellHeight) {
		// At least one row and one column, so the text grid is never empty and the later divisions
		// by rows and cols never divide by zero.
		this.rows = Math.max(1, rows);
		this.cols = Math.max(1, cols);
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		texts = new String[this.rows][this.cols];
	}

	@Override
	public Object clone() {
		GridShape g = (GridShape) super.clone();
		// Copies each row of texts, so editing a cell of the clone leaves the original unchanged.
		// The strings themselves can be shared because they are immutable.
		g.texts = new String[rows][];
		for (int i = 0; i < rows; i++) {
			g.texts[i] = texts[i].clone();
		}
		// The border and the drag start are copied as well, so the clone shares no mutable state
		// with the original.
		g.border = (Border2) border.copy();
		if (dragStart != null) {
			g.dragStart = new Point2D.Float(dragStart.x, dragStart.y);
		}
		return g;
	}

	// ---- spanning by drag

	public void setDragMode(boolean addCells) {
		dragMode = addCells;
	}

	public void setPaintMode(byte mode) {
		paintMode = mode;
	}

	public void beginDrag(Point2D.Float p) {
		dragStart = new Point2D.Float(p.x, p.y);
		x = p.x;
		y = p.y;
	}

	/**
	 * Spans the table from the drag start to p and draws its outline on g.
	 */
	public void dragTo(Graphics g, Point2D.Float p) {
		// Ignored before beginDrag and after endDrag.
		if (dragStart == null) {
			return;
		}
		// The corner is the smaller coordinate on each axis, so dragging up or to the left also
		// works.
		x = Math.min(dragStart.x, p.x);
		y = Math.min(dragStart.y, p.y);
		float w = Math.abs(p.x - dragStart.x);
		float h = Math.abs(p.y - dragStart.y);
		if (dragMode) {
			// Add-cells mode: the count is the dragged extent over the cell size, rounded. For
			// example, h=45 with cellHeight=20 gives 2 rows, and a tiny drag still gives 1.
			resize(Math.max(1, Math.round(h / cellHeight)), Math.max(1, Math.round(w / cellWidth)));
		} else {
			// Size mode: the cells share the dragged extent. For example, w=90 over 3 columns
			// gives cellWidth 30. A zero-size drag gives zero-size cells.
			cellWidth = w / cols;
			cellHeight = h / rows;
		}
		if (g != null) {
			Color old = g.getColor();
			g.setColor(color);
			// Only the outline is drawn here, as the preview during the drag.
			g.drawRect(Math.round(x), Math.round(y), Math.round(cols * cellWidth), Math.round(rows * cellHeight));
			g.setColor(old);
		}
	}

	public void endDrag(Graphics g, Point2D.Float p) {
		dragTo(g, p);
		// Cleared after the last update, so later dragTo calls do nothing until the next
		// beginDrag.
		dragStart = null;
	}

	/**
	 * Keeps the texts where the old and new grids overlap. New cells are null, and cells cut off
	 * are lost. An unchanged size keeps the existing array.
	 */
	private void resize(int newRows, int newCols) {
		if (newRows == rows && newCols == cols) {
			return;
		}
		String[][] t = new String[newRows][newCols];
		for (int i = 0; i < Math.min(rows, newRows); i++) {
			System.arraycopy(texts[i], 0, t[i], 0, Math.min(cols, newCols));
		}
		texts = t;
		rows = newRows;
		cols = newCols;
	}

	/** Widens the columns by dx and the rows by dy in all, spread over the cells. */
	public void alignCells(float dx, float dy) {
		// The total change is spread over the cells. For example, dx=30 over 3 columns adds 10 to
		// each width. A size never drops below 1.
		cellWidth = Math.max(1, cellWidth + dx / cols);
		cellHeight = Math.max(1, cellHeight + dy / rows);
	}

	public void translate(int dx, int dy) {
		moveBy(dx, dy);
	}

	// ---- style

	/** Takes colour, line width and text style from the tool settings. */
	public void applySettings(Preferences settings) {
		color = settings.color;
		strokeWidth = settings.size;
		// A copy, so later changes to the tool settings do not alter this table's border.
		border = (Border2) settings.border.copy();
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Color getFillColor() {
		return color;
	}

	/** @param transparency the alpha as ColorChooserDialog.getTransparency gives it, 0 (invisible) to 255 (opaque) */
	public void setTransparency(int transparency) {
		alpha = transparency;
	}

	public int getAlpha() {
		return alpha;
	}

	/** Sets the line width. */
	public void setValue(byte width) {
		strokeWidth = width;
	}

	public void setStrokeWidth(byte width) {
		setValue(width);
	}

	/** Sets how the table paints its cells. */
	public void setMode(byte mode) {
		paintMode = mode;
	}

	public void setCell(int row, int col, String text) {
		texts[row][col] = text;
	}

	public int getStrokeWidth() {
		return strokeWidth;
	}

	public void setBorder(Border2 border) {
		this.border = border;
	}

	public Border2 getBorder() {
		return border;
	}

	public Font getFont() {
		return font;
	}

	public int getRows() {
		return rows;
	}

	public int getCols() {
		return cols;
	}

	public String getText(int row, int col) {
		return texts[row][col];
	}

	// ---- DrawableElement

	@Override
	public void draw(Graphics g) {
		// Draws on a copy of g, so the rotation, colour and stroke set here do not carry over to
		// the caller's Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		// The table turns about its own top-left corner (x, y).
		g2.rotate(rotation, x, y);
		// The alpha comes from the alpha field; any alpha already in color is replaced.
		g2.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha));
		g2.setStroke(new BasicStroke(strokeWidth));
		g2.setFont(font);
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				Rectangle2D.Float cell = new Rectangle2D.Float(x + j * cellWidth, y + i * cellHeight, cellWidth, cellHeight);
				if (paintMode != 0) {
					// filled cells, the text on them in black
					g2.fill(cell);
					g2.setColor(Color.black);
					g2.draw(cell);
					if (texts[i][j] != null) {
						// The text baseline sits 3 px above the cell's bottom edge, with the text
						// 2 px in from its left edge.
						g2.drawString(texts[i][j], cell.x + 2, cell.y + cellHeight - 3);
					}
					// Restores the fill colour after the black outline and text, ready for the
					// next cell.
					g2.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha));
					continue;
				}
				g2.draw(cell);
				if (texts[i][j] != null) {
					g2.drawString(texts[i][j], cell.x + 2, cell.y + cellHeight - 3);
				}
			}
		}
		g2.dispose();
	}

	@Override
	public void drawWithLayer(Graphics g, int layer) {
		draw(g);
	}

	@Override
	public void moveBy(float dx, float dy) {
		x += dx;
		y += dy;
	}

	@Override
	public void transformPoint(float sx, float sy, Point2D.Float origin) {
		x = (x - origin.x) * sx + origin.x;
		y = (y - origin.y) * sy + origin.y;
		cellWidth *= sx;
		cellHeight *= sy;
		// A negative scale mirrors the table. The corner moves to the far side so the sizes stay
		// positive. For example, x=100, 3 columns of 20, sx=-1 about origin 0: x becomes -100 and
		// cellWidth -20, then x becomes -160 and cellWidth 20, so the table spans -160 to -100.
		if (cellWidth < 0) {
			x += cols * cellWidth;
			cellWidth = -cellWidth;
		}
		if (cellHeight < 0) {
			y += rows * cellHeight;
			cellHeight = -cellHeight;
		}
	}

	/** Rotates the table by angle about pivot. */
	@Override
	public void rotateAbout(float angle, Point2D.Float pivot) {
		// Only the corner is moved about pivot. The rest of the table follows because draw turns
		// it by the accumulated rotation about that corner.
		Point2D.Float p = GeometryUtil.rotateAround(new Point2D.Float(x, y), pivot, angle);
		x = p.x;
		y = p.y;
		rotation += angle;
	}

	/** @return the bounds of the rotated table */
	@Override
	public Rectangle2D.Float getBounds(byte corner) {
		// The axis-aligned box around the rotated table, so it can be larger than the table
		// itself.
		AffineTransform t = AffineTransform.getRotateInstance(rotation, x, y);
		Rectangle2D r = t.createTransformedShape(
				new Rectangle2D.Float(x, y, cols * cellWidth, rows * cellHeight)).getBounds2D();
		return new Rectangle2D.Float((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
	}

	@Override
	public RotatedRectBounds getHandle() {
		return new RotatedRectBounds(new Rectangle2D.Float(x, y, cols * cellWidth, rows * cellHeight), rotation);
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public boolean intersects(Rectangle2D.Float rect, Point2D.Float scale) {
		// Also sets the selected flag as a side effect.
		selected = getBounds((byte) 0).intersects(rect);
		return selected;
	}

	@Override
	public boolean containsAll(ArrayList<Point2D.Float> points) {
		// Tests against the axis-aligned bounds, so points in the box's corners beside a rotated
		// table also count as inside.
		Rectangle2D.Float b = getBounds((byte) 0);
		for (Point2D.Float p : points) {
			if (!b.contains(p)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void write2(RandomAccessFile raf) {
		try {
			// After the code and a short 0 come the fields, which must stay in the order
			// readScaled reads them.
			raf.writeShort(CODE);
			raf.writeShort(0);
			raf.writeFloat(x);
			raf.writeFloat(y);
			raf.writeInt(rows);
			raf.writeInt(cols);
			raf.writeFloat(cellWidth);
			raf.writeFloat(cellHeight);
			raf.writeFloat(rotation);
			// getRGB includes the colour's alpha; readScaled reads it back with hasAlpha set to
			// true.
			raf.writeInt(color.getRGB());
			raf.writeInt(alpha);
			raf.writeByte(strokeWidth);
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < cols; j++) {
					// A presence flag for each cell, so null cells read back as null rather than
					// as empty strings.
					raf.writeBoolean(texts[i][j] != null);
					if (texts[i][j] != null) {
						raf.writeUTF(texts[i][j]);
					}
				}
			}
			border.save(raf);
		} catch (IOException e) {
			// Write errors are printed and the method returns; nothing is thrown to the caller.
			e.printStackTrace();
		}
	}

	/** Reads the table that write2 wrote (after its code); like the other elements it keeps the stored sizes. */
	@Override
	public void readScaled(RandomAccessFile raf, float scale) {
		try {
			x = raf.readFloat();
			y = raf.readFloat();
			rows = raf.readInt();
			cols = raf.readInt();
			cellWidth = raf.readFloat();
			cellHeight = raf.readFloat();
			rotation = raf.readFloat();
			color = new Color(raf.readInt(), true);
			alpha = raf.readInt();
			strokeWidth = raf.readByte();
			// The text grid takes its size from the stored row and column counts.
			texts = new String[rows][cols];
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < cols; j++) {
					texts[i][j] = raf.readBoolean() ? raf.readUTF() : null;
				}
			}
			border.load(raf, scale);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
