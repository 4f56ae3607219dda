import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.undo.UndoManager;

/**
 * @overview 
 *  A page: its background, its drawings, the drawings of the selection
 *  layer, the selection box, the undo manager of its edits and the state
 *  the page tools set on it
 */
public class DrawableItem {

	public static int guard;

	private Color background;
	private String title;

	/** The fill of the background that the page background popup set, null for the plain colour. */
	private Border2 backgroundStyle;

	/** The drawings of the page. */
	private ArrayList<Drawing> drawings = new ArrayList<Drawing>();

	/** The drawings of the selection layer. */
	private ArrayList<Drawing> selection = new ArrayList<Drawing>();

	private SelectionBox selectionBox = new SelectionBox();
	private UndoManager undoManager = new UndoManager();

	/** The mode the page tools set. */
	private int mode;

	/** The two points the marking tools set, null until set. */
	private Point start;
	private Point end;

	/** The preview that shows this page in its tile. */
	ComponentPreview preview;

	public DrawableItem(Color background, String title) {
		this.background = background;
		this.title = title;
	}

	/**
	 * @effects 
	 *  sets the fill of the page background (ColorPresetPanel and its
	 *  dialogs): kind 1 a colour, which becomes the page colour, 2 a line
	 *  pattern, 3 a picture, 4 a gradient; kind 0 leaves the plain page colour
	 */
	public void setBackgroundStyle(Border2 style) {
		// Keeps what style.copy returns, not style itself.
		backgroundStyle = (Border2) style.copy();
		if (style.getType() == 1) {
			// Only kind 1 replaces the plain page colour; the other kinds paint over it.
			background = style.getColor();
		}
	}

	// ---- the drawings

	public ArrayList<Drawing> getDrawings() {
		return drawings;
	}

	public void add(Drawing d) {
		drawings.add(d);
	}

	/** @return the drawings of the selection layer */
	public ArrayList<Drawing> getSelection() {
		return selection;
	}

	public SelectionBox getSelectionBox() {
		return selectionBox;
	}

	public UndoManager getUndoManager() {
		return undoManager;
	}

	/**
	 * @effects 
	 *  deselects the drawings of the list that the panel mode works on
	 *  (1: the selection layer, else the page)
	 */
	public void reset(int panelMode) {
		// Mode 1 picks the selection layer, every other value the page drawings.
		for (Drawing d : panelMode == 1 ? selection : drawings) {
			d.setSelected(false);
		}
	}

	/**
	 * @effects 
	 *  empties the page: no drawings, no selection, no edits to undo
	 */
	public void reset() {
		// The selection box, background and title stay; only content, edits, marked points and
		// mode are reset.
		drawings.clear();
		selection.clear();
		undoManager.discardAllEdits();
		start = null;
		end = null;
		mode = 0;
	}

	/**
	 * @effects 
	 *  makes this page a copy of other: its background, title and copies of
	 *  its drawings
	 */
	public void copyFrom(DrawableItem other) {
		background = other.background;
		// The fill object is shared with other, not copied.
		backgroundStyle = other.backgroundStyle;
		title = other.title;
		drawings.clear();
		for (Drawing d : other.drawings) {
			drawings.add((Drawing) d.clone());
		}
		selection.clear();
		undoManager.discardAllEdits();
		// the copy is the page just inserted and selected: its tile shows the copied title
		TileCell.selectedTile.setTitle(title);
	}

	// ---- the tool state

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/** @return the fill mode of the tool settings, 3 and 4 fill a new shape */
	public int getShapeType() {
		return Preferences.instance.fillMode;
	}

	/**
	 * @return the option chosen in the tool popup; for the drag-shape tool (106) the arrow heads of the line
	 *         style chosen in its popup, as ButtonView reads them: 0 none, 1 at the end, 2 at both ends
	 *         (the popup's own copy: the stroke tool's popup rewrites the shared Preferences.lineStyle/lineWidth)
	 */
	public byte getOption() {
		Preferences p = Preferences.instance;
		// Tool 106 reads the popup's own style: width 0 gives 0, a width with style 0 gives 1,
		// otherwise 2.
		if (p.getTool() == 106)
			return (byte) (ColorPalettePanel.lineWidth != 0 ? (ColorPalettePanel.lineStyle != 0 ? 2 : 1) : 0);
		return p.toolOption;
	}

	/** @return the line style of the tool settings */
	public byte getStyle() {
		return Preferences.instance.style;
	}

	/** Sets the first marked point. */
	public void begin(Point p) {
		// Copies p, so the caller may change its Point afterwards.
		start = new Point(p);
	}

	/** Sets the second marked point. */
	public void end(Point p) {
		end = new Point(p);
	}

	public boolean isActive() {
		// True from the first begin until reset.
		return start != null;
	}

	public boolean isReady() {
		return end != null;
	}

	/**
	 * @effects 
	 *  moves all drawings of the page by dx, dy
	 */
	public void moveBy(int dx, int dy) {
		for (Drawing d : drawings) {
			d.translate(dx, dy);
		}
	}

	// ---- titles

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDisplayText() {
		return title;
	}

	// ---- painting

	/** Fills the clip area of g with the page background. */
	public void paintBackground(Graphics g) {
		Rectangle clip = g.getClipBounds();
		// Without a clip nothing is painted, not the fill either.
		if (clip == null) {
			return;
		}
		Color old = g.getColor();
		g.setColor(background);
		g.fillRect(clip.x, clip.y, clip.width, clip.height);
		g.setColor(old);
		paintStyle(g, clip);
	}

	private void paintStyle(Graphics g, Rectangle area) {
		if (backgroundStyle == null) {
			return;
		}
		// The fill always spans the buffer size from 0,0, whatever part the clip covers.
		paintStyle(g, area, backgroundStyle, new Rectangle(ScreenBuffer.width, ScreenBuffer.height));
	}

	/**
	 * Paints the fill of backgroundStyle over the rectangle bounds (the page, or
	 * the bounds of a region of the fill tool, ShapeGeometry), within area: the
	 * line pattern in the first colour on the second (2), the picture stretched
	 * over the rectangle (3), the gradient in the direction of the style (4).
	 */
	static void paintStyle(Graphics g, Shape area, Border2 backgroundStyle, Rectangle bounds) {
		int width = bounds.width;
		int height = bounds.height;
		// A child graphics, so clip, translation, paint and stroke never reach g; it is disposed
		// at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.clip(area);
		// From here the fill is painted relative to the top left corner of bounds.
		g2.translate(bounds.x, bounds.y);
		switch (backgroundStyle.getType()) {
		case 2:
			g2.setColor(backgroundStyle.getBackgroundColor());
			g2.fillRect(0, 0, width, height);
			g2.setColor(backgroundStyle.getForegroundColor());
			// The opacity value serves as the line width; cap 0 is CAP_BUTT, join 2 JOIN_BEVEL,
			// and a miter limit of 0 is accepted only because the join is not JOIN_MITER.
			g2.setStroke(new BasicStroke(backgroundStyle.getOpacity(), 0, 2, 0.0f,
					GridRenderer.getDashPattern(backgroundStyle.getDensity()), 0f));
			// drawGrid disposes the graphics it is given
			GridRenderer.drawGrid(backgroundStyle.getIndex(), backgroundStyle.getSpacing(), width, height, g2.create());
			break;
		case 3:
			// The name is used as a file path; a file that cannot be read gives an image that
			// draws nothing.
			g2.drawImage(new ImageIcon(backgroundStyle.getName()).getImage(), 0, 0, width, height, null);
			break;
		case 4:
			// the four directions of the gradient buttons (GradientIcon)
			float x1 = 0, y1 = 0, x2 = width, y2 = 0;
			// Directions: 1 and any other value left to right, 2 top to bottom, 3 top left to
			// bottom right, 4 bottom left to top right.
			switch (backgroundStyle.getDirection()) {
			case 2:
				x2 = 0;
				y2 = height;
				break;
			case 3:
				y2 = height;
				break;
			case 4:
				y1 = height;
				break;
			}
			// LinearGradientPaint throws IllegalArgumentException if the fractions do not rise
			// strictly within 0 to 1, if their count differs from the colours', or if both end
			// points coincide, e.g. a page of width 0 going left to right.
			g2.setPaint(new LinearGradientPaint(x1, y1, x2, y2, backgroundStyle.getFractions(), backgroundStyle.getColors()));
			g2.fillRect(0, 0, width, height);
			break;
		}
		g2.dispose();
	}

	/**
	 * Fills the page buffer with the background.
	 * 
	 * @param whole true to fill the whole buffer, false for the clip area only
	 */
	public void renderBackground(Graphics2D g, boolean whole) {
		if (whole) {
			Color old = g.getColor();
			g.setColor(background);
			// Ignores the clip of g and fills the whole buffer.
			g.fillRect(0, 0, ScreenBuffer.width, ScreenBuffer.height);
			g.setColor(old);
			paintStyle(g, new Rectangle(0, 0, ScreenBuffer.width, ScreenBuffer.height));
		} else {
			paintBackground(g);
		}
	}

	/** Paints what lies over the drawings: the selection box. */
	public void paintForeground(Graphics g) {
		selectionBox.paint(g);
	}

	/** Paints the drawings of the page. */
	public void draw(Graphics g) {
		for (Drawing d : drawings) {
			// false: page painting never shows selection frames.
			d.draw(g, false);
		}
	}

	/** Paints the whole page, background first, into g. */
	public void renderTo(Graphics2D g) {
		// Order matters: each layer paints over the one before.
		renderBackground(g, true);
		draw(g);
		paintForeground(g);
	}

	/**
	 * Paints the page on a component lying at x, y over it, so that the page
	 * lines up with the page below.
	 */
	public void drawAt(Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		// Shifting by -x, -y puts page point x, y at the component's origin.
		g2.translate(-x, -y);
		paintBackground(g2);
		draw(g2);
		g2.dispose();
	}

	/** @return the preview that shows this page in its tile */
	public ComponentPreview toView() {
		return preview;
	}

	// ---- writing and reading

	/**
	 * @effects 
	 *  writes the background, the title, the background fill and the
	 *  drawings, each after whether it is shown and locked, to raf, as read
	 *  reads them
	 */
	public void write(RandomAccessFile raf) throws IOException {
		// getRGB keeps the alpha, and read builds the Color with alpha on, so transparency
		// survives.
		raf.writeInt(background.getRGB());
		// writeUTF throws on null, so a null title is saved empty and reads back as an empty
		// string; titles over 65535 encoded bytes throw UTFDataFormatException.
		raf.writeUTF(title == null ? "" : title);
		// A presence flag comes first, so read knows whether a fill follows.
		raf.writeBoolean(backgroundStyle != null);
		if (backgroundStyle != null) {
			backgroundStyle.save(raf);
		}
		raf.writeInt(drawings.size());
		for (Drawing d : drawings) {
			// For each drawing: shown flag, locked flag, then the drawing; read takes them in this
			// order.
			raf.writeBoolean(!d.isTemporary());
			raf.writeBoolean(d.isLocked());
			d.write(raf);
		}
	}

	/**
	 * @effects 
	 *  replaces background, title, background fill and drawings by those
	 *  that write wrote; sizes are scaled by scale
	 */
	public void read(RandomAccessFile raf, float scale) throws IOException {
		background = new Color(raf.readInt(), true);
		title = raf.readUTF();
		backgroundStyle = raf.readBoolean() ? new Border2() : null;
		if (backgroundStyle != null) {
			backgroundStyle.load(raf, scale);
		}
		int n = raf.readInt();
		// Cleared only after the header is read; an error before this point leaves the old
		// drawings with the new background.
		drawings.clear();
		for (int i = 0; i < n; i++) {
			boolean shown = raf.readBoolean();
			boolean locked = raf.readBoolean();
			Drawing d = Drawing.readDrawing(raf, scale);
			// Set after readDrawing, so these flags win over whatever the drawing read set.
			d.setVisible(shown);
			d.setLocked(locked);
			drawings.add(d);
		}
		selection.clear();
		// The old edits belong to the replaced drawings, so they are dropped.
		undoManager.discardAllEdits();
	}
}
