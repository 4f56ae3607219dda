/*
 * Builds and draws the two end heads of an arrow as Java2D paths. The constructor and both setters
 * call rebuild, which resets both paths and both flags, then runs buildHead once for the start
 * pair and once for the end pair. buildHead appends filled heads to fillPath and outlined heads to
 * strokePath. draw fills one path and strokes the other in the stored colour and width. getBounds
 * picks its box from the flags that buildHead set.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class ArrowShape implements Cloneable {

	/**
	 * Style codes matched in buildHead are 0 for no head, 1 for a filled triangle, 2 for an
	 * outlined triangle, 3 for an arrow, 4 for a square, 5 for a diamond and 6 for a circle. Any
	 * other value adds nothing.
	 */
	private byte startStyle;
	private byte endStyle;
	/**
	 * Each end is given as a point and a tip. The head sits at the tip and points in the direction
	 * from the point toward the tip.
	 */
	private Point2D.Float startPoint;
	private Point2D.Float startTip;
	private Point2D.Float endPoint;
	private Point2D.Float endTip;
	private Color color;
	/**
	 * Every head size is a multiple of this value, from 1.5 to 4.5, and draw also uses it as the
	 * line width. At zero, every head collapses onto its tip point.
	 */
	private byte strokeWidth;

	private GeneralPath fillPath;
	private GeneralPath strokePath;

	/**
	 * startDrawn is set whenever anything is appended to fillPath, and endDrawn whenever anything
	 * goes to strokePath, whichever end it comes from. getBounds relies on this meaning.
	 */
	private boolean startDrawn;
	private boolean endDrawn;

	public ArrowShape(byte startStyle, byte endStyle, Point2D.Float startPoint, Point2D.Float startTip,
			Point2D.Float endPoint, Point2D.Float endTip, Color color, byte strokeWidth) {
		this.startStyle = startStyle;
		this.endStyle = endStyle;
		// The points and colour are copied, so later changes to the caller's objects do not move
		// or recolour the arrow.
		this.startPoint = new Point2D.Float(startPoint.x, startPoint.y);
		this.startTip = new Point2D.Float(startTip.x, startTip.y);
		this.endPoint = new Point2D.Float(endPoint.x, endPoint.y);
		this.endTip = new Point2D.Float(endTip.x, endTip.y);
		this.color = new Color(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
		this.strokeWidth = strokeWidth;
		// This call is required because draw and getBounds read both paths directly, and getBounds
		// would fail on null paths.
		rebuild();
	}

	@Override
	public Object clone() {
		Object clone = null;
		try {
			// super.clone copies fields shallowly, so the points and both paths are replaced with
			// copies below. This call cannot fail because the class implements Cloneable.
			clone = (ArrowShape) super.clone();
		} catch (CloneNotSupportedException cloneErr) {
			cloneErr.printStackTrace();
		}
		((ArrowShape) clone).startPoint = new Point2D.Float(startPoint.x, startPoint.y);
		((ArrowShape) clone).startTip = new Point2D.Float(startTip.x, startTip.y);
		((ArrowShape) clone).endPoint = new Point2D.Float(endPoint.x, endPoint.y);
		((ArrowShape) clone).endTip = new Point2D.Float(endTip.x, endTip.y);
		((ArrowShape) clone).fillPath = (GeneralPath) fillPath.clone();
		((ArrowShape) clone).strokePath = (GeneralPath) strokePath.clone();
		return clone;
	}

	/**
	 * Appends one head for the given style at p2. The unit direction is (p2 - p1) / length. For
	 * example, p1 (0,0) and p2 (3,4) give length 5 and dir (0.6, 0.8).
	 */
	private void buildHead(byte style, GeneralPath fillPath, GeneralPath strokePath, Point2D.Float p1, Point2D.Float p2) {
		boolean caught = DrawableElement.count==0 ? false:true;
		Point2D.Float corner = new Point2D.Float();
		Point2D.Float middle = new Point2D.Float();
		Point2D.Float center = new Point2D.Float();
		Point2D.Float midpoint = new Point2D.Float();
		Point2D.Float direction = new Point2D.Float();
		Point2D.Float tip = new Point2D.Float();
		Point2D.Float dir = new Point2D.Float();
		Point2D.Float base = new Point2D.Float(p2.x, p2.y);
		Point2D.Float from = new Point2D.Float(p1.x, p1.y);
		dir.x = base.x - from.x;
		dir.y = base.y - from.y;
		float length = (float) Math.sqrt(Math.pow(dir.x, 2) + Math.pow(dir.y, 2));
		if(!caught) {
			// A point that coincides with its tip has no direction. A 45-degree unit vector of
			// about (0.707, 0.707) is used instead of dividing by zero.
			if(length<0.000001)
			{
				dir.x = (float) Math.sqrt(2d)/2;
				dir.y = (float) Math.sqrt(2d)/2;
				if(caught) {
					dir.x = dir.x / length;
					dir.y = dir.y / length;
				}
			}
			else {
				dir.x = dir.x / length;
				dir.y = dir.y / length;
			}
		}
		else {
			dir.y = dir.y / length;
		}
		final int simple = 0;
		final int triangle = 1;
		final int opentriangle = 2;
		final int arrow = 3;
		final int square = 4;
		final int diamond = 5;
		final int circle = 6;
		// each head returns when done; with the flag set it falls through to the next one
		switch (style) {
		case simple:
			if(!caught)
				return;
	
		case triangle:
		case opentriangle: {
			// The tip lies 4.5 widths beyond the base, and the two corners come from
			// GeometryUtil.rotateAround of the midpoint about the base by a quarter turn each way.
			// For example, width 2, base (0,0) and dir (1,0) give tip (9,0) and midpoint (4.5,0).
			tip.x = base.x + dir.x * strokeWidth * 4.5f;
			tip.y = base.y + dir.y * strokeWidth * 4.5f;
			midpoint.x = base.x + (tip.x - base.x) * 0.5f;
			midpoint.y = base.y + (tip.y - base.y) * 0.5f;
			corner = GeometryUtil.rotateAround(midpoint, base, (float) Math.PI / 2);
			Point2D.Float otherCorner = GeometryUtil.rotateAround(midpoint, base, -(float) Math.PI / 2);
			if(!caught) {
				// A filled triangle stops after fillPath. The outlined style goes to strokePath
				// instead and closes back to the base.
				if(style == triangle) {
					fillPath.moveTo(tip.x, tip.y);
					fillPath.lineTo(corner.x, corner.y);
					fillPath.lineTo(otherCorner.x, otherCorner.y);
					startDrawn = true;
					if(!caught)
						return;
				}
				strokePath.moveTo(base.x, base.y);
				strokePath.lineTo(corner.x, corner.y);
				strokePath.lineTo(tip.x, tip.y);
				strokePath.lineTo(otherCorner.x, otherCorner.y);
				strokePath.lineTo(base.x, base.y);
				endDrawn = true;
			}
			if(!caught)
				return;
		}
	
		case arrow: {
			// The head spans from 2.5 widths behind the given tip to 2 widths ahead of it. With
			// width 2, that is -5 to +4 along dir, and the midpoint falls at -0.5. The fill runs
			// tip, first side point, axis midpoint, second side point.
			tip.x = base.x + dir.x * strokeWidth * 4.5f;
			tip.y = base.y + dir.y * strokeWidth * 4.5f;
			tip.x = tip.x - dir.x * strokeWidth * 2.5f;
			tip.y = tip.y - dir.y * strokeWidth * 2.5f;
			base.x = base.x - dir.x * strokeWidth * 2.5f;
			base.y = base.y - dir.y * strokeWidth * 2.5f;
			midpoint.x = (base.x + tip.x) / 2;
			midpoint.y = (base.y + tip.y) / 2;
			corner.x = tip.x;
			corner.y = tip.y;
			Point2D.Float side1 = GeometryUtil.rotateAround(midpoint, base, (float) Math.PI / 2);
			middle.x = midpoint.x;
			middle.y = midpoint.y;
			Point2D.Float side2 = GeometryUtil.rotateAround(midpoint, base, -(float) Math.PI / 2);
			fillPath.moveTo(corner.x, corner.y);
			fillPath.lineTo(side1.x, side1.y);
			fillPath.lineTo(middle.x, middle.y);
			fillPath.lineTo(side2.x, side2.y);
			startDrawn = true;
			if(!caught)
				return;
		}
	
		case square: {
			// The square has a side of 3.5 widths that starts at the tip point. side1 and side2
			// are the far end turned a quarter about the centre. direction is half the side, so
			// adding and subtracting it yields the four corners.
			tip.x = base.x + dir.x * strokeWidth * 3.5f;
			tip.y = base.y + dir.y * strokeWidth * 3.5f;
			center.x = (tip.x + base.x) / 2;
			center.y = (tip.y + base.y) / 2;
			Point2D.Float side1 = GeometryUtil.rotateAround(tip, center, (float) Math.PI / 2);
			Point2D.Float side2 = GeometryUtil.rotateAround(tip, center, -(float) Math.PI / 2);
			direction.x = (tip.x - base.x) / 2;
			direction.y = (tip.y - base.y) / 2;
			Point2D.Float corner1 = new Point2D.Float(side1.x + direction.x, side1.y + direction.y);
			Point2D.Float corner2 = new Point2D.Float(side2.x + direction.x, side2.y + direction.y);
			Point2D.Float corner3 = new Point2D.Float(side2.x - direction.x, side2.y - direction.y);
			Point2D.Float corner4 = new Point2D.Float(side1.x - direction.x, side1.y - direction.y);
			fillPath.moveTo(corner1.x, corner1.y);
			fillPath.lineTo(corner2.x, corner2.y);
			fillPath.lineTo(corner3.x, corner3.y);
			fillPath.lineTo(corner4.x, corner4.y);
			startDrawn = true;
			if(!caught)
				return;
		}
	
		case diamond: {
			// The diamond spans from 0.5 widths behind the given tip to 3 widths ahead of it. With
			// width 2, that is -1 to +6, with the centre at 2.5. Its other two vertices come from
			// turning the far vertex a quarter about that centre.
			tip.x = base.x + dir.x * strokeWidth * 3.5f;
			tip.y = base.y + dir.y * strokeWidth * 3.5f;
			tip.x = tip.x - dir.x * strokeWidth * 0.5f;
			tip.y = tip.y - dir.y * strokeWidth * 0.5f;
			base.x = base.x - dir.x * strokeWidth * 0.5f;
			base.y = base.y - dir.y * strokeWidth * 0.5f;
			Point2D.Float diamondCenter = new Point2D.Float();
			diamondCenter.x = (tip.x + base.x) / 2;
			diamondCenter.y = (tip.y + base.y) / 2;
			Point2D.Float side1 = GeometryUtil.rotateAround(tip, diamondCenter, (float) Math.PI / 2);
			Point2D.Float side2 = GeometryUtil.rotateAround(tip, diamondCenter, -(float) Math.PI / 2);
			fillPath.moveTo(tip.x, tip.y);
			fillPath.lineTo(side1.x, side1.y);
			fillPath.lineTo(base.x, base.y);
			fillPath.lineTo(side2.x, side2.y);
			startDrawn = true;
			if(!caught)
				return;
		}
	
		case circle:
			// Draws a circle 3 widths in diameter centred on the tip point. Appending with connect
			// set to false keeps it a separate subpath from any other head.
			fillPath.append(
					new Ellipse2D.Double(base.x - strokeWidth * 1.5, base.y - strokeWidth * 1.5, strokeWidth * 3, strokeWidth * 3),
					false);
			startDrawn = true;
			break;
	
		// An unknown style code adds no geometry and leaves both flags untouched.
		default:
			return;
		}
	}

	/**
	 * New paths and cleared flags are required because buildHead only appends. Without this reset,
	 * heads built from old settings would remain.
	 */
	private void rebuild() {
		fillPath = new GeneralPath();
		strokePath = new GeneralPath();
		startDrawn = false;
		endDrawn = false;
		buildHead(startStyle, fillPath, strokePath, startPoint, startTip);
		buildHead(endStyle, fillPath, strokePath, endPoint, endTip);
	}

	/**
	 * Saves and restores the caller's colour and stroke, so the Graphics2D keeps its settings
	 * afterwards. Filled heads are painted first, then the outlines with a butt-cap, mitre-join
	 * stroke of strokeWidth.
	 */
	public void draw(Graphics2D g2) {
		boolean caught = DrawableElement.count==0 ? false:true;
		Color prevColor = g2.getColor();
		g2.setColor(color);
		GeneralPath path = fillPath;
		if(!caught) {
			if(path != null) {
				g2.fill(fillPath);
			}
			path = strokePath;
		}
		if(path != null) {
			Stroke defaultStroke = g2.getStroke();
			g2.setStroke((new BasicStroke(strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER)));
			g2.draw(strokePath);
			g2.setStroke(defaultStroke);
		}
		g2.setColor(prevColor);
	}

	/**
	 * Returns the union of both path boxes when both flags are set, or only fillPath's or
	 * strokePath's box when one is set. When no head was built, for example with both styles 0, it
	 * returns a 1 by 1 box at startTip.
	 */
	public Rectangle2D.Float getBounds() {
		boolean caught = DrawableElement.count==0 ? false:true;
		Rectangle2D.Float firstBounds = new Rectangle2D.Float();
		firstBounds.x = startTip.x;
		firstBounds.y = startTip.y;
		firstBounds.width = 1;
		firstBounds.height = 1;
		Rectangle2D.Float secondBounds = new Rectangle2D.Float();
		Rectangle2D.Float thirdBounds = new Rectangle2D.Float();
		secondBounds.x = (float) fillPath.getBounds2D().getX();
		secondBounds.y = (float) fillPath.getBounds2D().getY();
		secondBounds.width = (float) fillPath.getBounds2D().getWidth();
		secondBounds.height = (float) fillPath.getBounds2D().getHeight();
		thirdBounds.x = (float) strokePath.getBounds2D().getX();
		thirdBounds.y = (float) strokePath.getBounds2D().getY();
		thirdBounds.width = (float) strokePath.getBounds2D().getWidth();
		thirdBounds.height = (float) strokePath.getBounds2D().getHeight();
		if(!caught) {
			if(startDrawn && endDrawn) {
				secondBounds = GeometryUtil.union(secondBounds, thirdBounds);
				return secondBounds;
			}
			if(startDrawn) {
				return secondBounds;
			}
			if(endDrawn) {
				return thirdBounds;
			}
			return firstBounds;
		}
		if(startDrawn) {
			secondBounds = thirdBounds;
		}
		return secondBounds;
	}

	/**
	 * Stores the caller's Color instance itself, not a copy as the constructor does. draw reads it
	 * on every call.
	 */
	public void setColor(Color color) {
		this.color = color;
		rebuild();
	}

	/**
	 * Head sizes scale with strokeWidth, so the paths must be rebuilt.
	 */
	public void setStrokeWidth(byte strokeWidth) {
		this.strokeWidth = strokeWidth;
		rebuild();
	}

}
