/**
 * Marks an ellipse figure among the page drawings (see ShapeDrawing).
 */
public interface EllipseShape extends ShapeDrawing {
}
