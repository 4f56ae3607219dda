/*
 * Draws a polygon's points as a smooth curve by fitting natural cubic splines separately to the x
 * and y coordinates. computeSplines solves the tridiagonal system for the slope at each control
 * point with a forward sweep and back substitution. It then turns each interval into a
 * CubicPolynomial over t in 0..1. toPath and drawLabels sample every segment at evenly spaced t
 * values and join the rounded points with straight lines, giving a GeneralPath or an on-screen
 * polyline.
 */
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.geom.GeneralPath;

public class SplineCurve extends LabelPolygon {
    /**
     * Samples drawn per spline segment by drawLabels; 12 gives 12 line pieces between each pair of
     * control points.
     */
    int segmentCount = 12;

    /**
     * controlPoints must hold at least segmentCount + 1 values and segmentCount must be at least
     * 1; segmentCount 0 reads diag[-1] and throws ArrayIndexOutOfBoundsException.
     */
    public static CubicPolynomial[] computeSplines(int segmentCount, int[] controlPoints) {
        boolean flag = enabled;
        float[] diag = new float[segmentCount + 1];
        float[] rhs = new float[segmentCount + 1];
        float[] ctrl = new float[segmentCount + 1];

        diag[0] = 0.5F;
        int i;

        // Forward sweep to compute diagonals
        i = 1;
        if (!flag) {
            while (i < segmentCount) {
                // Interior rows are D[i-1] + 4 D[i] + D[i+1] = 3 (y[i+1] - y[i-1]); diag keeps the
                // reciprocal of each eliminated pivot, so diag[1] = 1 / (4 - 0.5), about 0.2857.
                diag[i] = 1.0F / (4.0F - diag[i - 1]);
                i++;
            }
        }

        // Base case for last point
        diag[segmentCount] = 1.0F / (2.0F - diag[segmentCount - 1]);
        // The first row is 2 D0 + D1 = 3 (y1 - y0), which is why it is scaled by diag[0] = 0.5.
        rhs[0] = (float) (3 * (controlPoints[1] - controlPoints[0])) * diag[0];

        i = 1;
        if (!flag) {
            while (i < segmentCount) {
                // Forward elimination of the right-hand side reuses the pivots computed above.
                rhs[i] = ((float) (3 * (controlPoints[i + 1] - controlPoints[i - 1])) - rhs[i - 1]) * diag[i];
                i++;
            }
        }

        // Base case for last RHS
        rhs[segmentCount] = ((float) (3 * (controlPoints[segmentCount] - controlPoints[segmentCount - 1])) - rhs[segmentCount - 1]) * diag[segmentCount];
        // Back substitution starts from the last slope, which has no later term to subtract.
        ctrl[segmentCount] = rhs[segmentCount];

        i = segmentCount - 1;
        if (!flag) {
            while (i >= 0) {
                // Each slope is its eliminated right-hand side minus its pivot times the next
                // slope, already known from the previous step.
                ctrl[i] = rhs[i] - diag[i] * ctrl[i + 1];
                i--;
            }
        }

        // Generate CubicPolynomial segments
        CubicPolynomial[] result = new CubicPolynomial[segmentCount];
        i = 0;
        if (!flag) {
            while (i < segmentCount) {
                int a = controlPoints[i];
                float b = ctrl[i];
                // These are the coefficients of a cubic a + b t + c t² + d t³ that runs from y[i]
                // to y[i+1] with end slopes D[i] and D[i+1]. For y 0 and 3 with both slopes 3, c =
                // 9 - 6 - 3 = 0 and d = -6 + 6 = 0, which gives a straight line.
                float c = (float) (3 * (controlPoints[i + 1] - controlPoints[i])) - 2.0F * ctrl[i] - ctrl[i + 1];
                float d = (float) (2 * (controlPoints[i] - controlPoints[i + 1])) + ctrl[i] + ctrl[i + 1];
                result[i] = new CubicPolynomial(a, b, c, d);
                i++;
            }
            if (PopupMenuBase.popupCount != 0)
                enabled = !flag;
        }

        return result;
    }

    /**
     * i is the number of samples per segment, and with i = 0 the path holds only its start point;
     * the polygon needs at least two points.
     */
    public static GeneralPath toPath(Polygon polygon, int i) {
        GeneralPath path = new GeneralPath();
        CubicPolynomial[] xs = computeSplines(polygon.npoints - 1, polygon.xpoints);
        CubicPolynomial[] ys = computeSplines(polygon.npoints - 1, polygon.ypoints);
        // The curve starts at t = 0 of the first segment, which is the first control point.
        int px = Math.round(xs[0].evaluate(0.0F));
        int py = Math.round(ys[0].evaluate(0.0F));
        path.moveTo(px, py);
        int j = 0;
        while (j < xs.length) {
            int k = 1;
            while (k <= i) {
                // t runs 1/i, 2/i, ... 1, so t = 0 is skipped for every segment; it would repeat
                // the previous segment's end point.
                float t = (float) k / (float) i;
                int x = Math.round(xs[j].evaluate(t));
                int y = Math.round(ys[j].evaluate(t));
                path.lineTo(x, y);
                k++;
            }
            j++;
        }
        return path;
    }

    /**
     * Draws the base labels, then, for two or more points, the spline through them as a polyline.
     */
    @Override
    public void drawLabels(Graphics g) {
        boolean flag = enabled;
        super.drawLabels(g);
        int count = points.npoints;
        int trim = 2;
        if (!flag) {
            // Fewer than two points cannot form a segment, so only the base labels are drawn.
            if (count < trim) {
                return;
            }
            count = points.npoints;
            trim = 1;
        }
        // With the flag unset, both calls use npoints - 1 segments, so the x and y arrays have the
        // same length.
        CubicPolynomial[] xs = computeSplines(count - trim, points.xpoints);
        CubicPolynomial[] ys = computeSplines(points.npoints - 1, points.ypoints);
        Polygon poly = new Polygon();
        int px = Math.round(xs[0].evaluate(0.0F));
        int py = Math.round(ys[0].evaluate(0.0F));
        poly.addPoint(px, py);
        int j = 0;
        while (j < xs.length) {
            int k = 1;
            while (k <= segmentCount) {
                float t = (float) k / (float) segmentCount;
                int x = Math.round(xs[j].evaluate(t));
                int y = Math.round(ys[j].evaluate(t));
                poly.addPoint(x, y);
                k++;
            }
            j++;
        }
        // drawPolyline leaves the curve open, so the last point is not joined back to the first.
        g.drawPolyline(poly.xpoints, poly.ypoints, poly.npoints);
    }
}
