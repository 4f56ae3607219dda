import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class ShapeUtilsTest {

    // the handle of a shape turned by 30 degrees stands 20 away from the middle of its top side, turned with the shape
    @Test
    public void theHandleTurnsWithTheShape() {
        Path2D path = ShapeUtils.toPath(AffineTransform.getRotateInstance(Math.PI / 6)
                .createTransformedShape(new Rectangle2D.Double(0, 0, 100, 50)));
        Rectangle2D handle = ShapeUtils.rotatedHandle(path).getBounds2D();
        assertEquals(43.30 + 10, handle.getCenterX(), 0.01);
        assertEquals(25 - 17.32, handle.getCenterY(), 0.01);
    }

    // a stream that fails (here one already closed) ends the reading with its error
    @Test(timeout = 5000, expected = IOException.class)
    public void aFailingStreamEndsTheReading() throws Exception {
        InputStream closed = new BufferedInputStream(new ByteArrayInputStream(new byte[] { 'a' }));
        closed.close();
        ShapeUtils.readAll(closed);
    }

    // the unit codes are those of unitCode and appendUnit: 0 centimetre, 1 millimetre, 2 pixel, 3 inch;
    // 100 pixels at 100 dots an inch are an inch
    @Test
    public void pixelsInEachUnit() {
        assertEquals(2.54, ShapeUtils.convertUnit(100, 100, 0), 1e-9);
        assertEquals(25.4, ShapeUtils.convertUnit(100, 100, 1), 1e-9);
        assertEquals(100, ShapeUtils.convertUnit(100, 100, 2), 1e-9);
        assertEquals(1, ShapeUtils.convertUnit(100, 100, 3), 1e-9);
    }
}
