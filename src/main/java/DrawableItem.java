import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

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

	public DrawableItem(Color background, String title) {
		this.background = background;
		this.title = title;
	}

	// ---- the drawings

	public ArrayList<Drawing> getDrawings() {
		return drawings;
	}

	public ArrayList<Drawing> getItems() {
		return drawings;
	}

	public ArrayList<Drawing> getFigures() {
		return drawings;
	}

	public ArrayList<Drawing> getElements() {
		return drawings;
	}

	public ArrayList<Drawing> getSelectedItems() {
		return drawings;
	}

	public void add(Drawing d) {
		drawings.add(d);
	}

	/** @return the drawings of the selection layer */
	public ArrayList<Drawing> getSelection() {
		return selection;
	}

	public ArrayList<Drawing> getAllItems() {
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
		for (Drawing d : panelMode == 1 ? selection : drawings) {
			d.setSelected(false);
		}
	}

	/**
	 * @effects 
	 *  empties the page: no drawings, no selection, no edits to undo
	 */
	public void reset() {
		drawings.clear();
		selection.clear();
		undoManager.discardAllEdits();
		start = null;
		end = null;
		mode = 0;
	}

	/** Frees what the page holds before it is removed. */
	public void release() {
		reset();
	}

	/**
	 * @effects 
	 *  makes this page a copy of other: its background, title and copies of
	 *  its drawings
	 */
	public void copyFrom(DrawableItem other) {
		background = other.background;
		title = other.title;
		drawings.clear();
		for (Drawing d : other.drawings) {
			drawings.add((Drawing) d.clone());
		}
		selection.clear();
		undoManager.discardAllEdits();
	}

	// ---- the tool state

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getToolType() {
		return mode;
	}

	public int getShapeType() {
		return mode;
	}

	/** @return the option chosen in the tool popup */
	public byte getOption() {
		return Preferences.current.toolOption;
	}

	public byte getPaintMode() {
		return getOption();
	}

	/** @return the line style of the tool settings */
	public byte getStyle() {
		return Preferences.current.style;
	}

	/** Sets the first marked point. */
	public void begin(Point p) {
		start = new Point(p);
	}

	/** Sets the second marked point. */
	public void end(Point p) {
		end = new Point(p);
	}

	public boolean isActive() {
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

	public String getDisplayText() {
		return title;
	}

	// ---- painting

	/** Fills the clip area of g with the page background. */
	public void paintBackground(Graphics g) {
		Rectangle clip = g.getClipBounds();
		if (clip == null) {
			return;
		}
		Color old = g.getColor();
		g.setColor(background);
		g.fillRect(clip.x, clip.y, clip.width, clip.height);
		g.setColor(old);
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
			g.fillRect(0, 0, ScreenBuffer.width, ScreenBuffer.height);
			g.setColor(old);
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
			d.draw(g, false);
		}
	}

	/** Paints the whole page, background first, into g. */
	public void renderTo(Graphics2D g) {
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
		g2.translate(-x, -y);
		paintBackground(g2);
		draw(g2);
		g2.dispose();
	}

	/** @return a preview of this page for its tile */
	public ComponentPreview toView() {
		return new ComponentPreview(TileCell.mainView, this);
	}

	// ---- writing and reading

	/**
	 * @effects 
	 *  writes the background and the drawings to raf, as read reads them
	 */
	public void write(RandomAccessFile raf) throws IOException {
		raf.writeInt(background.getRGB());
		raf.writeInt(drawings.size());
		for (Drawing d : drawings) {
			d.write(raf);
		}
	}

	/**
	 * @effects 
	 *  replaces background and drawings by those that write wrote; sizes
	 *  are scaled by scale
	 */
	public void read(RandomAccessFile raf, float scale) throws IOException {
		background = new Color(raf.readInt(), true);
		int n = raf.readInt();
		drawings.clear();
		for (int i = 0; i < n; i++) {
			short kind = raf.readShort();
			raf.readShort();
			if (kind != 1) {
				throw new IOException("" + kind);
			}
			Drawing d = new Drawing();
			d.read(raf, scale);
			drawings.add(d);
		}
		selection.clear();
		undoManager.discardAllEdits();
	}
}
