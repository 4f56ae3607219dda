/**
 * Marks a polygon figure among the page drawings (see ShapeDrawing).
 */
public interface PolygonShape extends ShapeDrawing {
}
