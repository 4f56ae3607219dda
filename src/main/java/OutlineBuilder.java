/*
 * Turns a freehand stroke into a simpler shape when its path looks like a line, ellipse, rectangle
 * or curve. The constructor copies the stroke's style and points out of the drawing's element;
 * recognize then runs analyzeSegments, which collects turning points by measuring direction
 * changes between segments, and classifyShape, which picks a mode from how many turning points
 * were found. The mode selects one create method that builds a new Drawing from the copied style
 * and points, or the original drawing comes back unchanged. The point lists only grow, so a second
 * recognize call would append to them again and classify on inflated counts.
 */
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.ArrayList;

public class OutlineBuilder {
   
   /**
    * Text passed to the line, ellipse and rectangle element constructors, computed once by the
    * static initializer at the end of the class.
    */
   private static final String label;
   
   private Drawing result;
   private  byte joinType;
   private  Color color;
   private byte width;
   private  byte opacity;
   /**
    * Shape code set by classifyShape: 0 keeps the original, 1 line, 2 ellipse, 3 rectangle, 4
    * curve; it stays 0 when no test matches.
    */
   private byte mode = 0;
   private ArrayList<Point2D.Float> points;
   /**
    * Corners, edge points and mid points hold points where the direction turns by at least π/4,
    * π/14 and π/16 respectively, so every corner is also an edge point and every edge point is
    * also a mid point; all three start with the first stroke point.
    */
   private ArrayList<Point2D.Float> corners;
   private ArrayList<Point2D.Float> edgePoints;
   private ArrayList<Point2D.Float> midPoints;
   private ArrayList<Float> segmentLengths;
   public OutlineBuilder(Drawing drawing) {
      result = drawing;
      points = new ArrayList<Point2D.Float>();
      corners = new ArrayList<Point2D.Float>();
      edgePoints = new ArrayList<Point2D.Float>();
      midPoints = new ArrayList<Point2D.Float>();
      segmentLengths = new ArrayList<Float>();
      // The cast expects the drawing's element to be a ColorSpaceRgb; any other element type
      // throws ClassCastException here.
      ColorSpaceRgb colorSpace = (ColorSpaceRgb)drawing.getElement(false);
      joinType = colorSpace.getJoinType();
      color = colorSpace.getColor();
      width = colorSpace.getWidth();
      opacity = (byte) colorSpace.getOpacity();
      for (int i = 0; i < colorSpace.getPointCount(); i++)
       points.add(new Point2D.Float(colorSpace.getPoint(i).x, colorSpace.getPoint(i).y));
   }
   /**
    * analyzeSegments must run before classifyShape, because the classification reads only the
    * sizes of the lists it fills.
    */
   public Drawing recognize() {
      analyzeSegments();
      classifyShape();
      switch (mode) {
         case 4: // curve
            return createCurve();
         case 3: // rectangle
            return createRectangle();
         case 2: // ellipse
            return createEllipse();
         case 1: // line
            return createLine();
         case 0: // not recognized, keep the original
            return result;
         default:
            return null;
      }
   }
   private void analyzeSegments() {
      // Requires at least one point: with an empty list this get throws IndexOutOfBoundsException.
      corners.add(new Point2D.Float(points.get(0).x, points.get(0).y));
      edgePoints.add(new Point2D.Float(points.get(0).x, points.get(0).y));
      midPoints.add(new Point2D.Float(points.get(0).x, points.get(0).y));
      Point2D.Float prevPoint = points.get(0);
      float prevSegmentAngle = 0;
      boolean started = false;
      // The loop goes one step past the last index so that the final pass handles the closing
      // segment from the last accepted point back to the first point.
      for (int i = 1; i <= points.size(); i++) {
         Point2D.Float currentPoint;
         float segmentLength;
         if (i < points.size()) {
            currentPoint = points.get(i);
            segmentLength = (float)GeometryUtil.distance(prevPoint, currentPoint);
         }
         else {
            // closing segment back to the first point
            currentPoint = points.get(0);
            segmentLength = (float)GeometryUtil.distance(prevPoint, currentPoint);
            // A closing gap over 13 adds the first point again to all three lists, which raises
            // each count by one; a short gap only records its length.
            if (segmentLength > 13) {
               corners.add(new Point2D.Float(currentPoint.x, currentPoint.y));
               edgePoints.add(new Point2D.Float(currentPoint.x, currentPoint.y));
               midPoints.add(new Point2D.Float(currentPoint.x, currentPoint.y));
               float lastSegmentLength = (float)GeometryUtil.distance(corners.get(0), currentPoint);
               segmentLengths.add(lastSegmentLength);
            }
            else {
               segmentLengths.add(segmentLength);
            }
            break;
         }
         // segments of 13 or less are skipped
         if (segmentLength > 13) {
            if (started) {
               float segmentAngle = (float)Math.atan2(currentPoint.y - prevPoint.y, currentPoint.x - prevPoint.x);
               // Angles are compared with the previous accepted segment; a turn of 0.3 rad passes
               // π/14 (about 0.224) and π/16 (about 0.196) but not π/4 (about 0.785), so it
               // becomes an edge point and a mid point but not a corner.
               if (Math.abs(segmentAngle - prevSegmentAngle) >= Math.PI / 4) 
                  corners.add(new Point2D.Float(currentPoint.x, currentPoint.y));
               if (Math.abs(segmentAngle - prevSegmentAngle) >= Math.PI / 14)
                  edgePoints.add(new Point2D.Float(currentPoint.x, currentPoint.y));
               if (Math.abs(segmentAngle - prevSegmentAngle) >= Math.PI / 16)
                  midPoints.add(new Point2D.Float(currentPoint.x, currentPoint.y));
               prevSegmentAngle = segmentAngle;
            }
            else {
               // The first accepted segment only sets the reference direction and can never be a
               // turning point.
               prevSegmentAngle = (float)Math.atan2(currentPoint.y - prevPoint.y, currentPoint.x - prevPoint.x);
               started = true;
            }
            segmentLength = (float)GeometryUtil.distance(prevPoint, currentPoint);
            segmentLengths.add(segmentLength);
            prevPoint = currentPoint;
         }
      }
   }
   /**
    * The tests run in order and overlap, so the first match wins: four corners with six edge
    * points and six mid points pass the curve test before the rectangle test is reached.
    */
   private void classifyShape()  {
      int cornersSize = corners.size();
      int edgePointsSize = edgePoints.size();
      int midPointsSize = midPoints.size();
      
      // A line has exactly two corners, the seeded first point plus one more, and hardly any
      // gentle turns.
      if (cornersSize == 2 && edgePointsSize <= 2 && midPointsSize <= 3)
         mode = 1;
      else if ((cornersSize == 2 || cornersSize == 4 || cornersSize == 1 || cornersSize == 3) && (edgePointsSize >= 11 && midPointsSize <= 20) && (midPointsSize >= 11 && midPointsSize <= 20))
         mode = 2;
      else if ((cornersSize == 3 || cornersSize == 4) && (edgePointsSize >= 4 && edgePointsSize <= 10) &&  (midPointsSize >= 4 && midPointsSize <= 10))
         mode = 4;
      else if ((cornersSize == 4 || cornersSize == 5) && (edgePointsSize >= 5 && edgePointsSize <= 8) && edgePointsSize == midPointsSize)
         mode = 3;
   }
   /**
    * Keeps only the first and last raw points, ignoring everything in between.
    */
   private Drawing createLine() {
      ButtonView drawable = new ButtonView(color, joinType, width, opacity, label, (byte) 0, false, (byte) 0);
      drawable.addPoint(points.get(0));
      drawable.addPoint(points.get(points.size()-1));
      Drawing drawing = new Drawing(drawable);
      return drawing;
   }
   private Drawing createEllipse() {
      GeneralPath polygon = new GeneralPath();
      Point2D.Float topLeft = new Point2D.Float();
      Point2D.Float bottomRight = new Point2D.Float();
      polygon.moveTo(points.get(0).x, points.get(0).y);
      for (int i = 0; i < points.size(); i++)
         polygon.lineTo(points.get(i).x, points.get(i).y);
      // getBounds returns the integer rectangle that encloses the polygon through all points, and
      // its two opposite corners define the ellipse.
      Rectangle boundingRect = polygon.getBounds();
      topLeft.x = boundingRect.x;
      topLeft.y = boundingRect.y;
      bottomRight.x = boundingRect.x + boundingRect.width;
      bottomRight.y = boundingRect.y + boundingRect.height;
      ColorSpaceXyz drawable = new ColorSpaceXyz(color, joinType, (byte) 2, false, (byte) 0, label, (byte) 0, false);
      drawable.addPoint(topLeft);
      drawable.addPoint(bottomRight);
      Drawing drawing = new Drawing(drawable);
      drawing.normalize();
      return drawing;
   }
   /**
    * Uses corners 0, 2 and 3 as top-left, opposite and bottom-left; mode 3 guarantees at least
    * four corners.
    */
   private Drawing createRectangle() {
      Point2D.Float topLeft = new Point2D.Float();
      Point2D.Float bottomRight = new Point2D.Float();
      Point2D.Float bottomLeft = new Point2D.Float();
      float rotationAngle = 0;
      topLeft.x = corners.get(0).x;
      topLeft.y = corners.get(0).y;
      bottomRight.x = corners.get(2).x;
      bottomRight.y = corners.get(2).y;
      bottomLeft.x = corners.get(3).x;
      bottomLeft.y = corners.get(3).y;

      // The rotation is the direction from top-left to bottom-left; for example bottom-left (0,10)
      // from (0,0) gives atan2(10,0) = π/2.
      rotationAngle = (float)Math.atan2(bottomLeft.y - topLeft.y, bottomLeft.x - topLeft.x);
      // Rotating the opposite corner back by the angle lets the two points describe an unrotated
      // box, and setRotation below applies the angle to the result.
      bottomRight = GeometryUtil.rotateAround(bottomRight, topLeft, -rotationAngle);

      ColorSpaceXyz drawable = new ColorSpaceXyz(color, joinType, (byte) 1, false, (byte) 0, label, (byte) 0, false);
      drawable.addPoint(topLeft);
      drawable.addPoint(bottomRight);
      Drawing drawing = new Drawing(drawable);
      drawing.normalize();
      drawing.setRotation(rotationAngle);
      return drawing;
   }
   private Drawing createCurve() {
      Point2D.Float p1 = new Point2D.Float(corners.get(0).x, corners.get(0).y);
      Point2D.Float p2 = new Point2D.Float(corners.get(1).x, corners.get(1).y);
      Point2D.Float clp = new Point2D.Float();
      // With four corners the control point is the midpoint of the last two, e.g. (10,0) and
      // (20,4) give (15,2); otherwise corner 2 is used directly.
      if (corners.size() == 4) {
         clp.x = (corners.get(2).x + corners.get(3).x)/2;
         clp.y = (corners.get(2).y + corners.get(3).y)/2;
      }
      else
         clp = new Point2D.Float(corners.get(2).x, corners.get(2).y);

      ColorSpaceLab drawable = new ColorSpaceLab(color, joinType, (byte) 0);
      drawable.addPoint(p1);
      drawable.addPoint(p2);
      drawable.addPoint(clp);
      drawable.setSmooth(true);
      Drawing drawing = new Drawing(drawable);
      drawing.normalize();
      return drawing;
   }
   static {
      // Each character is XORed with a key that repeats every five positions, and the interned
      // result becomes label.
      char[] deobfuscated = "".toCharArray();
      for (int i = 0; i < deobfuscated.length; i++) {
         int mod = i % 5;
         deobfuscated[i] ^= (mod == 0 ? 40 : mod == 1 ? 124 : mod == 2 ? 51 : mod == 3 ? 25 : 35);
      }
      label = new String(deobfuscated).intern();
   }
}
