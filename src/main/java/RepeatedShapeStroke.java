/*
 * Stroke that draws copies of one or more shapes along a path at a fixed spacing, cycling through
 * the shapes in order. The constructor centres each shape on the origin; createStrokedShape
 * flattens the path into straight segments, walks their lengths, and translates the next shape to
 * each mark point. The shared transform is overwritten with a new translation before every use.
 */
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;

public class RepeatedShapeStroke implements Stroke {
   private static final float defaultWidth = 1f;
   private Shape[] shapes;
   private float spacing;
   private boolean loop = true;
   private AffineTransform transform = new AffineTransform();
   public RepeatedShapeStroke(Shape shape, float spacing) {
      this(new Shape[] { shape }, spacing);
   }
   public RepeatedShapeStroke(Shape[] shapes, float spacing) {
      this.spacing = spacing;
      // shift each shape so the center is at x0, y0 so the center of the
      // shape is used as a mark point in the line.
      this.shapes = new Shape[shapes.length];
      // Centering on the bounds means each copy is placed with its middle exactly on the mark
      // point.
      for (int i = 0; i < this.shapes.length; i++) {
         Rectangle2D bounds = shapes[i].getBounds2D();
         transform.setToTranslation(-bounds.getCenterX(),
                                    -bounds.getCenterY());
         this.shapes[i] = transform.createTransformedShape(shapes[i]);
      }
   }

   public Shape createStrokedShape(Shape shape) {
      GeneralPath result = new GeneralPath();
      // The flatness of 1 turns curves into line segments no further than one unit from the true
      // curve, so only move, line and close segments reach the switch.
      PathIterator it = new FlatteningPathIterator(
         shape.getPathIterator(null), defaultWidth);
      float points[] = new float[6];
      float moveX = 0, moveY = 0;
      float lastX = 0, lastY = 0;
      float thisX = 0, thisY = 0;
      int type = 0;
      float next = 0;
      int currentShape = 0;
      int shapeCount = shapes.length;

      while (currentShape < shapeCount && !it.isDone()) {
         type = it.currentSegment(points);
         switch(type) {
            case PathIterator.SEG_MOVETO:
              moveX = lastX = points[0];
              moveY = lastY = points[1];
              result.moveTo(moveX, moveY);
              // Every new subpath starts with a shape at its first point.
              next = 0;
              break;

            case PathIterator.SEG_CLOSE:
              points[0] = moveX;
              points[1] = moveY;
              // Fall into....
           
            case PathIterator.SEG_LINETO:
              thisX = points[0];
              thisY = points[1];
              float dx = thisX-lastX;
              float dy = thisY-lastY;
              float distance = (float)Math.sqrt(dx*dx + dy*dy);
              if (distance >= next) {
                 float r = 1.0f/distance;
                 // For example, with spacing 10, next 0 and a segment of length 25, shapes go at
                 // 0, 10 and 20, and next ends at 30.
                 while (currentShape < shapeCount && distance >= next) {
                    float x = lastX + next*dx*r;
                    float y = lastY + next*dy*r;
                    transform.setToTranslation(x, y);
                    result.append(transform.createTransformedShape(
                       shapes[currentShape]), false);
                    next += spacing;
                    currentShape++;
                    // With loop set, the index wraps to 0, so the outer loop runs until the path
                    // ends rather than stopping after the last shape.
                    if (loop)
                       currentShape = currentShape % shapeCount;
                 }
              }
              // The leftover distance carries into the next segment: in the example above next
              // becomes 30 - 25 = 5.
              next = next - distance;
              lastX = thisX;
              lastY = thisY;
              break;
           
         }
      
         it.next();
      }
    
      return result;
   }
}
