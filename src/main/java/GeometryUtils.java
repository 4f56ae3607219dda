import java.awt.Point;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.LinkedList;

public class GeometryUtils {

  public static double solveOffset(double px, double dx, double dy, double cpx) {
    double b = cpx - (dx / dy) - px;

    return b;
  }

  /**
   * Smooths a GeneralPath using quadratic and cubic curves.
   * <p>
   * This method walks the segments of the input {@code path} and joins their points with quadratic curves, or with a
   * cubic curve where the following segment carries a second, non-zero point. The result is then passed through
   * {@code toQuadPath()}.
   *
   * @param path  The input path to be smoothed.
   * @param lastP The point the smoothed path starts from.
   */
  public static GeneralPath smoothPath(GeneralPath path, Point lastP) {
    GeneralPath result = new GeneralPath();
    result.moveTo(lastP.getX(), lastP.getY());
    float[] coords = new float[6];
    PathIterator pi = path.getPathIterator(null);

    boolean check = false;
    while (!pi.isDone()) {
      pi.currentSegment(coords);
      double d1x = coords[0];
      double d1y = coords[1];

      check = coords[2] != 0;
      boolean check2 = coords[3] != 0;
      check = check & check2;

      if (check) {
        result.quadTo(d1x, d1y, coords[2], coords[3]);
      } else {
        pi.next();
        if (!pi.isDone()) {
          pi.currentSegment(coords);
          double p1x = coords[0];
          double p1y = coords[1];

          check = coords[2] != 0;
          check2 = coords[3] != 0;
          check = check & check2;

          if (check) {
            result.curveTo(d1x, d1y, p1x, p1y, coords[2], coords[3]);
          } else {
            result.quadTo(d1x, d1y, p1x, p1y);
          }
        }
      }
      pi.next();
    }

    // rebuild the result from quadratic segments
    return toQuadPath(result);

  }

  /**
   * Collects the points from a given GeneralPath and returns them as a LinkedList of Point2D.Double objects.
   * <p>
   * This method iterates through each segment of the input {@code path} using a PathIterator, extracting coordinates
   * for different segment types (such as move, line, quadratic, and cubic). Depending on the segment type, it appends
   * one or more points to the linked list. Quadratic and cubic segments contribute both their control points and
   * destination points. Move and line segments contribute only the destination point.
   *
   * @param path The GeneralPath to extract coordinates from.
   * @return LinkedList<Point2D.Double> of all relevant points from the path.
   */
  public static LinkedList<Point2D.Double> collectPoints(GeneralPath path) {
    double[] coords = new double[6];
    LinkedList<Point2D.Double> points = new LinkedList<>();
    PathIterator pi = path.getPathIterator(null);

    if (!pi.isDone()) {
      int t = 0;
      while (!pi.isDone()) {
        t = pi.currentSegment(coords);
        if (t == PathIterator.SEG_MOVETO) {
          points.add(new Point2D.Double(coords[0], coords[1]));
        } else if (t == PathIterator.SEG_LINETO) {
          points.add(new Point2D.Double(coords[0], coords[1]));
        } else if (t == PathIterator.SEG_QUADTO) {
          points.add(new Point2D.Double(coords[0], coords[1]));
          points.add(new Point2D.Double(coords[2], coords[3]));
        } else if (t == PathIterator.SEG_CUBICTO) {
          points.add(new Point2D.Double(coords[0], coords[1]));
          points.add(new Point2D.Double(coords[2], coords[3]));
          points.add(new Point2D.Double(coords[4], coords[5]));
        }
        pi.next();
      }
    }
    return points;
  }

  /**
   * Rebuilds a GeneralPath from its points using quadratic Bezier curves.
   * <p>
   * This method collects all control and destination points from the input {@code path} and then builds a new path
   * that starts with a line through the first two points, continues with a quadratic curve through each following
   * pair of points, and ends with a line if a single point is left over.
   *
   * @param path The input GeneralPath to be converted.
   * @return A new GeneralPath composed of quadratic Bezier curves and line segments, or {@code path} itself if it has
   *         fewer than two points.
   */
  public static GeneralPath toQuadPath(GeneralPath path) {
    LinkedList<Point2D.Double> points = collectPoints(path);
    GeneralPath result = new GeneralPath();

    int i = 0;
    if ((points.size() < 2)) {
      // fewer than two points, nothing to convert
      return path;
    } else {
      // add first 2 points
      result.moveTo(points.get(0).getX(), points.get(0).getY());
      result.lineTo(points.get(1).getX(), points.get(1).getY());

      i = 2;
    }

    while (i < points.size()) {
      Point2D.Double pt = points.get(i);
      double pointX = pt.getX();
      double pointY = points.get(i).getY();

      if (i + 1 < points.size()) {
        // create quad;
        result.quadTo(pointX, pointY, points.get(i + 1).getX(), points.get(i + 1).getY());
      } else {
        // add a line to the end point.
        result.lineTo(pointX, pointY);
      }

      // move to next set of points
      i += 2;
    }
    return result;
  }

  /**
   * Replaces {@code p} with a polyline through its points and returns a new path of cubic curves through those
   * points, taken three at a time.
   */
  public static GeneralPath rebuildPath(GeneralPath p, Point lastPoint) {
    GeneralPath newGP = new GeneralPath();
    LinkedList<Point2D.Double> newPoints = collectPoints(p);

    p.reset();

    newGP.moveTo(newPoints.peekFirst().getX(), newPoints.peekFirst().getY());
    p.moveTo(newPoints.peekFirst().getX(), newPoints.peekFirst().getY());
    int i = 0;
    while (i < newPoints.size()) {
      Point2D.Double temp = newPoints.get(i);
      p.lineTo(temp.getX(), temp.getY());
      i++;
    }

    PathIterator pi = p.getPathIterator(null);

    float[] f = new float[6];

    while (!pi.isDone()) {
      pi.currentSegment(f);
      double x = f[0];
      double y = f[1];
      pi.next();
      if (!pi.isDone()) {
        pi.currentSegment(f);
        double x1 = f[0];
        double y1 = f[1];
        pi.next();
        if (!pi.isDone()) {
          pi.currentSegment(f);
          double x2 = f[0];
          double y2 = f[1];
          newGP.curveTo(x, y, x1, y1, x2, y2);
        }
      }
      pi.next();
    }

    return newGP;

  }

  /**
   * Creates an equilateral triangle 'arrow head' whose base is centered on p1 and whose tip points away from p2
   */
  public static Shape arrowHead(Point p1, Point p2, double size) {
    Point2D head = null; // the tip of the triangle
    Point2D f1 = null; // one corner of the base
    Point2D f2 = null; // the other corner of the base

    int q = quadrant(p1, p2);
    double m = (p2.getY() - p1.getY()) / (p2.getX() - p1.getX());

    if (q == 0) {
      if (p1.getY() >= p2.getY()) {
        head = new Point2D.Double(p1.getX(), p1.getY() + Math.sqrt(3) * size);
      } else {
        head = new Point2D.Double(p1.getX(), p1.getY() - Math.sqrt(3) * size);
      }
      f1 = new Point2D.Double(p1.getX() + size, p1.getY());
      f2 = new Point2D.Double(p1.getX() - size, p1.getY());
    } else if (q == 1) {
      double angle = Math.atan(-1 * m);
      f1 = new Point2D.Double(p1.getX() - size * Math.sin(angle), p1.getY() - size * Math.cos(angle));
      f2 = new Point2D.Double(p1.getX() + size * Math.sin(angle), p1.getY() + size * Math.cos(angle));
      head = new Point2D.Double(
          p1.getX() - Math.sqrt(3.0 * size * size / (m * m + 1.0)),
          p1.getY() - m * Math.sqrt(3.0 * size * size / (m * m + 1.0)));
    } else if (q == 2) {
      double angle = Math.atan(m);
      f1 = new Point2D.Double(p1.getX() - size * Math.sin(angle), p1.getY() + size * Math.cos(angle));
      f2 = new Point2D.Double(p1.getX() + size * Math.sin(angle), p1.getY() - size * Math.cos(angle));
      head = new Point2D.Double(
          p1.getX() + Math.sqrt(3.0 * size * size / (m * m + 1.0)),
          p1.getY() + m * Math.sqrt(3.0 * size * size / (m * m + 1.0)));
    } else if (q == 3) {
      double angle = Math.atan(-1 * m);
      f1 = new Point2D.Double(p1.getX() + size * Math.sin(angle), p1.getY() + size * Math.cos(angle));
      f2 = new Point2D.Double(p1.getX() - size * Math.sin(angle), p1.getY() - size * Math.cos(angle));
      head = new Point2D.Double(
          p1.getX() + Math.sqrt(3.0 * size * size / (m * m + 1.0)),
          p1.getY() + m * Math.sqrt(3.0 * size * size / (m * m + 1.0)));
    } else {
      double angle = Math.atan(m);
      f1 = new Point2D.Double(p1.getX() + size * Math.sin(angle), p1.getY() - size * Math.cos(angle));
      f2 = new Point2D.Double(p1.getX() - size * Math.sin(angle), p1.getY() + size * Math.cos(angle));
      head = new Point2D.Double(
          p1.getX() - Math.sqrt(3.0 * size * size / (m * m + 1.0)),
          p1.getY() - m * Math.sqrt(3.0 * size * size / (m * m + 1.0)));
    }

    int[] xs = { (int) head.getX(), (int) f1.getX(), (int) f2.getX() };
    int[] ys = { (int) head.getY(), (int) f1.getY(), (int) f2.getY() };
    return new Polygon(xs, ys, 3);

  }

  /**
   * Returns 0 when both points share an x coordinate, otherwise 1 to 4 depending on where p1 lies relative to p2.
   */
  public static int quadrant(Point p1, Point p2) {
    if (p1.getX() == p2.getX())
      return 0;
    if (p1.getX() < p2.getX() && p1.getY() >= p2.getY())
      return 1;
    if (p1.getX() > p2.getX() && p1.getY() >= p2.getY())
      return 2;
    if (p1.getX() > p2.getX() && p1.getY() <= p2.getY())
      return 3;
    return 4;
  }
}
