/*
 * Draws a bitmap as a box placed by its top-left corner, rotated about that corner and scaled on
 * each axis, and answers hit tests and bounds for it. intersects, containsAll and getBounds all
 * find the four corners the same way: scale the image size, then rotate the other three corners
 * around the top-left by rotation. draw applies translate, rotate and scale so that the on-screen
 * box matches those corners. write2 stores the geometry and then the pixels packed by pack, and
 * readScaled reads them back in the same order through unpack.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.imageio.ImageIO;

public class BoxView extends DrawableElement
{
    private static final long serialVersionUID = 6346626355232973378L;
    /**
     * Top-left corner of the box, which is also the pivot for its rotation.
     */
    private float x;
    private float y;
    /**
     * Unscaled image size in pixels; the shown size is width*scaleX by height*scaleY.
     */
    private float width;
    private float height;
    /**
     * Angle in radians about the top-left corner, kept within [-PI, PI] by rotateAbout.
     */
    private float rotation;
    /**
     * Scale factors; a negative value mirrors the image on that axis, as transformPoint can
     * produce and setSize keeps.
     */
    private float scaleX;
    private float scaleY;
    private BufferedImage image;
    private static final String IMAGE_FORMAT;

    // Reverses the XOR masking applied to constant strings.
    private static String decode(String arg) {
        char[] c = arg.toCharArray();
        for (int i = 0; i < c.length; ++i) {
            int val = 0;
            // The mask repeats every five characters.
            switch (i % 5) {
            case 0:  val = 0x5B; break;
            case 1:  val = 0x3C; break;
            case 2:  val = 0x72; break;
            case 3:  val = 0x18; break;
            default: val = 0x75;
            }
            c[i] = (char)(c[i] ^ val);
        }
        return new String(c).intern();
    }

    static {
        IMAGE_FORMAT = decode("");
    }

    public BoxView() {}

    /**
     * Keeps a reference to the given image, not a copy; a null image fails at getWidth.
     */
    public BoxView(BufferedImage arg, float dx, float dy) {
        this.image = arg;
        this.x = dx;
        this.y = dy;
        this.rotation = 0f;
        this.scaleX = 1f;
        this.scaleY = 1f;
        this.width = this.image.getWidth();
        this.height = this.image.getHeight();
    }

    public BoxView(String arg, float dx, float dy) {
        File file = new File(arg);
        try {
            image = ImageIO.read(file);
            // ImageIO.read returns null when no reader fits the file; then, as after an
            // IOException, the object keeps its default zeros and a null image.
            if (image == null) return;
            x = dx;
            y = dy;
            rotation = 0f;
            scaleX = 1f;
            scaleY = 1f;
            width = image.getWidth();
            height = image.getHeight();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public BoxView(String arg, float dx, float dy, float dw, float dh) {
        File file = new File(arg);
        try {
            image = ImageIO.read(file);
            if (image == null) return;
            x = dx;
            y = dy;
            rotation = 0f;
            width = image.getWidth();
            height = image.getHeight();
            // Scales are chosen so the box shows at dw by dh: a 200x100 image with dw 50 and dh 50
            // gives scaleX 0.25 and scaleY 0.5.
            scaleX = dw / width;
            scaleY = dh / height;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public BoxView(BufferedImage arg, String name, float dx, float dy) {
        // Copies the pixels into a new 4-byte ABGR image, so later changes to arg do not reach
        // this box.
        BufferedImage newImage = new BufferedImage(arg.getWidth(), arg.getHeight(), BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = newImage.createGraphics();
        g2d.drawImage(arg, 0, 0, null);
        image = newImage;
        x = dx;
        y = dy;
        rotation = 0f;
        scaleX = 1f;
        scaleY = 1f;
        width = image.getWidth();
        height = image.getHeight();
    }

    @Override
    public Object clone() {
        Object copy = super.clone();
        ((BoxView) copy).image = image.getSubimage(0, 0, image.getWidth(), image.getHeight());
        return copy;
    }

    @Override
    public boolean intersects(Rectangle2D.Float rect, Point2D.Float pt) {
        Path2D.Float path = new Path2D.Float();
        Point2D.Float topLeft = new Point2D.Float(x, y);
        Point2D.Float topRight = new Point2D.Float(x + width * scaleX, y);
        Point2D.Float bottomRight = new Point2D.Float(x + width * scaleX, y + height * scaleY);
        Point2D.Float bottomLeft = new Point2D.Float(x, y + height * scaleY);
        Point2D.Float tr = GeometryUtil.rotateAround(topRight, topLeft, rotation);
        Point2D.Float br = GeometryUtil.rotateAround(bottomRight, topLeft, rotation);
        Point2D.Float bl = GeometryUtil.rotateAround(bottomLeft, topLeft, rotation);
        // The path becomes the rectangle, so each check below asks whether one corner of the
        // rotated box lies inside it; the first corner outside ends the test with false.
        path.append(rect, false);
        boolean inter = path.contains(topLeft.x, topLeft.y);
        // While DrawableElement.count is nonzero, the result is the test of the top-left corner
        // alone.
        if (DrawableElement.count != 0) {
            return inter;
        }
        if (!inter) return false;
        inter = path.contains(tr.x, tr.y);
        if (DrawableElement.count != 0) {
            return inter;
        }
        if (!inter) return false;
        inter = path.contains(br.x, br.y);
        if (DrawableElement.count != 0) {
            return inter;
        }
        if (!inter) return false;
        inter = path.contains(bl.x, bl.y);
        if (DrawableElement.count != 0) {
            return inter;
        }
        return inter ? true : false;
    }

    @Override
    public boolean containsAll(ArrayList<Point2D.Float> pointList) {
        Path2D.Float path = new Path2D.Float();
        // An empty list throws IndexOutOfBoundsException here; Path2D.contains treats the open
        // outline as closed back to its first point.
        path.moveTo(pointList.get(0).x, pointList.get(0).y);
        // The last point of the list is not added to the outline.
        for (int i = 1; i < pointList.size() - 1; ++i) {
            path.lineTo(pointList.get(i).x, pointList.get(i).y);
        }
        Point2D.Float topLeft = new Point2D.Float(x, y);
        Point2D.Float topRight = new Point2D.Float(x + width * scaleX, y);
        Point2D.Float bottomRight = new Point2D.Float(x + width * scaleX, y + height * scaleY);
        Point2D.Float bottomLeft = new Point2D.Float(x, y + height * scaleY);
        Point2D.Float tr = GeometryUtil.rotateAround(topRight, topLeft, rotation);
        Point2D.Float br = GeometryUtil.rotateAround(bottomRight, topLeft, rotation);
        Point2D.Float bl = GeometryUtil.rotateAround(bottomLeft, topLeft, rotation);
        // Same corner-by-corner test as intersects, against the polygon instead of a rectangle.
        boolean inter = path.contains(topLeft.x, topLeft.y);
        if (DrawableElement.count != 0) {
            return inter;
        }
        if (!inter) return false;
        inter = path.contains(tr.x, tr.y);
        if (DrawableElement.count != 0) {
            return inter;
        }
        if (!inter) return false;
        inter = path.contains(br.x, br.y);
        if (DrawableElement.count != 0) {
            return inter;
        }
        if (!inter) return false;
        inter = path.contains(bl.x, bl.y);
        if (DrawableElement.count != 0) {
            return inter;
        }
        return inter ? true : false;
    }

    @Override
    public boolean isSelected() {
        if (this.image == null) {
            return false;
        }
        return false;
    }

    @Override
    public Rectangle2D.Float getBounds(byte identifier) {
        // Axis-aligned rectangle around all four rotated corners; min and max also cover mirrored
        // scales. With rotation 0, x=5, y=5, width 10, height 20, scaleX 2 and scaleY 1 it is (5,
        // 5, 20, 20).
        Rectangle2D.Float result = new Rectangle2D.Float();
        Point2D.Float topLeft = new Point2D.Float(x, y);
        Point2D.Float bottomLeft = new Point2D.Float(x, y + height * scaleY);
        Point2D.Float bottomRight = new Point2D.Float(x + width * scaleX, y + height * scaleY);
        Point2D.Float topRight = new Point2D.Float(x + width * scaleX, y);
        Point2D.Float bl = GeometryUtil.rotateAround(bottomLeft, topLeft, rotation);
        Point2D.Float br = GeometryUtil.rotateAround(bottomRight, topLeft, rotation);
        Point2D.Float tr = GeometryUtil.rotateAround(topRight, topLeft, rotation);
        float minX = topLeft.x;
        float maxX = topLeft.x;
        float minY = topLeft.y;
        float maxY = topLeft.y;
        minX = Math.min(minX, bl.x);
        maxX = Math.max(maxX, bl.x);
        minY = Math.min(minY, bl.y);
        maxY = Math.max(maxY, bl.y);
        minX = Math.min(minX, br.x);
        maxX = Math.max(maxX, br.x);
        minY = Math.min(minY, br.y);
        maxY = Math.max(maxY, br.y);
        minX = Math.min(minX, tr.x);
        maxX = Math.max(maxX, tr.x);
        minY = Math.min(minY, tr.y);
        maxY = Math.max(maxY, tr.y);
        result.x = minX;
        result.y = minY;
        result.width = maxX - minX;
        result.height = maxY - minY;
        return result;
    }

    @Override
    public RotatedRectBounds getHandle() {
        // Returns the unrotated box plus its rotation, not the bounding rectangle; the sizes keep
        // the signs of the scales.
        Rectangle2D.Float bounds = new Rectangle2D.Float();
        bounds.x = x;
        bounds.y = y;
        bounds.width = width * scaleX;
        bounds.height = height * scaleY;
        return new RotatedRectBounds(bounds, rotation);
    }

    @Override
    public void readScaled(RandomAccessFile raf, float scale) {
        try {
            // Fields are read in the same order write2 writes them.
            x = raf.readFloat();
            y = raf.readFloat();
            width = raf.readFloat();
            height = raf.readFloat();
            rotation = raf.readFloat();
            scaleX = raf.readFloat();
            scaleY = raf.readFloat();
            int len = raf.readInt();
            // The length is checked against the bytes left in the file before the buffer is
            // allocated, so a bad count cannot request a huge array.
            if (len < 0 || len > raf.length() - raf.getFilePointer()) {
                throw new IOException("Invalid image data length: " + len);
            }
            byte[] buf = new byte[len];
            raf.read(buf);
            image = unpack(buf);
        }
        catch (IOException ex) {
            // On an IOException the trace is printed, and any fields already read keep their new
            // values.
            ex.printStackTrace();
        }
    }

    /**
     * The size and the pixels of an image, packed; ImageIO finds no writer
     * under the blank format name, so the pixels are stored themselves.
     */
    static byte[] pack(BufferedImage img) throws IOException {
        // Layout before deflating: width, height, then each pixel's ARGB int row by row; a 2x3
        // image gives 8 + 24 = 32 bytes.
        int w = img.getWidth(), h = img.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new DeflaterOutputStream(out)));
        data.writeInt(w);
        data.writeInt(h);
        for (int p : img.getRGB(0, 0, w, h, null, 0, w)) {
            data.writeInt(p);
        }
        // Closing finishes the deflater and flushes the buffer; calling toByteArray before this
        // would miss the compressed tail.
        data.close();
        return out.toByteArray();
    }

    /** The image that pack packed. */
    static BufferedImage unpack(byte[] bytes) throws IOException {
        DataInputStream data = new DataInputStream(
                new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(bytes))));
        int w = data.readInt(), h = data.readInt();
        // Pixels are read into an ARGB image in the same row-major order that pack wrote them.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, data.readInt());
            }
        }
        return img;
    }

    @Override
    public void write2(RandomAccessFile raf) {
        try {
            // These two shorts come before the fields; readScaled starts reading at x, after them.
            raf.writeShort(24);
            raf.writeShort(0);
            raf.writeFloat(x);
            raf.writeFloat(y);
            raf.writeFloat(width);
            raf.writeFloat(height);
            raf.writeFloat(rotation);
            raf.writeFloat(scaleX);
            raf.writeFloat(scaleY);
            // The image is packed first so its byte length can be written ahead of the bytes.
            byte[] data = pack(image);
            raf.writeInt(data.length);
            raf.write(data);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void draw(Graphics g) {
        Graphics2D g2d = (Graphics2D)g;
        // Image points get the scale first, then the rotation about the origin, then the move to
        // (x, y), which matches the corners used by getBounds.
        AffineTransform t = new AffineTransform();
        t.translate(x, y);
        t.rotate(rotation);
        t.scale((double)scaleX, (double)scaleY);
        g2d.transform(t);
        // The image is drawn at its unscaled size; the transform supplies the scale.
        g2d.drawImage(image, 0, 0, Math.round(width), Math.round(height), null, null);
        try {
            // Undoing the transform returns g2d to its earlier state for the next element; when a
            // scale is zero there is no inverse, so the exception is printed and g2d keeps the
            // transform.
            AffineTransform inv = t.createInverse();
            g2d.transform(inv);
        }
        catch (NoninvertibleTransformException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void transformPoint(float scaleXFactor, float scaleYFactor, Point2D.Float centerPt) {
        // Scales the box about centerPt. Both the rotated bottom-right corner and the top-left
        // corner move, then the new bottom-right is turned back by -rotation around the new
        // top-left to give the size in the box's own frame. With rotation 0, a 10x10 box at (0,0)
        // with scale 1, factors 2 and centre (5,5): the corner (10,10) goes to (15,15), the
        // top-left goes to (-5,-5), and both scales become 2.
        Point2D.Float br = new Point2D.Float();
        float origWidth = width;
        float origHeight = height;
        br.x = origWidth * scaleX;
        br.y = origHeight * scaleY;
        br.x += x;
        br.y += y;
        br = GeometryUtil.rotateAround(br, new Point2D.Float(x, y), rotation);
        br.x = (br.x - centerPt.x) * scaleXFactor + centerPt.x;
        br.y = (br.y - centerPt.y) * scaleYFactor + centerPt.y;
        x = (x - centerPt.x) * scaleXFactor + centerPt.x;
        y = (y - centerPt.y) * scaleYFactor + centerPt.y;
        Point2D.Float newBr = GeometryUtil.rotateAround(br, new Point2D.Float(x, y), -rotation);
        float newWidth = newBr.x - x;
        float newHeight = newBr.y - y;
        // A negative factor gives a negative scale, which mirrors the box.
        scaleX = newWidth / origWidth;
        scaleY = newHeight / origHeight;
    }

    @Override
    public void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
    }

    @Override
    public void rotateAbout(float angle, Point2D.Float pivot) {
        Point2D.Float newPos = new Point2D.Float(x, y);
        // Keep both the step and the total rotation within [-PI, PI].
        while (angle > Math.PI) {
            // 6.2831855f is 2*PI as a float; with rotation 3 and angle 1, the total of 4 wraps to
            // about -2.28.
            angle -= 6.2831855f;
        }
        while (angle < -Math.PI) {
            angle += 6.2831855f;
        }
        rotation += angle;
        while (rotation > Math.PI) {
            rotation -= 6.2831855f;
        }
        while (rotation < -Math.PI) {
            rotation += 6.2831855f;
        }
        // The position turns around pivot by the normalised step.
        newPos = GeometryUtil.rotateAround(newPos, pivot, angle);
        x = newPos.x;
        y = newPos.y;
    }

    @Override
    public void drawWithLayer(Graphics g, int layerIndex) {
        // layerIndex is ignored; every layer draws the same box.
        draw(g);
    }

    public float getWidth() {
        // Returns the absolute shown width, since a mirroring negative scale would make the
        // product negative.
        float w = width * scaleX;
        if (w < 0.0f) {
            w = -w;
        }
        return w;
    }

    public float getHeight() {
        float h = height * scaleY;
        if (h < 0.0f) {
            h = -h;
        }
        return h;
    }

    // Keeps the sign (mirroring) of the current scale.
    public void setSize(float w, float h) {
        if (w < 0.0f) {
            w = -w;
        }
        if (h < 0.0f) {
            h = -h;
        }
        if (scaleX < 0.0f) {
            w = -w;
        }
        if (scaleY < 0.0f) {
            h = -h;
        }
        // With width 100 and scaleX -0.5, setSize(50, h) makes w -50, so scaleX stays -0.5.
        scaleX = w / width;
        scaleY = h / height;
    }
}
