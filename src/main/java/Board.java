import java.awt.Graphics;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

public class Board extends Drawable {
	private static final long serialVersionUID = 6346626355232973312L;

	/**
	 * Removes the last {@link DrawableElement} from the Drawable
	 */
	public void removeLast() {
		removeAt(size() - 1);
	}

	/**
	 * Returns whether the points of this Drawable satisfy the rule selected by
	 * index. For 1, up to three points always pass, and four or five points
	 * pass when the distance along points 2 to 4 is below 1.5. Otherwise at
	 * most one point passes, and two points pass when they coincide.
	 * 
	 * @param index
	 *            selects the rule that is checked
	 * @return true if ordered properly, false otherwise
	 */
	public boolean isInOrder(byte index) {
		if (index == 1) {
			if (size() <= 3)
				return true;
			if (size() == 4) {
				return GeometryUtil.distance(pointAt(2), pointAt(3)) < 1.5;
			} else if (size() == 5) {
				return GeometryUtil.distance(pointAt(2), pointAt(3))
						+ GeometryUtil.distance(pointAt(3), pointAt(4)) < 1.5;
			}
			return false;
		}
		if (size() <= 1)
			return true;
		if (size() == 2) {
			if (pointAt(0).x == pointAt(1).x) {
				if (pointAt(0).y == pointAt(1).y)
					return true;
			}
		}
		
		return false;

	}

	/**
	 * Always returns null for a Board.
	 * @param r The Rectangle used to find the cells
	 * @return null
	 */
	public ArrayList<DrawableElement> cellsInRect(Rectangle2D.Float r) {
		return null;
	}

	/**
	 * Always returns null for a Board.
	 * @param ellipse The ellipse shape to use to find the cells
	 * @return null
	 */
	public ArrayList<DrawableElement> cellsInEllipse(Ellipse2D.Float ellipse) {
		return null;
	}

	/**
	 * Always returns null for a Board.
	 * @param poly The Polygon shape to use to find the cells
	 * @return null
	 */
	public ArrayList<DrawableElement> cellsInPolygon(
			ArrayList<Point2D.Float> poly) {
		return null;
	}

	/**
	 * Always returns null for a Board.
	 */
	@Override
	public Rectangle2D.Float cellBounds(byte index) {
		return null;
	}

	/**
	 * Returns a RotatedRectBounds built from the bounds of index 0.
	 */
	@Override
	public RotatedRectBounds createMarker() {
		return new RotatedRectBounds(cellBounds((byte) 0), 0.0F);
	}

	/**
	 * Does nothing for a Board.
	 * @param loc The Point to use when finding the DrawableElement
	 */
	public void selectAt(Point2D.Float loc) {
	}

	/**
	 * Draws nothing for a Board.
	 */
	public void paintAt(Graphics g, Point2D.Float p) {
	}

	/**
	 * Draws nothing for a Board.
	 */
	public void paintIndex(Graphics g, int index) {
	}

	/**
	 * Draws nothing for a Board.
	 */
	public void paintCell(Graphics g, int index, boolean checkLast) {

	}

	/**
	 * Draws nothing for a Board.
	 */
	public void paintSelectionAt(Graphics g, Point2D.Float p) {
	}

}
