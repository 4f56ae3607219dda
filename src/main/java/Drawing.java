import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @overview 
 *  An item on a page: wraps one drawable element (its shape) and keeps the
 *  selection, visibility, lock and rotation state, the points the tools feed
 *  in and, for a group, the drawings it holds
 */
public class Drawing implements Serializable, Cloneable {

	private static final long serialVersionUID = -3206318920164873185L;

	/**
	 * Hit modes returned by hitTest, as ShapeEditTool reads them: 1 moves and
	 * 3 turns the selected drawings, 2 scales them, 7 turns the chart
	 * (RotatableShape) of the drawing about its centre, 10 sizes the cells of
	 * its table (GridShape).
	 */
	private static final byte HIT_NONE = 0;
	private static final byte HIT_MOVE = 1;
	private static final byte HIT_ROTATE = 3;
	private static final byte HIT_SCALE = 2;
	private static final byte HIT_TURN_CHART = 7;
	private static final byte HIT_SIZE_CELLS = 10;

	/** Distance of the rotation knob above the frame, and the size of a handle. */
	private static final int KNOB_DISTANCE = 20;
	private static final int HANDLE_SIZE = 6;

	/** The elements of this drawing; the first one is its shape. */
	private ArrayList<DrawableElement> elements = new ArrayList<DrawableElement>();

	/** The drawings of a group. */
	private ArrayList<Drawing> children = new ArrayList<Drawing>();

	/** The points the tools added, in page coordinates. */
	private ArrayList<Point2D.Float> points = new ArrayList<Point2D.Float>();

	private boolean selected;
	private boolean locked;
	private boolean visible = true;
	private boolean finished;
	private boolean hit;
	private float rotation;

	/** The last point handed to startAt, for the following resizeAt. */
	private Point2D.Float anchor;

	public Drawing() {
	}

	public Drawing(DrawableElement element) {
		if (element != null) {
			elements.add(element);
		}
	}

	/*
	 * @effects 
	 *  a deep copy: elements, children and points are copied too
	 */
	@Override
	public Object clone() {
		try {
			// super.clone copies the flags and the rotation; every list is replaced below, so the
			// copy shares no element, member or point.
			Drawing copy = (Drawing) super.clone();
			copy.elements = new ArrayList<DrawableElement>();
			for (DrawableElement e : elements) {
				copy.elements.add((DrawableElement) e.clone());
			}
			copy.children = new ArrayList<Drawing>();
			for (Drawing d : children) {
				copy.children.add((Drawing) d.clone());
			}
			copy.points = new ArrayList<Point2D.Float>();
			for (Point2D.Float p : points) {
				copy.points.add(new Point2D.Float(p.x, p.y));
			}
			if (anchor != null) {
				copy.anchor = new Point2D.Float(anchor.x, anchor.y);
			}
			return copy;
		} catch (CloneNotSupportedException e) {
			// Cannot happen: the class implements Cloneable.
			throw new InternalError(e);
		}
	}

	// ---- the wrapped shape

	/**
	 * @return the shape of this drawing, a copy of it if copy is set; null if none
	 */
	public DrawableElement getElement(boolean copy) {
		if (elements.isEmpty()) {
			return null;
		}
		DrawableElement e = elements.get(0);
		return copy ? (DrawableElement) e.clone() : e;
	}

	/** @return the elements of this drawing, its shape first */
	public ArrayList<DrawableElement> getHandles() {
		// All three return the live list; changes to it change this drawing.
		return elements;
	}

	public ArrayList<DrawableElement> getCells() {
		return elements;
	}

	public ArrayList<DrawableElement> getShapes() {
		return elements;
	}

	/** @return the drawings of this group; a plain drawing is its own one part */
	public ArrayList<Drawing> getChildren() {
		// A plain drawing gets a new list on every call, so adding to it changes nothing; a group
		// returns its live list.
		return children.isEmpty() ? new ArrayList<Drawing>(List.of(this)) : children;
	}

	public boolean isGroup() {
		return !children.isEmpty();
	}

	/**
	 * @effects 
	 *  makes other a part of this group
	 */
	public void absorb(Drawing other) {
		// Only on the first absorb into a drawing with a shape; a group or an empty drawing just
		// adds other.
		if (children.isEmpty() && !elements.isEmpty()) {
			// the own shape becomes the first member of the group
			Drawing own = new Drawing();
			// The lists are handed over, not copied; this drawing then starts fresh empty ones and
			// rotation 0.
			own.elements = elements;
			own.points = points;
			own.rotation = rotation;
			elements = new ArrayList<DrawableElement>();
			points = new ArrayList<Point2D.Float>();
			rotation = 0;
			children.add(own);
		}
		// Members keep no selection of their own.
		other.setSelected(false);
		children.add(other);
	}

	// ---- building by points

	/**
	 * @effects 
	 *  adds p to the points of this drawing and of its shape
	 */
	public void addPoint(Point2D.Float p) {
		// The caller's object is stored as it is, so changing it later moves this point.
		points.add(p);
		DrawableElement e = getElement(false);
		if (e != null) {
			// a copy: a shared point would be moved twice, with the drawing and with its shape
			e.addPoint(new Point2D.Float(p.x, p.y));
		}
	}

	public void addPoint(Point p) {
		addPoint(new Point2D.Float(p.x, p.y));
	}

	/**
	 * @effects 
	 *  adds p and draws the segment from the previous point on g
	 * @return true if the drawing is finished
	 */
	public boolean addPoint(Graphics g, Point2D.Float p) {
		// Taken before the add, so the segment runs from the previous point to p; the first point
		// draws no segment.
		Point2D.Float last = points.isEmpty() ? null : points.get(points.size() - 1);
		addPoint(p);
		if (last != null && g != null) {
			// Coordinates are rounded to whole pixels, e.g. 2.5 becomes 3.
			g.drawLine(Math.round(last.x), Math.round(last.y), Math.round(p.x), Math.round(p.y));
		}
		return finished;
	}

	/** Starts the path anew at p; true if that already finished the drawing. */
	public boolean begin(Point2D.Float p) {
		// Only the drawing's own points are cleared; the shape keeps its points, and p is added to
		// both.
		points.clear();
		finished = false;
		addPoint(p);
		return finished;
	}

	/** Moves the end point of the path to p (adds it if there is only a start). */
	public void setEndPoint(Point2D.Float p) {
		// With 0 or 1 points p is added; from 2 points on the last one is moved in place, and the
		// shape's points stay as they were.
		if (points.size() < 2) {
			addPoint(p);
		} else {
			Point2D.Float end = points.get(points.size() - 1);
			end.x = p.x;
			end.y = p.y;
		}
	}

	/**
	 * @effects 
	 *  while dragging: adds p if add is set, else moves the end point to it,
	 *  and draws the drawing on g
	 * @return true if the drawing is finished
	 */
	public boolean updatePoint(Graphics g, Point2D.Float p, boolean add) {
		if (add) {
			addPoint(p);
		} else {
			setEndPoint(p);
		}
		// g may be null; then only the points change.
		if (g != null) {
			draw(g, false);
		}
		return finished;
	}

	public void releaseAt(Graphics g, Point2D.Float p) {
		// p is added before finish, so it becomes the last point.
		addPoint(g, p);
		finish();
	}

	/**
	 * @return the points of this drawing; the corners of its frame if no
	 *  point was added
	 */
	public Point2D.Float[] getPoints() {
		// Without points, the frame's corners; with no element or member either, four points at
		// 0,0.
		if (points.isEmpty()) {
			return getCorners();
		}
		// A new array of the live points; changing them moves this drawing.
		return points.toArray(new Point2D.Float[points.size()]);
	}

	/** @return the corners of the frame: top left, top right, bottom right, bottom left */
	public Point2D.Float[] getCorners() {
		Rectangle2D.Float f = getFrame();
		return new Point2D.Float[] {
				new Point2D.Float(f.x, f.y),
				new Point2D.Float(f.x + f.width, f.y),
				new Point2D.Float(f.x + f.width, f.y + f.height),
				new Point2D.Float(f.x, f.y + f.height) };
	}

	public Point2D.Float getPosition() {
		Rectangle2D.Float f = getFrame();
		return new Point2D.Float(f.x, f.y);
	}

	public Point2D.Float getCenter() {
		Rectangle2D.Float f = getFrame();
		// E.g. frame at 10,20, size 40 by 30, gives the centre 30,35.
		return new Point2D.Float(f.x + f.width / 2, f.y + f.height / 2);
	}

	/** Ends the building of the drawing. */
	public void finish() {
		finished = true;
	}

	/**
	 * @effects 
	 *  takes the points anew from the shape after the shape was changed
	 */
	public void update() {
		// The drawing's points become copies of the shape's, so the two never share point objects.
		points.clear();
		DrawableElement e = getElement(false);
		if (e != null) {
			for (Point2D.Float p : e.points) {
				points.add(new Point2D.Float(p.x, p.y));
			}
		}
		// Members update too; a group has no shape, so its own points end up empty.
		for (Drawing d : children) {
			d.update();
		}
	}

	/** Ends an edit of the shape: takes its points anew and marks the drawing finished. */
	public void commit() {
		update();
		finish();
	}

	public boolean isFinished() {
		return finished;
	}

	/** @return true if the drawing covers no area and has no length */
	public boolean isEmpty() {
		// Nothing to measure: no shape and no members.
		if (elements.isEmpty() && children.isEmpty()) {
			return true;
		}
		Rectangle2D.Float f = getFrame();
		// the bounds of a path are widened by its line width (PathElement.cellBounds)
		int line = elements.size() == 1 && children.isEmpty() && elements.get(0) instanceof PathElement
				? ((PathElement) elements.get(0)).getStrokeWidth() : 0;
		// E.g. a path of width 3 whose frame is 3 by 2 counts as empty.
		return f.width <= line && f.height <= line;
	}

	// ---- bounds

	/** @return the union of the bounds of the elements and children */
	public Rectangle2D.Float getFrame() {
		Rectangle2D.Float result = null;
		for (DrawableElement e : elements) {
			Rectangle2D.Float b = e.getBounds((byte) 0);
			// Elements without bounds are left out of the union.
			if (b == null) {
				continue;
			}
			if (result == null) {
				result = new Rectangle2D.Float(b.x, b.y, b.width, b.height);
			} else {
				result.add(b);
			}
		}
		for (Drawing d : children) {
			// Rectangle2D.add takes min and max even of an empty rectangle, so an empty member's
			// 0,0 frame stretches the union to the origin.
			Rectangle2D.Float b = d.getFrame();
			if (result == null) {
				result = b;
			} else {
				result.add(b);
			}
		}
		// Points count too, so a drawing with points but no shape still has a frame.
		for (Point2D.Float p : points) {
			if (result == null) {
				result = new Rectangle2D.Float(p.x, p.y, 0, 0);
			} else {
				result.add(p);
			}
		}
		// Never null: with no parts at all the result is an empty rectangle at 0,0.
		return result == null ? new Rectangle2D.Float() : result;
	}

	/** @return the frame, rounded out to whole pixels */
	public Rectangle getBounds() {
		// Rounds outwards, e.g. x 1.5 and width 2 give x 1 and width 3.
		return getFrame().getBounds();
	}

	// ---- selection and hit testing

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void unlock() {
		setLocked(false);
	}

	/**
	 * @return true for an unlocked table: the fill tool (ShapeEditor) paints
	 *  its cells and gives it the tool settings; other drawings leave the
	 *  press to the fill of the region
	 */
	public boolean canMove() {
		// Only a table can return true, and never while locked.
		return !locked && getElement(false) instanceof GridShape;
	}

	public boolean canScale() {
		return !locked;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** @return true for a hidden drawing, which the page does not paint */
	public boolean isTemporary() {
		return !visible;
	}

	public boolean isHit() {
		return hit;
	}

	public boolean isInside(int x, int y) {
		return getFrame().contains(x, y);
	}

	/** Sets the hit flag if the point lies on the drawing. */
	public void testPoint(int x, int y) {
		// Hidden drawings are never hit; the test uses the frame, not the outline.
		hit = visible && isInside(x, y);
	}

	/** Sets the hit flag if the point where the band began lies on the drawing. */
	public void selectInRect(Rectangle region, Point p) {
		testPoint(p.x, p.y);
	}

	/** Sets the hit flag if the region meets the drawing. */
	public void selectIntersecting(Rectangle region) {
		Rectangle2D.Float r = new Rectangle2D.Float(region.x, region.y, region.width, region.height);
		boolean meets = false;
		for (DrawableElement e : elements) {
			// |= goes on through all elements; one meeting the region is enough.
			meets |= e.intersects(r, new Point2D.Float(1, 1));
		}
		for (Drawing d : children) {
			// Each member gets its own hit flag set on the way.
			d.selectIntersecting(region);
			meets |= d.isHit();
		}
		hit = visible && meets;
	}

	/**
	 * @return the hit mode for a press at x, y: rotate on the knob above the
	 *  frame (a chart turns about its centre), scale on the bottom right corner
	 *  (a table sizes its cells), move inside, none elsewhere
	 */
	public byte hitTest(int x, int y) {
		if (!visible) {
			return HIT_NONE;
		}
		Rectangle2D.Float f = getFrame();
		// A locked drawing offers no knob or corner handle, but a press inside still moves it.
		if (!locked) {
			DrawableElement e = getElement(false);
			// The knob lies 20 px above the top centre, e.g. a frame at 0,100 of width 60 has it
			// at 30,80; a press within 6 px turns.
			Point2D.Float knob = new Point2D.Float(f.x + f.width / 2, f.y - KNOB_DISTANCE);
			if (knob.distance(x, y) <= HANDLE_SIZE) {
				return e instanceof RotatableShape ? HIT_TURN_CHART : HIT_ROTATE;
			}
			// Tested after the knob, so the knob wins when a press lies near both.
			if (new Point2D.Float(f.x + f.width, f.y + f.height).distance(x, y) <= HANDLE_SIZE) {
				return e instanceof GridShape ? HIT_SIZE_CELLS : HIT_SCALE;
			}
		}
		// contains leaves out the right and bottom edges, so a press exactly on them is no move.
		return f.contains(x, y) ? HIT_MOVE : HIT_NONE;
	}

	/** Remembers x, y as the start of a following resizeAt. */
	public void startAt(int x, int y) {
		anchor = new Point2D.Float(x, y);
	}

	/**
	 * @effects 
	 *  scales the drawing by the move from the start point to x, y and takes
	 *  the line width of the style into the points
	 * @return true if the drawing changed
	 */
	public boolean resizeAt(int x, int y, Border2 style) {
		if (anchor == null || locked) {
			return false;
		}
		int dx = Math.round(x - anchor.x);
		int dy = Math.round(y - anchor.y);
		// Without a move nothing changes and the anchor stays.
		if (dx == 0 && dy == 0) {
			return false;
		}
		scale(dx, dy);
		// The anchor follows the mouse, so each call scales by the step since the previous one.
		anchor = new Point2D.Float(x, y);
		return true;
	}

	/**
	 * @effects 
	 *  a press at x, y on the frame of an unlocked drawing gives its tables
	 *  the current tool settings
	 * @return true if a table changed
	 */
	public boolean tryDragHandle(int x, int y, Preferences settings) {
		// Locked drawings and presses outside the frame change nothing.
		if (locked || !isInside(x, y)) {
			return false;
		}
		boolean changed = false;
		for (DrawableElement e : elements) {
			if (e instanceof GridShape) {
				((GridShape) e).applySettings(settings);
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * @effects 
	 *  gives the tables of the drawing that lie under x, y the colour c
	 */
	public void paintAt(int x, int y, Color c) {
		for (DrawableElement e : elements) {
			// Every table under the point is coloured; other elements are left as they are.
			if (e instanceof GridShape && e.getBounds((byte) 0).contains(x, y)) {
				((GridShape) e).setColor(c);
			}
		}
	}

	// ---- transform

	public void translate(float dx, float dy) {
		for (DrawableElement e : elements) {
			e.moveBy(dx, dy);
		}
		for (Drawing d : children) {
			d.translate(dx, dy);
		}
		// The own points move too and stay in step with the shape.
		for (Point2D.Float p : points) {
			p.x += dx;
			p.y += dy;
		}
	}

	/**
	 * @effects 
	 *  rotates the drawing by angle (radians) about the centre of its frame
	 */
	public void rotate(float angle) {
		// The centre is taken once, before turning, so every part turns about the same point.
		Point2D.Float center = getCenter();
		rotateAbout(angle, center);
	}

	/**
	 * Unboxes the angle; a null angle throws NullPointerException.
	 */
	public void rotate(Float angle) {
		rotate(angle.floatValue());
	}

	private void rotateAbout(float angle, Point2D.Float center) {
		for (DrawableElement e : elements) {
			e.rotateAbout(angle, center);
		}
		for (Drawing d : children) {
			// Members turn about the parent's centre, not their own.
			d.rotateAbout(angle, center);
		}
		for (int i = 0; i < points.size(); i++) {
			points.set(i, GeometryUtil.rotateAround(points.get(i), center, angle));
		}
		// Rotation adds up, e.g. 0.5 and then -0.2 leave 0.3.
		rotation += angle;
	}

	public float getRotation() {
		return rotation;
	}

	/** Turns the drawing by angle more (EditActions' flips turn it by -angle and back by angle). */
	public void setRotation(float angle) {
		// Adds angle to the current rotation and turns the geometry; it never sets an absolute
		// value.
		rotate(angle);
	}

	/**
	 * @effects 
	 *  changes width and height of the frame by dw and dh, its top left corner
	 *  staying; a negative size mirrors the drawing
	 */
	public void scale(int dw, int dh) {
		Rectangle2D.Float f = getFrame();
		// Factor is new size over old, e.g. width 40 and dw 10 give 1.25; a zero width or height
		// keeps factor 1.
		float sx = f.width == 0 ? 1 : (f.width + dw) / f.width;
		float sy = f.height == 0 ? 1 : (f.height + dh) / f.height;
		// The top left corner of the frame is the fixed point.
		scaleAbout(sx, sy, new Point2D.Float(f.x, f.y));
	}

	private void scaleAbout(float sx, float sy, Point2D.Float origin) {
		for (DrawableElement e : elements) {
			e.transformPoint(sx, sy, origin);
		}
		for (Drawing d : children) {
			// Members scale about the parent's corner, not their own.
			d.scaleAbout(sx, sy, origin);
		}
		for (Point2D.Float p : points) {
			p.x = (p.x - origin.x) * sx + origin.x;
			p.y = (p.y - origin.y) * sy + origin.y;
		}
	}

	/**
	 * @effects 
	 *  makes the rotation part of the shape: the drawing keeps its look and
	 *  counts as unrotated from now on
	 */
	public void applyTransform() {
		// Only the counter is reset; the points and shapes already hold the turned geometry.
		rotation = 0;
		for (Drawing d : children) {
			d.applyTransform();
		}
	}

	/**
	 * @effects 
	 *  orders the points so that the first is the top left and the last the
	 *  bottom right corner of the points
	 */
	public void normalize() {
		// Fewer than 2 points: nothing to order.
		if (points.size() < 2) {
			return;
		}
		Point2D.Float a = points.get(0);
		Point2D.Float b = points.get(points.size() - 1);
		float x1 = Math.min(a.x, b.x), y1 = Math.min(a.y, b.y);
		float x2 = Math.max(a.x, b.x), y2 = Math.max(a.y, b.y);
		// Only the first and last points change, in place, e.g. 50,10 and 20,40 become 20,10 and
		// 50,40; points between stay.
		a.x = x1;
		a.y = y1;
		b.x = x2;
		b.y = y2;
	}

	// ---- painting

	/**
	 * @effects 
	 *  paints the shape and the group members on g; when showSelection is set
	 *  and the drawing is selected, its frame with the handles too
	 */
	public void draw(Graphics g, boolean showSelection) {
		// A hidden drawing paints neither its shape nor its frame.
		if (!visible) {
			return;
		}
		for (DrawableElement e : elements) {
			e.draw(g);
		}
		for (Drawing d : children) {
			// Members never paint selection frames of their own.
			d.draw(g, false);
		}
		if (showSelection && selected) {
			drawSelection((Graphics2D) g);
		}
	}

	private void drawSelection(Graphics2D g) {
		Rectangle r = getBounds();
		// Colour and stroke are put back afterwards, so later painting is neither dashed nor
		// recoloured.
		Color oldColor = g.getColor();
		Stroke oldStroke = g.getStroke();
		// Grey marks a locked drawing, which shows no handles.
		g.setColor(locked ? Color.GRAY : Color.BLUE);
		// A 1 px line with 4 px dashes and 4 px gaps.
		g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10,
				new float[] { 4, 4 }, 0));
		g.drawRect(r.x, r.y, r.width, r.height);
		g.setStroke(oldStroke);
		if (!locked) {
			int h = HANDLE_SIZE;
			int cx = r.x + r.width / 2;
			// Knob and handle sit where hitTest looks: 20 px above the top centre and at the
			// bottom right corner.
			g.drawLine(cx, r.y, cx, r.y - KNOB_DISTANCE);
			g.drawOval(cx - h / 2, r.y - KNOB_DISTANCE - h / 2, h, h);
			// A 6 px square centred on the corner, 3 px to each side.
			g.fillRect(r.x + r.width - h / 2, r.y + r.height - h / 2, h, h);
		}
		g.setColor(oldColor);
	}

	// ---- writing and reading

	/** The code of a group in place of a shape's code: the number of its drawings and the drawings follow. */
	private static final short GROUP_CODE = 8;

	/**
	 * @effects 
	 *  writes this drawing to raf: its kind (1, a plain drawing), a spare code,
	 *  then its shape (which writes its own code first) or, for a group, the
	 *  group code and its drawings, as readDrawing and
	 *  ProjectLoader.loadDrawing read them back
	 */
	public void write(RandomAccessFile raf) throws IOException {
		// Kind 1 makes readDrawing create a plain Drawing.
		raf.writeShort(1);
		raf.writeShort(0);
		DrawableElement e = getElement(false);
		if (e != null) {
			// A drawing with a shape writes only the shape; its members are not written.
			e.write2(raf);
			return;
		}
		// Without a shape it is written as a group: code 8, a spare short, the count, then each
		// member.
		raf.writeShort(GROUP_CODE);
		raf.writeShort(0);
		raf.writeInt(children.size());
		for (Drawing d : children) {
			d.write(raf);
		}
	}

	/**
	 * @effects 
	 *  reads what write wrote after kind and spare code: the shape, as its
	 *  element wrote it, or the drawings of a group; sizes are scaled by scale
	 */
	public void read(RandomAccessFile raf, float scale) throws IOException {
		// Entered after readDrawing took the kind and the spare code.
		short code = raf.readShort();
		raf.readShort();
		// The old content goes before the new body is read.
		elements.clear();
		children.clear();
		DrawableElement e;
		switch (code) {
		case GROUP_CODE:
			int n = raf.readInt();
			for (int i = 0; i < n; i++) {
				children.add(readDrawing(raf, scale));
			}
			// commit copies points from the shape and marks the drawing finished; a group's own
			// points end up empty.
			commit();
			return;
		case 16:
			e = new ImageShape();
			break;
		case 24:
			e = new BoxView();
			break;
		case GridShape.CODE:
			e = new GridShape();
			break;
		case RotatableShape.CODE:
			e = new RotatableShape();
			break;
		case ShapeGeometry.CODE:
			e = new ShapeGeometry(new Area(), null);
			break;
		case ColorSpaceLab.CODE:
			e = new ColorSpaceLab((byte) 0, (byte) 0, (byte) 0);
			break;
		case ColorSpaceRgb.CODE:
			e = new ColorSpaceRgb((byte) 0, (byte) 0, 0, 0);
			break;
		case ColorSpaceHsb.CODE:
			e = new ColorSpaceHsb((byte) 0, (byte) 0);
			break;
		case ColorSpaceCmyk.CODE:
			e = new ColorSpaceCmyk((byte) 0, (byte) 0);
			break;
		case ColorSpaceYuv.CODE:
			e = new ColorSpaceYuv((byte) 0, (byte) 0);
			break;
		case ColorSpaceXyz.CODE:
			e = new ColorSpaceXyz(null, (byte) 0, (byte) 0, false, (byte) 0, "", (byte) 0, false);
			break;
		case ButtonView.CODE:
			e = new ButtonView(null, (byte) 0, (byte) 0, (byte) 0, "", (byte) 0, false, (byte) 0);
			break;
		case CellView.CODE:
			e = new CellView(null, 0, 0);
			break;
		case ChartView.CODE:
			e = new ChartView(null, 0, 0);
			break;
		case ColorSpaceAlphaHsb.CODE:
			e = new ColorSpaceAlphaHsb(null, 0, 0);
			break;
		default:
			// An unknown code stops the read, with the code as the message.
			throw new IOException("" + code);
		}
		// Each element reads its own data, scaled, after the code.
		e.readScaled(raf, scale);
		elements.add(e);
		commit();
	}

	/**
	 * @return the drawing that write (or a figure's write) wrote: its kind, a
	 *  spare code and the drawing of that kind
	 */
	static Drawing readDrawing(RandomAccessFile raf, float scale) throws IOException {
		short kind = raf.readShort();
		raf.readShort();
		// Any kind other than 1 goes to FigureDrawing.forKind; null from it means an unknown kind.
		Drawing d = kind == 1 ? new Drawing() : FigureDrawing.forKind(kind);
		if (d == null) {
			throw new IOException("" + kind);
		}
		d.read(raf, scale);
		return d;
	}
}
