import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;

import org.junit.Test;

public class BoundedShapeTest {

    // a copy keeps the parts that are not arcs, such as a rectangle
    @Test
    public void aCopyKeepsItsRectangleParts() {
        BoundedShape shape = new BoundedShape();
        PathPart part = new PathPart();
        part.setShape(new Rectangle(10, 20, 30, 40));
        shape.addItem(part);
        BoundedShape copy = (BoundedShape) shape.clone();
        assertEquals(new Rectangle(10, 20, 30, 40), copy.getItems().get(0).getShape().getBounds());
    }
}
