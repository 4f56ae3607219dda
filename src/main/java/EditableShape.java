/*
 * Keeps an editable figure made of a main path, a list of PathPart pieces, a handle shape in
 * outline and a bounds shape, and moves, scales and stretches all of them together with
 * AffineTransforms. Each editing method builds one transform and applies it to the parts first and
 * then to the path; most then rebuild outline and bounds through ShapeUtils. The static swapped
 * flag is read once into a local at the start of each method and narrows the work. When it is
 * true, part loops stop after the first part or are skipped, and bounds, and in several methods
 * outline, are left as they were. stretch flips swapped while PopupMenuBase.popupCount is
 * non-zero, so one call changes how every later call on every instance behaves.
 */
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class EditableShape implements Serializable,Cloneable {
	
	private static final long serialVersionUID = -6413963353426345201L;
	/**
	 * outline holds the small rotated handle ellipse, or its path form, that hitTest and the
	 * editing methods keep in step with path; bounds is the enclosing shape scaled or moved
	 * alongside it.
	 */
	protected Shape outline, bounds;
	protected Path2D path;
	/**
	 * Pieces of the figure; every transform method rewrites each piece's shape in place through
	 * setShape rather than replacing the list.
	 */
	protected List<PathPart> items = new ArrayList<PathPart>();
	protected int state;
	protected Area area;
	protected boolean flag;
	protected Point startPoint,endPoint;
	
	public EditableShape() {
	}

	public EditableShape(PathPart item) {
		items.add(0,item);
	}

	/**
	 * Only the two ellipses are kept; af is not used, and path and items stay empty or null until
	 * set.
	 */
	public EditableShape(Ellipse2D ell, Ellipse2D re2, AffineTransform af) {
		outline = ell;
		bounds = re2;
	}

	public abstract void paint(Graphics g,EditableShape shape);
	
	/**
	 * path, outline and bounds must be non-null here. When swapped is true only the first part is
	 * transformed and bounds keeps its old position.
	 */
	public void transform(AffineTransform af) {
		boolean creditable = swapped;
		for (PathPart item : items) {
			item.setShape(af.createTransformedShape(item.getShape()));
			if(creditable){
				break;
			}
		}
		path.transform(af);
		outline = af.createTransformedShape(outline);
		if(!creditable){
			bounds = af.createTransformedShape(bounds);	
		}
	}

	/**
	 * Drags the vertex collected as points[2] by (tx, ty) and rescales the figure about points[0]
	 * along the axes of the edge points[0]–points[1]. Bounds is simply translated by (tx, ty)
	 * first.
	 */
	public void stretch(EditableShape shape, double tx, double ty) {
		boolean creditable = swapped;
		AffineTransform oaf = new AffineTransform();
		oaf.translate(tx, ty);
		shape.setBounds(oaf.createTransformedShape(shape.getBounds()));
		Path2D.Double path = (Path2D.Double) shape.getPath();
		Point2D.Double[] points = new Point2D.Double[4];
		points[0] = new Point2D.Double();
		points[1] = new Point2D.Double();
		points[2] = new Point2D.Double();
		points[3] = new Point2D.Double();
		ShapeUtils.collectPoints(path.getPathIterator(null), points);
		Path2D.Double copy = new Path2D.Double();
		copy.moveTo(points[2].getX() + tx, points[2].getY() + ty);
		// The path is rotated by -ang about points[0] so that the edge lies along the x axis; the
		// scale factors below are then measured in that unrotated frame.
		double ang = ShapeUtils.quadrant(points[0], points[1]);
		AffineTransform af = new AffineTransform();
		af.rotate(-ang, points[0].getX(), points[0].getY());
		path = (Path2D.Double) path.createTransformedShape(af);
		copy = (Path2D.Double) copy.createTransformedShape(af);
		ShapeUtils.collectPoints(path.getPathIterator(null), points);
		double sLength = (double) (copy.getCurrentPoint().getX() - points[0].getX());
		// The 1e-7 term keeps the division finite when points[2] and points[0] share an x (or,
		// below, a y). Example: points[0].x = 0, points[2].x = 50 and a dragged x of 100 give sx ≈
		// 2.
		double oLength = (double) (points[2].getX() - points[0].getX()) + (0.0000001);
		double swidth = (double) (copy.getCurrentPoint().getY() - points[0].getY());
		double owidth = (double) (points[2].getY() - points[0].getY()) + (0.0000001);
		double ztx = 0, zty = 0;
		double sx = sLength / oLength;
		double sy = swidth / owidth;
		af = new AffineTransform();
		// Translating by p0·(1 − s) before scaling keeps points[0] fixed: p0 maps to p0(1 − s) +
		// s·p0 = p0.
		af.translate(points[0].getX() * (1 - sx), points[0].getY() * (1 - sy));
		af.scale(sx, sy);
		path = (Path2D.Double) path.createTransformedShape(af);
		AffineTransform daf = new AffineTransform();
		daf.rotate(ang, points[0].getX(), points[0].getY());
		AffineTransform saf = new AffineTransform();
		// saf does unrotate, scale about points[0] and rotate back in one transform, so the parts,
		// which were never rotated, get the same net change as the path.
		saf.rotate(ang, points[0].getX(), points[0].getY());
		saf.translate(points[0].getX() * (1 - sx), points[0].getY() * (1 - sy));
		saf.scale(sx, sy);
		saf.rotate(-ang, points[0].getX(), points[0].getY());
		path = (Path2D.Double) path.createTransformedShape(daf);
		Iterator<PathPart> it = shape.getItems().iterator();
		while (it.hasNext()) {
			PathPart item = it.next();
			item.setShape(saf.createTransformedShape(item.getShape()));
			if(creditable){
				break;
			}
		}
		shape.setPath(path);
		ShapeUtils.collectPoints(path.getPathIterator(null), points);
		// Handle is a 20×20 ellipse centred 20 units above the midpoint of points[0] and
		// points[1], before being turned about that midpoint.
		Ellipse2D.Double outline = new Ellipse2D.Double((points[0].getX() + points[1].getX()) / 2 - 10, (points[0].getY() + points[1].getY()) / 2 - 30, 20, 20);
		AffineTransform afx = new AffineTransform();
		if(!creditable){
			// the handle's side depends on the angle range and on the direction of the path
			if ((ang >= 0 && ang <= Math.PI / 2) || (ang >= 3 * Math.PI / 2 && ang <= 2 * Math.PI)) {
				if(points[2].getY() > points[1].getY()){
					afx.rotate(ang,(points[0].getX() + points[1].getX()) / 2,(points[0].getY() + points[1].getY()) / 2);
				}else{
					afx.rotate(ang + Math.PI,(points[0].getX() + points[1].getX()) / 2,(points[0].getY() + points[1].getY()) / 2);
				}
			} else {
				if(points[2].getY() > points[1].getY()){
					afx.rotate(ang + Math.PI,(points[0].getX() + points[1].getX()) / 2,(points[0].getY() + points[1].getY()) / 2);
				}else{
					afx.rotate(ang,(points[0].getX() + points[1].getX()) / 2,(points[0].getY() + points[1].getY()) / 2);
				}
			}
		}
		if(!creditable){
			shape.setOutline(afx.createTransformedShape(outline));
		}
		shape.setPath(path);
		// Toggling the static flag here changes the behaviour of every method on all instances
		// from the next call on.
		if(PopupMenuBase.popupCount != 0){
			swapped = !creditable;
		}
	}

	@Override
	public Object clone() {
		boolean creditable = swapped;
		EditableShape shape = null;
		try {
			shape = (EditableShape) super.clone();
			List<PathPart> ms = new ArrayList<PathPart>();
			Iterator<PathPart> it = getItems().iterator();
			while (!creditable && it.hasNext()) {
				PathPart item = (PathPart) it.next();
				ms.add((PathPart) item.clone());
			}
			if(!creditable){
				shape.setItems(ms);	
			}
			if (!creditable && path != null) {
				shape.setPath((Path2D) this.path.clone());
			}
			if (!creditable && outline != null) {
				shape.setOutline((Shape) ShapeUtils.toPath(outline).clone());
			}
			if (!creditable && bounds != null) {
				shape.setBounds((Shape) ShapeUtils.toPath(bounds).clone());	
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return shape;
	}

	/**
	 * Scales the path and parts by 1.1 with the net shift depending only on px, py: the
	 * current-point terms of the two translates cancel (up to float rounding of -0.1f), giving x'
	 * = 1.1·(x − 0.1·px). Example: px = 100 maps x = 100 to 99 and x = 200 to 209.
	 */
	public void enlarge(EditableShape shape, double px, double py) {
		boolean creditable = swapped;
		AffineTransform waf = new AffineTransform();
		double tmp1 = shape.getPath().getCurrentPoint().getX() - px;
		double tmp2 = shape.getPath().getCurrentPoint().getY() - py;
		waf.scale(1.1, 1.1);
		waf.translate(shape.getPath().getCurrentPoint().getX() * -0.1f, shape
				.getPath().getCurrentPoint().getY() * -0.1f);
		waf.translate(tmp1 * (0.1), tmp2 * (0.1));
		Path2D.Double hst = null;
		Iterator<PathPart> it = shape.getItems().iterator();
		while (!creditable && it.hasNext()) {
			PathPart item = it.next();
			hst = new Path2D.Double();
			hst.append(item.getShape().getPathIterator(null), false);
			hst.transform(waf);
			item.setShape((Path2D) hst.clone());
		}
		if(!creditable){
			hst = new Path2D.Double();	
		}
		// The path goes through its own fresh Path2D, so the parts' last copy is not reused for
		// it.
		hst.append(shape.getPath().getPathIterator(null), false);
		hst.transform(waf);
		shape.setPath(hst);
		Shape shapeBounds = waf.createTransformedShape(shape.getBounds());
		if(!creditable){
			shape.setOutline((Shape) ShapeUtils.toPath(ShapeUtils
				.rotatedHandle(hst)));
			// Outline is rebuilt as a handle from the new path, and bounds is refit by scaledShape
			// with mode 1, the mode also used for enlarging in align.
			shape.setBounds(ShapeUtils.toPath(ShapeUtils.scaledShape(
					hst, shapeBounds, 1)));	
		}
	}

	/**
	 * Undoes enlarge for the same px, py by inverting the same transform: x = x'/1.1 + 0.1·px.
	 * Example: px = 100 maps 99 back to 100. If the inverse cannot be built, the exception is
	 * printed and the forward (enlarging) transform is applied instead.
	 */
	public void shrink(EditableShape shape, double px, double py) {
		boolean creditable = swapped;
		AffineTransform waf = new AffineTransform();
		double tmp1 = shape.getPath().getCurrentPoint().getX() - px;
		double tmp2 = shape.getPath().getCurrentPoint().getY() - py;
		waf.scale(1.1, 1.1);
		waf.translate(shape.getPath().getCurrentPoint().getX() * -0.1f, shape
				.getPath().getCurrentPoint().getY() * -0.1f);
		waf.translate(tmp1 * (0.1), tmp2 * (0.1));
		try {
			waf = waf.createInverse();
		} catch (NoninvertibleTransformException e) {
			e.printStackTrace();
		}
		Path2D.Double hst = null;
		Iterator<PathPart> it = shape.getItems().iterator();
		while (!creditable && it.hasNext()) {
			PathPart item = it.next();
			hst = new Path2D.Double();
			hst.append(item.getShape().getPathIterator(null), false);
			hst.transform(waf);
			item.setShape((Path2D) hst.clone());
		}
		if(!creditable){
			hst = new Path2D.Double();	
		}
		hst.append(shape.getPath().getPathIterator(null), false);
		hst.transform(waf);
		shape.setPath(hst);
		Shape shapeBounds = waf.createTransformedShape(shape.getBounds());
		if(!creditable){
			shape.setOutline((Shape) ShapeUtils.toPath(ShapeUtils
				.rotatedHandle(hst)));
			// Mode 2 is the scaledShape mode paired with shrinking, here and in align.
			shape.setBounds(ShapeUtils.toPath(ShapeUtils.scaledShape(hst,
					shapeBounds, 2)));	
		}
	}

	/**
	 * Walks the anchors from last to first. An anchor of type 1 shrinks the figure relative to
	 * that anchor as shrink does; any other type enlarges it as enlarge does. ht starts as a copy
	 * of the path and is stored back after each anchor, so each anchor acts on the result of the
	 * previous one. With swapped true the loop does not run at all.
	 */
	public void align(EditableShape shape) {
		boolean creditable = swapped;
		List<Anchor> grid = AppContext.getInstance().getAnchors();
		Path2D ht = new Path2D.Double();
		ht.append(shape.getPath().getPathIterator(null), false);
		for (int j = grid.size() - 1; !creditable && j >= 0; j--) {
			int mold = grid.get(j).getType();
			// Offsets are taken from ht's current point, which equals the stored path's current
			// point after the first pass because setPath(ht) stores this same object.
			double tmp1 = ht.getCurrentPoint().getX() - grid.get(j).getX();
			double tmp2 = ht.getCurrentPoint().getY() - grid.get(j).getY();
			if (mold == 1) {
				AffineTransform waf = new AffineTransform();
				waf.scale(1.1, 1.1);
				waf.translate(shape.getPath().getCurrentPoint().getX() * -0.1f,
						shape.getPath().getCurrentPoint().getY() * -0.1f);
				waf.translate(tmp1 * (0.1), tmp2 * (0.1));
				try {
					waf = waf.createInverse();
				} catch (NoninvertibleTransformException e) {
					e.printStackTrace();
				}
				ht.transform(waf);
				Path2D.Double hst = null;
				Iterator<PathPart> it = shape.getItems().iterator();
				while (!creditable && it.hasNext()) {
					PathPart item = it.next();
					hst = new Path2D.Double();
					hst.append(item.getShape().getPathIterator(null), false);
					hst.transform(waf);
					item.setShape((Path2D) hst.clone());
				}
				Shape shapeBounds = waf.createTransformedShape(shape.getBounds());
				if(!creditable){
					shape.setBounds(ShapeUtils.toPath(ShapeUtils
						.scaledShape(ht, shapeBounds, 2)));	
				}
			} else{
				AffineTransform waf = new AffineTransform();
				waf.scale(1.1, 1.1);
				waf.translate(shape.getPath().getCurrentPoint().getX() * -0.1f,
						shape.getPath().getCurrentPoint().getY() * -0.1f);
				waf.translate(tmp1 * (0.1), tmp2 * (0.1));
				ht.transform(waf);
				Path2D.Double hst = null;
				Iterator<PathPart> it = shape.getItems().iterator();
				while (!creditable && it.hasNext()) {
					PathPart item = it.next();
					hst = new Path2D.Double();
					hst.append(item.getShape().getPathIterator(null), false);
					hst.transform(waf);
					item.setShape((Path2D) hst.clone());
				}
				Shape shapeBounds = waf.createTransformedShape(shape.getBounds());
				if(!creditable){
					shape.setBounds(ShapeUtils.toPath(ShapeUtils
						.scaledShape(ht, shapeBounds, 1)));	
				}
			}
			shape.setPath(ht);
			// The handle is rebuilt once per anchor, after bounds, so it always matches the path
			// left by that anchor.
			shape.setOutline((Shape) ShapeUtils.toPath(ShapeUtils
					.rotatedHandle(ht)));
		}
	}

	/**
	 * Moves everything by the difference of the two points, (tx2 − tx1, ty2 − ty1); outline is
	 * moved even when swapped is true, bounds only when it is false.
	 */
	public void translateBetween(EditableShape shape, double tx1,
			double ty1, double tx2, double ty2) {
		boolean creditable = swapped;
		double tx = tx2 - tx1;
		double ty = ty2 - ty1;
		AffineTransform waf = new AffineTransform();
		waf.translate(tx, ty);
		Path2D.Double hst = null;
		Iterator<PathPart> it = shape.getItems().iterator();
		while (!creditable && it.hasNext()) {
			PathPart item = it.next();
			hst = new Path2D.Double();
			hst.append(item.getShape().getPathIterator(null), false);
			hst.transform(waf);
			item.setShape((Path2D) hst.clone());
		}
		if(!creditable){
			hst = new Path2D.Double();	
		}
		hst.append(shape.getPath().getPathIterator(null), false);
		hst.transform(waf);
		shape.setPath(hst);
		shape.setOutline((Shape) ShapeUtils.toPath(waf
				.createTransformedShape(shape.getOutline())));
		if(!creditable){
			shape.setBounds((Shape) ShapeUtils.toPath(waf
				.createTransformedShape(shape.getBounds())));	
		}
	}

	/**
	 * Moves by the negated offset (−tx, −ty), so a positive tx shifts the figure left; otherwise
	 * the same steps as translateBetween.
	 */
	public void translate(EditableShape shape, double tx, double ty) {
		boolean creditable = swapped;
		AffineTransform waf = new AffineTransform();
		waf.translate(-tx, -ty);
		Path2D.Double hst = null;
		Iterator<PathPart> it = shape.getItems().iterator();
		while (!creditable && it.hasNext()) {
			PathPart item = it.next();
			hst = new Path2D.Double();
			hst.append(item.getShape().getPathIterator(null), false);
			hst.transform(waf);
			item.setShape((Path2D) hst.clone());
		}
		if(!creditable){
			hst = new Path2D.Double();	
		}
		hst.append(shape.getPath().getPathIterator(null), false);
		hst.transform(waf);
		shape.setPath(hst);
		shape.setOutline((Shape) ShapeUtils.toPath(waf
				.createTransformedShape(shape.getOutline())));
		if(!creditable){
			shape.setBounds((Shape) ShapeUtils.toPath(waf
				.createTransformedShape(shape.getBounds())));	
		}
	}

	/**
	 * A point hits when it is inside the path, or, when swapped is false, inside the handle or the
	 * bounds. Path, and in that case outline and bounds, must be non-null.
	 */
	public boolean hitTest(Point p) {
		boolean creditable = swapped;
		boolean q = this.getPath().contains(p);
		if(!creditable){
			q = q || this.getOutline().contains(p);
			q = q || this.getBounds().contains(p);	
		}
		return q;
	}

	public List<PathPart> getItems() {
		return items;
	}

	public void setItems(List<PathPart> items) {
		this.items = items;
	}

	/**
	 * Index follows List.add rules: 0 to size inclusive, otherwise IndexOutOfBoundsException.
	 */
	public void insertItem(int index, PathPart item) {
		items.add(index, item);
	}

	public void addItem(PathPart item) {
		int i = items.size();
		items.add(i, item);
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public Shape getOutline() {
		return outline;
	}

	public void setOutline(Shape outline) {
		this.outline = outline;
	}

	public Shape getBounds() {
		return bounds;
	}

	public void setBounds(Shape bounds) {
		this.bounds = bounds;
	}

	public Path2D getPath() {
		return path;
	}

	public void setPath(Path2D path) {
		this.path = path;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public Point getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(Point startPoint) {
		this.startPoint = startPoint;
	}

	public Point getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(Point endPoint) {
		this.endPoint = endPoint;
	}

	public Area getArea() {
		return area;
	}

	public void setArea(Area area) {
		this.area = area;
	}
	
	/**
	 * Shared by all instances and not serialized, since it is static; each method copies it into a
	 * local so a change made during the call does not affect that call.
	 */
	public static boolean swapped;
}
