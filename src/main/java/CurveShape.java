/**
 * Marks a curve figure among the page drawings (see ShapeDrawing).
 */
public interface CurveShape extends ShapeDrawing {
}
