import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.Iterator;

public class ShapeTransforms {

	/**
	 * This method rotates a set of shapes
	 * @param rotatingShapes: shapes to rotate
	 * @param p_1: first point
	 * @param p_2: second point
	 */
	public static void rotateItems(ObservableItemList rotatingShapes, Point p_1, Point p_2) {
		boolean poppedUpTooltip = AbstractTool.dirty;
		Double angle = 0d;
		EditableShape shape = (EditableShape) rotatingShapes.getSelected();
		Point2D.Double rotateCenter = new Point2D.Double(shape.getPath().getBounds().getCenterX(),
				shape.getPath().getBounds().getCenterY());
		angle = ShapeUtils.angleBetween(rotateCenter, p_2, p_1);
		Iterator<?> s = rotatingShapes.getRemoved().iterator();
		if(poppedUpTooltip)
			PopupMenuBase.popupCount++;
		// when the flag is set, the first element is taken without checking hasNext
		for(boolean skipCheck = poppedUpTooltip; skipCheck || s.hasNext(); skipCheck = false) {
			EditableShape r_shape = (EditableShape) s.next();
			AffineTransform rotateTransform = AffineTransform.getRotateInstance(java.lang.Math.toRadians(angle),
							r_shape.getPath().getBounds().getCenterX(),
							r_shape.getPath().getBounds().getCenterY());
			r_shape.transform(rotateTransform);
		}
	}

	/**
	 * This method translates a set of shapes
	 * @param translatingShapes: shapes to translate
	 * @param p_1: first point
	 * @param p_2: second point
	 */
	public static void translateItems(ObservableItemList translatingShapes, Point p_1, Point p_2) {
		boolean poppedUpTooltip = AbstractTool.dirty;
		Double offsetX = p_2.getX() - p_1.getX();
		Double offsetY = p_2.getY() - p_1.getY();
		AffineTransform translateTransform = AffineTransform.getTranslateInstance(offsetX, offsetY);
		Iterator<?> s = translatingShapes.getRemoved().iterator();
		for(boolean skipCheck = poppedUpTooltip; skipCheck || s.hasNext(); skipCheck = false) {
			EditableShape t_shape = (EditableShape) s.next();
			t_shape.transform(translateTransform);
		}
		if(PopupMenuBase.popupCount!=0)
			AbstractTool.dirty = !poppedUpTooltip;
	}

	/**
	 * This method moves a set of shapes
	 * @param movingShapes: shapes to move
	 * @param p_1: first point
	 * @param p_2: second point
	 */
	public static void moveItems(ObservableItemList movingShapes, Point p_1, Point p_2) {
		boolean poppedUpTooltip = AbstractTool.dirty;
		Double offsetX = p_2.getX() - p_1.getX();
		Double offsetY = p_2.getY() - p_1.getY();
		Iterator<?> s = movingShapes.getRemoved().iterator();
		for(boolean skipCheck = poppedUpTooltip; skipCheck || s.hasNext(); skipCheck = false) {
			EditableShape r_shape = (EditableShape) s.next();
			r_shape.stretch(r_shape, offsetX, offsetY);
		}
	}
}
