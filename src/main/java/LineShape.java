/**
 * Marks a line figure among the page drawings (see ShapeDrawing).
 */
public interface LineShape extends ShapeDrawing {
}
