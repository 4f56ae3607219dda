/**
 * Marks a rectangle figure among the page drawings (see ShapeDrawing).
 */
public interface RectangleShape extends ShapeDrawing {
}
