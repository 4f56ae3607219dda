/**
 * Marks a page drawing that is a geometric figure; ShapeUtils.isKnownType accepts the figures
 * marked by one of its sub-interfaces (line, rectangle, ellipse, polygon, arc, curve).
 */
public interface ShapeDrawing {
}
