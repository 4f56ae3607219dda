/*
 * Models one bar of a 3D bar chart as three four-cornered faces (front, top and side), and places,
 * draws, hit-tests, recolors and saves it. `layout` writes every corner in place from a base
 * point, a width and the bar's `height`. `draw`, `hitTest` and `recolorIfHit` then read those
 * corners. `write` and `read` move the same fields through a `RandomAccessFile` in one fixed
 * order, so a change to either must be made to both. Each method reads the shared
 * `DrawableElement.count` into a local `flag`; the behaviour described here is the path taken when
 * that count is zero.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

class Bar3D
implements Cloneable {
    /**
     * Front face corners in screen coordinates with y growing downward: 0 top-left, 1 bottom-left,
     * 2 bottom-right, 3 top-right.
     */
    public ArrayList<Point2D.Float> frontPoints;
    /**
     * Top face corners: 0 back-left, 1 and 2 equal to front corners 0 and 3, and 3 back-right.
     */
    public ArrayList<Point2D.Float> topPoints;
    /**
     * Side face corners: 0 and 1 equal to front corners 3 and 2, 2 back-bottom and 3 back-top
     * (equal to top corner 3).
     */
    public ArrayList<Point2D.Float> sidePoints;
    public Color color;
    public String label;
    public float value;
    /**
     * Pixel height of the front face; `layout` reads it but never computes it.
     */
    public float height;
    /**
     * Set by callers and cleared by `draw` after one white-outlined paint.
     */
    public boolean highlighted = false;
    /**
     * True draws and hit-tests all three faces; false uses only the front face.
     */
    public boolean shaded;

    /**
     * Leaves the point lists null, so `read` must run before `layout`, `draw` or any hit test.
     */
    public Bar3D() {
    }

    public Bar3D(float value, Color color, String label) {
        int flag = DrawableElement.count;
        this.value = value;
        this.color = color;
        this.label = label;
        // `layout` only mutates existing points through `get(0..3)`, so each list must already
        // hold four entries.
        this.frontPoints = new ArrayList();
        this.topPoints = new ArrayList();
        this.sidePoints = new ArrayList();
        int n = 0;
        while (true) {
            if (n >= 4) {
                if (flag == 0) break;
            } else {
                this.frontPoints.add(new Point2D.Float(0.0f, 0.0f));
                this.topPoints.add(new Point2D.Float(0.0f, 0.0f));
                this.sidePoints.add(new Point2D.Float(0.0f, 0.0f));
            }
            ++n;
        }
    }

    @Override
    public Object clone() {
        int flag = DrawableElement.count;
        try {
            // `super.clone` copies the scalars (`value`, `height`, `highlighted`, `shaded`); the
            // reference fields are replaced below so the copy shares no mutable state with this
            // bar.
            Bar3D bar3D = (Bar3D)super.clone();
            int n = 0;
            bar3D.color = new Color(this.color.getRed(), this.color.getGreen(), this.color.getBlue(), this.color.getAlpha());
            // A null label becomes an empty string in the copy, so `write` on the clone can still
            // call `writeUTF`.
            if (flag == 0 && this.label == null) {
                bar3D.label = new String();
            } else {
                Bar3D target = flag == 0 ? bar3D : this;
                target.label = new String(this.label);
            }
            // Fresh `Point2D.Float` objects keep a later `layout` on the clone from moving this
            // bar's corners.
            bar3D.frontPoints = new ArrayList<Point2D.Float>();
            while (true) {
                if (n >= this.frontPoints.size()) {
                    if (flag == 0) break;
                } else {
                    bar3D.frontPoints.add(new Point2D.Float(this.frontPoints.get(n).x, this.frontPoints.get(n).y));
                }
                ++n;
            }
            bar3D.topPoints = new ArrayList<Point2D.Float>();
            n = 0;
            while (n < this.topPoints.size()) {
                bar3D.topPoints.add(new Point2D.Float(this.topPoints.get(n).x, this.topPoints.get(n).y));
                ++n;
            }
            bar3D.sidePoints = new ArrayList<Point2D.Float>();
            n = 0;
            while (n < this.sidePoints.size()) {
                bar3D.sidePoints.add(new Point2D.Float(this.sidePoints.get(n).x, this.sidePoints.get(n).y));
                ++n;
            }
            return bar3D;
        }
        catch (CloneNotSupportedException exception) {
            // Not reached in practice because the class implements `Cloneable`; the method would
            // then return null.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Record layout: float value, four ints R, G, B, A, the label as modified UTF-8 (which needs a
     * non-null label), float height, then four rounds of six floats, one round per corner index,
     * giving front x,y, top x,y and side x,y.
     */
    public void write(RandomAccessFile raf) throws IOException {
        int flag = DrawableElement.count;
        try {
            raf.writeFloat(this.value);
            raf.writeInt(this.color.getRed());
            raf.writeInt(this.color.getGreen());
            raf.writeInt(this.color.getBlue());
            raf.writeInt(this.color.getAlpha());
            raf.writeUTF(this.label);
            raf.writeFloat(this.height);
            int n = 0;
            while (true) {
                if (n >= 4) {
                    if (flag == 0) break;
                } else {
                    raf.writeFloat(this.frontPoints.get(n).x);
                    raf.writeFloat(this.frontPoints.get(n).y);
                    raf.writeFloat(this.topPoints.get(n).x);
                    raf.writeFloat(this.topPoints.get(n).y);
                    raf.writeFloat(this.sidePoints.get(n).x);
                    raf.writeFloat(this.sidePoints.get(n).y);
                }
                ++n;
            }
            return;
        }
        catch (IOException exception) {
            // The stack trace is printed before rethrowing, so the caller still sees the failure.
            exception.printStackTrace();
            throw exception;
        }
    }

    public void read(RandomAccessFile raf, float factor) throws IOException {
        int flag = DrawableElement.count;
        try {
            this.value = raf.readFloat();
            // Java evaluates arguments left to right, so the four ints are taken as red, green,
            // blue and alpha, matching `write`.
            Color color = new Color(raf.readInt(), raf.readInt(), raf.readInt(), raf.readInt());
            this.color = color;
            this.label = raf.readUTF();
            this.height = raf.readFloat();
            // New lists replace the old ones, so points handed out earlier are no longer part of
            // the bar.
            this.frontPoints = new ArrayList();
            this.topPoints = new ArrayList();
            this.sidePoints = new ArrayList();
            int n = 0;
            while (true) {
                if (n >= 4) {
                    if (flag == 0) break;
                } else {
                    // Each round reads corner n of front, top and side in the same interleaved
                    // order that `write` uses.
                    this.frontPoints.add(new Point2D.Float(raf.readFloat(), raf.readFloat()));
                    this.topPoints.add(new Point2D.Float(raf.readFloat(), raf.readFloat()));
                    this.sidePoints.add(new Point2D.Float(raf.readFloat(), raf.readFloat()));
                }
                ++n;
            }
            return;
        }
        catch (IOException exception) {
            exception.printStackTrace();
            throw exception;
        }
    }

    public void draw(Graphics2D graphics2D) {
        int red;
        int green;
        int blue;
        int alpha;
        int flag = DrawableElement.count;
        Path2D.Float outline = new Path2D.Float();
        Stroke stroke = graphics2D.getStroke();
        // Round caps and round joins at width 1.5; the caller's stroke is saved above and restored
        // before every return.
        graphics2D.setStroke(new BasicStroke(1.5f, 1, 1));
        if (flag == 0 && this.highlighted) {
            // a highlighted bar gets a white outline once
            red = Color.white.getRed();
            green = Color.white.getGreen();
            blue = Color.white.getBlue();
            // Alpha stays the bar's own, so a translucent bar keeps a translucent outline.
            alpha = this.color.getAlpha();
            this.highlighted = false;
        } else {
            red = flag == 0 ? this.color.getRed() : (this.highlighted ? 1 : 0);
            green = this.color.getGreen();
            blue = this.color.getBlue();
            alpha = this.color.getAlpha();
            if (flag != 0) {
                blue = Math.min(red, 225);
            } else if (red >= 225 && green >= 225 && blue >= 225) {
                // very light bars get a darker outline, all others a lighter one
                red -= 30;
                green -= 30;
                blue -= 30;
            } else {
                // Example: (100, 200, 250) becomes (130, 230, 255); the cap keeps each channel
                // within 0 to 255 for `Color`.
                red = Math.min(255, red + 30);
                green = Math.min(255, green + 30);
                blue = Math.min(255, blue + 30);
            }
        }
        Color outlineColor = new Color(red, green, blue, alpha);
        if (flag == 0) {
            if (this.shaded) {
                // Silhouette of the whole box, from top corner 0 through the front's top-left,
                // bottom-left and bottom-right to the side's back-bottom and back-top. Filling it
                // paints all three faces in the body colour in one pass.
                Path2D.Float shadowPathShape = new Path2D.Float();
                shadowPathShape.moveTo(this.topPoints.get(0).x, this.topPoints.get(0).y);
                shadowPathShape.lineTo(this.frontPoints.get(0).x, this.frontPoints.get(0).y);
                shadowPathShape.lineTo(this.frontPoints.get(1).x, this.frontPoints.get(1).y);
                shadowPathShape.lineTo(this.frontPoints.get(2).x, this.frontPoints.get(2).y);
                shadowPathShape.lineTo(this.sidePoints.get(2).x, this.sidePoints.get(2).y);
                shadowPathShape.lineTo(this.sidePoints.get(3).x, this.sidePoints.get(3).y);
                shadowPathShape.lineTo(this.topPoints.get(0).x, this.topPoints.get(0).y);
                Color previousColor = graphics2D.getColor();
                graphics2D.setColor(this.color);
                graphics2D.fill(shadowPathShape);
                // Three closed subpaths, one per face, are stroked so the face edges appear over
                // the filled silhouette.
                outline.moveTo(this.frontPoints.get(0).x, this.frontPoints.get(0).y);
                outline.lineTo(this.frontPoints.get(1).x, this.frontPoints.get(1).y);
                outline.lineTo(this.frontPoints.get(2).x, this.frontPoints.get(2).y);
                outline.lineTo(this.frontPoints.get(3).x, this.frontPoints.get(3).y);
                outline.lineTo(this.frontPoints.get(0).x, this.frontPoints.get(0).y);
                outline.moveTo(this.topPoints.get(0).x, this.topPoints.get(0).y);
                outline.lineTo(this.topPoints.get(1).x, this.topPoints.get(1).y);
                outline.lineTo(this.topPoints.get(2).x, this.topPoints.get(2).y);
                outline.lineTo(this.topPoints.get(3).x, this.topPoints.get(3).y);
                outline.lineTo(this.topPoints.get(0).x, this.topPoints.get(0).y);
                outline.moveTo(this.sidePoints.get(0).x, this.sidePoints.get(0).y);
                outline.lineTo(this.sidePoints.get(1).x, this.sidePoints.get(1).y);
                outline.lineTo(this.sidePoints.get(2).x, this.sidePoints.get(2).y);
                outline.lineTo(this.sidePoints.get(3).x, this.sidePoints.get(3).y);
                outline.lineTo(this.sidePoints.get(0).x, this.sidePoints.get(0).y);
                graphics2D.setColor(outlineColor);
                graphics2D.draw(outline);
                graphics2D.setColor(previousColor);
                graphics2D.setStroke(stroke);
                return;
            }
            // Unshaded bars are painted as the front rectangle alone; the fill and stroke below
            // use this path.
            outline.moveTo(this.frontPoints.get(0).x, this.frontPoints.get(0).y);
            outline.lineTo(this.frontPoints.get(1).x, this.frontPoints.get(1).y);
            outline.lineTo(this.frontPoints.get(2).x, this.frontPoints.get(2).y);
            outline.lineTo(this.frontPoints.get(3).x, this.frontPoints.get(3).y);
            outline.lineTo(this.frontPoints.get(0).x, this.frontPoints.get(0).y);
        }
        Color previousColor = graphics2D.getColor();
        graphics2D.setColor(this.color);
        graphics2D.fill(outline);
        graphics2D.setColor(outlineColor);
        graphics2D.draw(outline);
        graphics2D.setColor(previousColor);
        graphics2D.setStroke(stroke);
    }

    public void layout(float x, float y, float width) {
        int flag = DrawableElement.count;
        // Worked example with x=10, y=100, width=30 and height=50: the front corners are (10,50),
        // (10,100), (40,100) and (40,50).
        this.frontPoints.get(0).x = x;
        this.frontPoints.get(0).y = y - this.height;
        this.frontPoints.get(1).x = x;
        this.frontPoints.get(1).y = y;
        this.frontPoints.get(2).x = x + width;
        this.frontPoints.get(2).y = y;
        this.frontPoints.get(3).x = x + width;
        this.frontPoints.get(3).y = y - this.height;
        // The depth offset is a third of the width, up and to the right; in the example top corner
        // 0 is (20,40).
        this.topPoints.get(0).x = x + width / 3.0f;
        this.topPoints.get(0).y = y - this.height - width / 3.0f;
        this.topPoints.get(1).x = this.frontPoints.get(0).x;
        this.topPoints.get(1).y = this.frontPoints.get(0).y;
        this.topPoints.get(2).x = this.frontPoints.get(3).x;
        this.topPoints.get(2).y = this.frontPoints.get(3).y;
        // Adding the front top edge vector to the back-left corner gives the back-right corner; in
        // the example it is (20+30, 40+0) = (50,40).
        this.topPoints.get(3).x = this.topPoints.get(0).x + (this.topPoints.get(2).x - this.topPoints.get(1).x);
        this.topPoints.get(3).y = this.topPoints.get(0).y + (this.topPoints.get(2).y - this.topPoints.get(1).y);
        // The side face shares the front's right edge, and its back-top corner is the top's
        // back-right corner.
        this.sidePoints.get(0).x = this.topPoints.get(2).x;
        this.sidePoints.get(0).y = this.topPoints.get(2).y;
        this.sidePoints.get(1).x = this.frontPoints.get(2).x;
        this.sidePoints.get(1).y = this.frontPoints.get(2).y;
        this.sidePoints.get(3).x = this.topPoints.get(3).x;
        this.sidePoints.get(3).y = this.topPoints.get(3).y;
        // Shifting the bottom-right corner by the same depth vector gives the back-bottom corner;
        // in the example it is (40+10, 100-10) = (50,90).
        this.sidePoints.get(2).x = this.sidePoints.get(1).x + (this.sidePoints.get(3).x - this.sidePoints.get(0).x);
        this.sidePoints.get(2).y = this.sidePoints.get(1).y + (this.sidePoints.get(3).y - this.sidePoints.get(0).y);
        if (PopupMenuBase.popupCount != 0) {
            DrawableElement.count = ++flag;
        }
    }

    // Returns 8 when the point lies on the top edge of the front face, else 0.
    public byte hitTest(float x, float y) {
        int flag = DrawableElement.count;
        int result = 0;
        Point2D.Float topLeft = this.frontPoints.get(0);
        Point2D.Float topRight = this.frontPoints.get(3);
        // `t` holds the sign of the comparison; x must lie between the left and right front
        // corners, both ends included.
        int t = x > topLeft.x ? 1 : (x == topLeft.x ? 0 : -1);
        if (flag == 0) {
            if (t >= 0) {
                t = x < topRight.x ? -1 : (x == topRight.x ? 0 : 1);
                if (t <= 0) {
                    // The tolerance is strictly below 5 pixels. With the top edge at y=50, y=53
                    // returns 8, while y=55 gives distance 5 and returns 0.
                    float distance = Math.abs(y - topLeft.y);
                    t = distance < 5.0f ? -1 : (distance == 5.0f ? 0 : 1);
                    if (t < 0) {
                        result = 8;
                    }
                }
            }
            t = result;
        }
        return (byte)t;
    }

    public boolean recolorIfHit(Color color, Point2D.Float point) {
        int flag = DrawableElement.count;
        Path2D.Float outline = new Path2D.Float();
        Path2D.Float frontPath = new Path2D.Float();
        // Starts as the shaded flag to choose the test shape, then is reused for the front-face
        // result in the unshaded case.
        boolean hit = this.shaded;
        if (flag == 0) {
            if (hit) {
                Path2D.Float shadowPathShape = new Path2D.Float();
                shadowPathShape.moveTo(this.topPoints.get(0).x, this.topPoints.get(0).y);
                shadowPathShape.lineTo(this.frontPoints.get(0).x, this.frontPoints.get(0).y);
                shadowPathShape.lineTo(this.frontPoints.get(1).x, this.frontPoints.get(1).y);
                shadowPathShape.lineTo(this.frontPoints.get(2).x, this.frontPoints.get(2).y);
                shadowPathShape.lineTo(this.sidePoints.get(2).x, this.sidePoints.get(2).y);
                shadowPathShape.lineTo(this.sidePoints.get(3).x, this.sidePoints.get(3).y);
                shadowPathShape.lineTo(this.topPoints.get(0).x, this.topPoints.get(0).y);
                outline.moveTo(this.frontPoints.get(0).x, this.frontPoints.get(0).y);
                outline.lineTo(this.frontPoints.get(1).x, this.frontPoints.get(1).y);
                outline.lineTo(this.frontPoints.get(2).x, this.frontPoints.get(2).y);
                outline.lineTo(this.frontPoints.get(3).x, this.frontPoints.get(3).y);
                outline.lineTo(this.frontPoints.get(0).x, this.frontPoints.get(0).y);
                outline.moveTo(this.topPoints.get(0).x, this.topPoints.get(0).y);
                outline.lineTo(this.topPoints.get(1).x, this.topPoints.get(1).y);
                outline.lineTo(this.topPoints.get(2).x, this.topPoints.get(2).y);
                outline.lineTo(this.topPoints.get(3).x, this.topPoints.get(3).y);
                outline.lineTo(this.topPoints.get(0).x, this.topPoints.get(0).y);
                outline.moveTo(this.sidePoints.get(0).x, this.sidePoints.get(0).y);
                outline.lineTo(this.sidePoints.get(1).x, this.sidePoints.get(1).y);
                outline.lineTo(this.sidePoints.get(2).x, this.sidePoints.get(2).y);
                outline.lineTo(this.sidePoints.get(3).x, this.sidePoints.get(3).y);
                outline.lineTo(this.sidePoints.get(0).x, this.sidePoints.get(0).y);
                // A point inside any face outline or inside the silhouette counts as a hit.
                boolean contains = outline.contains(point);
                if (!contains) {
                    contains = shadowPathShape.contains(point);
                    if (!contains) {
                        return false;
                    }
                }
                // Only red, green and blue come from the argument; the bar keeps its current
                // alpha.
                Color color2 = new Color(color.getRed(), color.getGreen(), color.getBlue(), this.color.getAlpha());
                this.color = color2;
                return true;
            }
            frontPath.moveTo(this.frontPoints.get(0).x, this.frontPoints.get(0).y);
            frontPath.lineTo(this.frontPoints.get(1).x, this.frontPoints.get(1).y);
            frontPath.lineTo(this.frontPoints.get(2).x, this.frontPoints.get(2).y);
            frontPath.lineTo(this.frontPoints.get(3).x, this.frontPoints.get(3).y);
            frontPath.lineTo(this.frontPoints.get(0).x, this.frontPoints.get(0).y);
            // Unshaded bars are hit only inside the front rectangle, matching what `draw` paints
            // for them.
            hit = frontPath.contains(point);
        }
        if (flag != 0) {
            return hit;
        }
        if (hit) {
            Color color3 = new Color(color.getRed(), color.getGreen(), color.getBlue(), this.color.getAlpha());
            this.color = color3;
            return true;
        }
        return false;
    }
}
