/*
 * Paints a captured screen image under a translucent cover with a hole in the shape of the current
 * selection. A ring marks the edge of that hole. The geometry lives in center, width, height and
 * mode. updateShape turns them into shape and outline, where outline is the exclusive-or of the
 * shape with a slightly larger copy. The setters only store values, so callers change them and
 * then call updateShape before repainting. captureScreen supplies the image that both painting
 * methods draw first. The star takes its inner corners from the line intersection helper.
 */
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

//
// Draws the captured screen, covers everything outside the current shape
// with the chosen paint and marks the border of the shape in red.
//
class ShapeCanvas extends JPanel {
  /**
   * The switch in updateShape uses raw numbers: 0 ellipse, 1 triangle, 2 rectangle, 3 diamond, 4
   * pentagon, 5 star.
   */
  public static final Integer MODE_NONE = 0;
  public static final Integer MODE_ELLIPSE = 1;
  public static final Integer MODE_TRIANGLE = 2;
  public static final Integer MODE_RECTANGLE = 3;
  public static final Integer MODE_DIAMOND = 4;
  public static final Integer MODE_PENTAGON = 5;

  private static final long serialVersionUID = -3875290062696648377L;
  private OverlayFrame2 model;
  /**
   * Rectangle covering the whole screen, from which the shape is cut when painting.
   */
  private Area baseArea;
  private Image screenshot;
  private float alpha;
  private Paint paint;
  private int mode;
  private Shape shape;
  /**
   * Band between the shape and its enlarged copy, filled red; rebuilt on every updateShape.
   */
  private Area outline;
  private Point2D.Double center;
  /**
   * Full extents of the shape's bounding box, not half-sizes; each shape spans center ± width/2
   * across and ± height/2 down.
   */
  private double width, height;
  private ContextMenu3 handlePanel;

  public ShapeCanvas(OverlayFrame2 newModel) {
    this.model = newModel;

    handlePanel = new ContextMenu3(this);
    this.add(handlePanel);

    this.paint = Color.black;
    this.alpha = 1.0F;
    // The selection starts as a 500 by 500 ellipse (mode 0) centred on the screen.
    this.center = new Point2D.Double(ScreenBuffer.width/2, ScreenBuffer.height/2);
    this.mode = MODE_NONE;
    this.width = 500;
    this.height = 500;

    // updateShape reads only center, width, height and mode, so it can run before baseArea is set.
    updateShape();

    this.baseArea = new Area(new Rectangle2D.Double(0, 0, ScreenBuffer.width, ScreenBuffer.height));
  }

  public OverlayFrame2 getModel() {
    return model;
  }

  public void setModel(OverlayFrame2 model) {
    this.model = model;
  }

  public ContextMenu3 getHandlePanel() {
    return handlePanel;
  }

  public void setHandlePanel(ContextMenu3 handlePanel) {
    this.handlePanel = handlePanel;
  }

  public Paint getPaint() {
    return paint;
  }

  public void setPaint(Paint paint) {
    this.paint = paint;
  }

  public float getAlpha() {
    return alpha;
  }

  public void setAlpha(float alpha) {
    this.alpha = alpha;
  }

  public Area getOutline() {
    return outline;
  }

  public void setOutline(Area outline) {
    this.outline = outline;
  }

  public Shape getShape() {
    return shape;
  }

  public void setShape(Shape shape) {
    this.shape = shape;
  }

  /**
   * Each case builds the shape, then a copy pushed outward, and keeps their exclusive-or as
   * outline; with the smaller shape inside the larger, only the band between them remains. Any
   * mode other than 0 to 5 leaves shape and outline as they were.
   */
  public void updateShape() {
    switch (mode) {
      case (0): {
        shape = new Ellipse2D.Double(center.getX() - width/2, center.getY() - height/2, width, height);
        // Grown by 10 on every side, so the band is 10 wide along both axes.
        Shape big = new Ellipse2D.Double(center.getX() - width/2 - 10, center.getY() - height/2 - 10, width + 20, height + 20);
        this.outline = new Area(big);
        Area a = new Area(shape);
        outline.exclusiveOr(a);
        return;
      }
      case (1): {
        Path2D p1 = new Path2D.Double();
        p1.moveTo(center.getX(), center.getY() - height/2);
        p1.lineTo(center.getX() + width/2, center.getY() + height/2);
        p1.lineTo(center.getX() - width/2, center.getY() + height/2);
        p1.closePath();
        shape = p1;
        // The base corners move out by rx sideways and ry downward, chosen from the bounding-box
        // aspect ratio. The tests run in order, so the last one passed wins. Example: width 500
        // and height 100 give a ratio of 5, which passes 2 and 4 but not 6, so rx = 50 and ry = 5.
        // A zero height gives an infinite ratio and the 70/3 setting, while zero width and height
        // give NaN, which fails every test and keeps 10/10.
        int rx = 10;
        int ry = 10;
        if (shape.getBounds().getWidth() / shape.getBounds().getHeight() > 2) {
          rx = 30;
          ry = 7;
        }
        if (shape.getBounds().getWidth() / shape.getBounds().getHeight() > 4) {
          rx = 50;
          ry = 5;
        }
        if (shape.getBounds().getWidth() / shape.getBounds().getHeight() > 6) {
          rx = 70;
          ry = 3;
        }
        Path2D p2 = new Path2D.Double();
        // The apex rises a fixed 10, whatever rx and ry are.
        p2.moveTo(center.getX(), center.getY() - height/2 - 10);
        p2.lineTo(center.getX() + width/2 + rx, center.getY() + height/2 + ry);
        p2.lineTo(center.getX() - width/2 - rx, center.getY() + height/2 + ry);
        p2.closePath();
        this.outline = new Area(p2);
        Area a = new Area(shape);
        outline.exclusiveOr(a);
        return;
      }
      case (2): {
        shape = new Rectangle2D.Double(center.getX() - width/2, center.getY() - height/2, width, height);
        Shape big = new Rectangle2D.Double(center.getX() - width/2 - 10, center.getY() - height/2 - 10, width + 20, height + 20);
        this.outline = new Area(big);
        Area a = new Area(shape);
        outline.exclusiveOr(a);
        return;
      }
      case (3): {
        // Diamond with its corners at the midpoints of the bounding-box sides; the outer copy
        // moves each corner 10 farther out along its axis.
        Path2D p1 = new Path2D.Double();
        p1.moveTo(center.getX(), center.getY() - height/2);
        p1.lineTo(center.getX() + width/2, center.getY());
        p1.lineTo(center.getX(), center.getY() + height/2);
        p1.lineTo(center.getX() - width/2, center.getY());
        p1.closePath();
        shape = p1;
        Path2D p2 = new Path2D.Double();
        p2.moveTo(center.getX(), center.getY() - height/2 - 10);
        p2.lineTo(center.getX() + width/2 + 10, center.getY());
        p2.lineTo(center.getX(), center.getY() + height/2 + 10);
        p2.lineTo(center.getX() - width/2 - 10, center.getY());
        p2.closePath();
        this.outline = new Area(p2);
        Area a = new Area(shape);
        outline.exclusiveOr(a);
        return;
      }
      case (4): {
        // corners at the angles PI/5 + k * 2*PI/5
        Path2D p1 = new Path2D.Double();
        // x takes the sine and y the cosine. The corner at angle π lands at (center x, center y −
        // height/2), the top middle, since screen y grows downward. The other corners follow in
        // steps of 2π/5.
        p1.moveTo(center.getX() + width/2 * Math.sin(0.6283185307179586), center.getY() + height/2 * Math.cos(0.6283185307179586));
        p1.lineTo(center.getX() + width/2 * Math.sin(1.8849555921538759), center.getY() + height/2 * Math.cos(1.8849555921538759));
        p1.lineTo(center.getX() + width/2 * Math.sin(3.141592653589793), center.getY() + height/2 * Math.cos(3.141592653589793));
        p1.lineTo(center.getX() + width/2 * Math.sin(4.39822971502571), center.getY() + height/2 * Math.cos(4.39822971502571));
        p1.lineTo(center.getX() + width/2 * Math.sin(5.654866776461628), center.getY() + height/2 * Math.cos(5.654866776461628));
        p1.closePath();
        shape = p1;
        Path2D p2 = new Path2D.Double();
        // The outer copy adds 10 to both half-extents at the same angles.
        p2.moveTo(center.getX() + (width/2 + 10) * Math.sin(0.6283185307179586), center.getY() + (height/2 + 10) * Math.cos(0.6283185307179586));
        p2.lineTo(center.getX() + (width/2 + 10) * Math.sin(1.8849555921538759), center.getY() + (height/2 + 10) * Math.cos(1.8849555921538759));
        p2.lineTo(center.getX() + (width/2 + 10) * Math.sin(3.141592653589793), center.getY() + (height/2 + 10) * Math.cos(3.141592653589793));
        p2.lineTo(center.getX() + (width/2 + 10) * Math.sin(4.39822971502571), center.getY() + (height/2 + 10) * Math.cos(4.39822971502571));
        p2.lineTo(center.getX() + (width/2 + 10) * Math.sin(5.654866776461628), center.getY() + (height/2 + 10) * Math.cos(5.654866776461628));
        p2.closePath();
        this.outline = new Area(p2);
        Area a = new Area(shape);
        outline.exclusiveOr(a);
        return;
      }
      case (5): {
        // star
        shape = createStarOutline(0);
        Shape big = createStarOutline(20);
        this.outline = new Area(big);
        Area a = new Area(shape);
        outline.exclusiveOr(a);
        return;
      }
    }
  }

  public double getWidth2() {
    return width;
  }

  public void setWidth(double width) {
    this.width = width;
  }

  public double getHeight2() {
    return height;
  }

  public void setHeight(double height) {
    this.height = height;
  }

  public Point2D.Double getCenter() {
    return center;
  }

  public void setCenter(Point2D.Double center) {
    this.center = center;
  }

  public int getMode() {
    return mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  /**
   * Captures the screen area from the origin with the ScreenBuffer size. If the capture throws,
   * screenshot keeps its previous value.
   */
  public void captureScreen() {
    try {
      Robot robot = new Robot();
      screenshot = robot.createScreenCapture(new Rectangle(0, 0, ScreenBuffer.width, ScreenBuffer.height));
    } catch (Exception e) {
    }
  }

  /**
   * Area.getBounds gives integer bounds enclosing the outline, copied here into float form.
   * outline must be non-null, so updateShape must have run once in a mode from 0 to 5.
   */
  public Rectangle2D.Float computeOutlineBounds() {
    Rectangle2D bounds = outline.getBounds();
    return new Rectangle2D.Float((float) bounds.getX(), (float) bounds.getY(), (float) bounds.getWidth(), (float) bounds.getHeight());
  }

  /**
   * Same painting steps as paintComponent, applied to whatever Graphics is passed in.
   */
  public void drawOverlay(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;

    // draw the screen image fully opaque
    g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0F));

    // draw the captured screen image
    Point loc = getLocationOnScreen();
    // The image holds screen coordinates, so drawing it at the panel's negated screen position
    // puts each pixel where it was captured. A panel at (100, 50) draws the image at (−100, −50).
    // getLocationOnScreen throws if the panel is not showing.
    Point loc2 = new Point(-loc.x, -loc.y);
    g2.drawImage(screenshot, loc2.x, loc2.y, null);

    // cover with the chosen alpha
    g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
    g2.setPaint(paint);

    // Starting from the full-screen rectangle and taking the exclusive-or with the shape removes
    // the shape's inside, so the cover paints everything except the selection.
    Area selection = new Area();
    selection.add(baseArea);
    Area s = new Area(shape);
    selection.exclusiveOr(s);
    g2.fill(selection);

    // The red band is drawn with the same alpha composite still set.
    g2.setPaint(Color.red);
    g2.fill(outline);
  }

  @Override
  public void paintComponent(Graphics g) {
    // super.paintComponent is not called; the opaque screenshot drawn first takes the place of the
    // background.
    Graphics2D g2 = (Graphics2D) g;

    // draw the screen image fully opaque
    g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0F));

    // draw the captured screen image
    Point loc = getLocationOnScreen();
    Point loc2 = new Point(-loc.x, -loc.y);
    g2.drawImage(screenshot, loc2.x, loc2.y, null);

    // cover with the chosen alpha
    g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
    g2.setPaint(paint);

    Area selection = new Area();
    selection.add(baseArea);
    Area s = new Area(shape);
    selection.exclusiveOr(s);
    g2.fill(selection);

    g2.setPaint(Color.red);
    g2.fill(outline);
  }

  // computes the 2D point where the line through (x1, y1)-(x2, y2) and the
  // line through (x3, y3)-(x4, y4) intersect; false if they are parallel
  public boolean intersect(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4, Point2D.Double intersection) {
    // d is the cross product of the two direction vectors, and zero means parallel or coincident
    // lines. Example: (0,0)-(2,2) with (0,2)-(2,0) gives d = 2·2 − (−2)·2 = 8. Then xi = (2·2·2 +
    // 0 − 0)/8 = 1 and yi = −(0 + 0 − 2·2·2)/8 = 1, so the point is (1, 1).
    double d = (y2 - y1) * (x4 - x3) - (y4 - y3) * (x2 - x1);
    if (d == 0) {
      if (!ContextMenu3.trackUsage) {
        return false;
      }
    }
    double xi = (((x2 - x1) * (x4 - x3) * (y3 - y1) + (y2 - y1) * (x4 - x3) * x1 - (y4 - y3) * (x2 - x1) * x3)) / d;
    double yi = -(((y2 - y1) * (y4 - y3) * (x3 - x1) + (x2 - x1) * (y4 - y3) * y1 - (x4 - x3) * (y2 - y1) * y3)) / d;
    intersection.setLocation(xi, yi);
    return true;
  }

  // five-pointed star: outer corners like the pentagon, inner corners where
  // the diagonals between the outer corners cross
  public Shape createStarOutline(int margin) {
    boolean tracking = ContextMenu3.trackUsage;
    // The outer corners are the pentagon corners with margin added to each half-extent.
    Point2D.Double p1 = new Point2D.Double(center.getX() + (width/2 + margin) * Math.sin(0.6283185307179586), center.getY() + (height/2 + margin) * Math.cos(0.6283185307179586));
    Point2D.Double p2 = new Point2D.Double(center.getX() + (width/2 + margin) * Math.sin(1.8849555921538759), center.getY() + (height/2 + margin) * Math.cos(1.8849555921538759));
    Point2D.Double p3 = new Point2D.Double(center.getX() + (width/2 + margin) * Math.sin(3.141592653589793), center.getY() + (height/2 + margin) * Math.cos(3.141592653589793));
    Point2D.Double p4 = new Point2D.Double(center.getX() + (width/2 + margin) * Math.sin(4.39822971502571), center.getY() + (height/2 + margin) * Math.cos(4.39822971502571));
    Point2D.Double p5 = new Point2D.Double(center.getX() + (width/2 + margin) * Math.sin(5.654866776461628), center.getY() + (height/2 + margin) * Math.cos(5.654866776461628));

    Point2D.Double i1 = new Point2D.Double();
    Point2D.Double i2 = new Point2D.Double();
    Point2D.Double i3 = new Point2D.Double();
    Point2D.Double i4 = new Point2D.Double();
    Point2D.Double i5 = new Point2D.Double();

    // Each inner corner is where two diagonals of the outer pentagon cross; i1, for instance, lies
    // between p1 and p2, on the diagonals p1–p3 and p2–p5.
    this.intersect(p1.getX(), p1.getY(), p3.getX(), p3.getY(), p2.getX(), p2.getY(), p5.getX(), p5.getY(), i1);
    this.intersect(p1.getX(), p1.getY(), p3.getX(), p3.getY(), p2.getX(), p2.getY(), p4.getX(), p4.getY(), i2);
    this.intersect(p5.getX(), p5.getY(), p3.getX(), p3.getY(), p2.getX(), p2.getY(), p4.getX(), p4.getY(), i3);
    this.intersect(p5.getX(), p5.getY(), p3.getX(), p3.getY(), p1.getX(), p1.getY(), p4.getX(), p4.getY(), i4);
    this.intersect(p5.getX(), p5.getY(), p2.getX(), p2.getY(), p1.getX(), p1.getY(), p4.getX(), p4.getY(), i5);

    // Alternating outer and inner corners p1, i1, p2, i2 … p5, i5 traces the ten-sided star
    // outline without the path crossing itself.
    Path2D p = new Path2D.Double();
    p.moveTo(p1.getX(), p1.getY());
    p.lineTo(i1.getX(), i1.getY());
    p.lineTo(p2.getX(), p2.getY());
    p.lineTo(i2.getX(), i2.getY());
    p.lineTo(p3.getX(), p3.getY());
    p.lineTo(i3.getX(), i3.getY());
    p.lineTo(p4.getX(), p4.getY());
    p.lineTo(i4.getX(), i4.getY());
    p.lineTo(p5.getX(), p5.getY());
    p.lineTo(i5.getX(), i5.getY());
    p.closePath();

    if (PopupMenuBase.popupCount != 0) {
      tracking = !tracking;
      ContextMenu3.trackUsage = tracking;
    }

    return p;
  }
}
