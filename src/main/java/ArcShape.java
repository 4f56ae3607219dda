/**
 * Marks an arc figure among the page drawings (see ShapeDrawing).
 */
public interface ArcShape extends ShapeDrawing {
}
