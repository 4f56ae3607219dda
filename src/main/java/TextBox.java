/*
 * Rectangular text element of a drawing, holding position, size, font, text and a border style. It
 * can copy itself, save and load in a fixed binary order, draw wrapped text and answer hit tests.
 * Save and load must use the same field order, with the border style block last. An edge hit test
 * also records which edge was hit in anchorIndex.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Fields are public and changed directly by callers; clone gives the copy its own style and font.
 */
class TextBox implements Cloneable {
    public float x;
    public float y;
    public float width;
    public float height;
    /**
     * Also set as a side effect of intersectsShape.
     */
    public boolean selected;
    public Border2 style;
    public Font font;
    public String text;
    public static final float DEFAULT_WIDTH = 20.0f;
    public static final float DEFAULT_HEIGHT = 20.0f;
    /**
     * Distance from an edge, in the same units as x and y, within which hitTestHandle reports an
     * edge hit.
     */
    public static final float HANDLE_MARGIN = 10.0f;
    /**
     * Set by hitTestHandle: 1 left, 2 right, 3 top, 4 bottom; left unchanged when no edge is hit.
     */
    public int anchorIndex;
    private static final String defaultFontName;

    /**
     * Position and size stay at zero; the font uses the plain style at size 12 with the class's
     * default name.
     */
    public TextBox() {
        style = new Border2();
        font = new Font(defaultFontName, 0, 12);
        text = "";
    }

    public TextBox(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        width = w;
        height = h;
        selected = false;
        style = new Border2();
        font = new Font(defaultFontName, 0, 12);
        text = "";
    }

    /**
     * The style is copied through its own copy method and the font is rebuilt from name, style and
     * size, so edits to the clone don't reach the original. The text needs no copy because strings
     * are immutable. The null return is unreachable because the class implements Cloneable.
     */
    @Override
    public Object clone() {
        try {
            Object obj = super.clone();
            ((TextBox)obj).style = (Border2)style.copy();
            ((TextBox)obj).font = new Font(font.getName(), font.getStyle(), font.getSize());
            return obj;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Field order written: x, y, width, height, font name, size, style, text, then the border
     * style. IOExceptions are printed and rethrown.
     */
    public void save(RandomAccessFile out) throws IOException {
        try {
            out.writeFloat(x);
            out.writeFloat(y);
            out.writeFloat(width);
            out.writeFloat(height);
            out.writeUTF(font.getFontName());
            out.writeInt(font.getSize());
            out.writeInt(font.getStyle());
            out.writeUTF(text);
            style.save(out);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Reads fields in save order and passes scale only to the border style. An IOException is
     * printed and swallowed, so fields read before the failure are updated and the rest keep their
     * old values.
     */
    public void load(RandomAccessFile in, float scale) {
        try {
            x = in.readFloat();
            y = in.readFloat();
            width = in.readFloat();
            height = in.readFloat();
            final String fontName = in.readUTF();
            final int size = in.readInt();
            final int style = in.readInt();
            // The Font constructor takes style before size, the reverse of the order they were
            // read.
            font = new Font(fontName, style, size);
            text = in.readUTF();
            this.style.load(in, scale);
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    public void drawText(Graphics2D g, float srcX, float srcY, float srcWidth, float srcHeight) {
        String t;
        // With the count at zero, null text draws nothing; empty text returns on the next check.
        if (RuntimeFlags.count == 0) {
            if (text == null) {
                return;
            }
            t = text;
        } else {
            t = text;
        }
        if (t.length() < 1) return;
        final Color color = g.getColor();
        // Text is drawn in near-black that keeps the current alpha, and the caller's color is
        // restored afterwards.
        g.setColor(new Color(1, 1, 1, color.getAlpha()));
        final TextRenderer textRenderer = new TextRenderer();
        textRenderer.drawWrappedText(text, font, x, y, width, height, g, srcX, srcY, srcWidth, srcHeight);
        g.setColor(color);
    }

    /**
     * True when the point lies inside the box's rectangle; containsRect below performs the same
     * test.
     */
    public boolean containsPoint(float x, float y) {
        Rectangle2D rect = new Rectangle2D.Float(this.x, this.y, this.width, this.height);
        Path2D path = new Path2D.Float();
        path.append(rect, false);
        return path.contains(x, y);
    }

    /**
     * Stores the result in selected as well as returning it, so testing against a selection shape
     * updates the box's state.
     */
    public boolean intersectsShape(Path2D.Float shape) {
        selected = false;
        selected = new Area(shape).intersects(new Rectangle2D.Float(this.x, this.y, this.width, this.height));
        return selected;
    }

    public boolean containsRect(float x, float y) {
        Path2D path = new Path2D.Float();
        path.append(new Rectangle2D.Float(this.x, this.y, this.width, this.height), false);
        return path.contains(x, y);
    }

    /**
     * Edges are checked in the order left, right, top, bottom, and the first match wins. Example:
     * a box at (0,0) of size 100x50 and the point (95,25) give a left gap of 95 and a right gap of
     * 5, so the result is 10 and anchorIndex becomes 2.
     */
    public byte hitTestHandle(float x, float y) {
        boolean flag = false;
        byte b = 0;
        Path2D path = new Path2D.Float();
        path.moveTo(this.x, this.y);
        path.lineTo(this.x, this.y + this.height);
        path.lineTo(this.x + this.width, this.y + this.height);
        path.lineTo(this.x + this.width, this.y);
        flag = path.contains(x, y);
        int i = RuntimeFlags.count;
        // With a non-zero count, only plain containment is reported, as 1 or 0.
        if (i != 0) {
            return (byte) (flag ? 1 : 0);
        }
        // 10: near the left or right edge, 11: near the top or bottom edge, 0: elsewhere
        if (flag) {
            Point2D.Float p = new Point2D.Float();
            p.x = this.x;
            p.y = this.y;
            if (x - p.x <= TextBox.HANDLE_MARGIN) {
                b = 10;
                this.anchorIndex = 1;
            }
            if (b == 0) {
                p.x = this.x + this.width;
                if (p.x - x <= TextBox.HANDLE_MARGIN) {
                    b = 10;
                    this.anchorIndex = 2;
                }
            }
            if (b == 0) {
                p.y = this.y;
                if (y - p.y <= TextBox.HANDLE_MARGIN) {
                    b = 11;
                    this.anchorIndex = 3;
                }
            }
            if (b == 0) {
                p.y = this.y + this.height;
                if (p.y - y <= TextBox.HANDLE_MARGIN) {
                    b = 11;
                    this.anchorIndex = 4;
                }
            }
        }
        return b;
    }

    /**
     * Passes all arguments unchanged to the border style.
     */
    public void setStyle(byte b, Color c, byte b2, Color c2, Color c3, String s, byte b3, Color[] c4, float[] f, int n) {
        style.configure(b, c, b2, c2, c3, s, b3, c4, f, n);
    }

    static {
        final String intern = "".intern();
        final char[] charArray = intern.toCharArray();
        final char[] array = charArray;
        // Same five-key position XOR as the other classes, producing the default font name.
        for (int length = array.length, i = 0; length > i; ++i) {
            int n = 0;
            char c = array[i];
            switch (i % 5) {
                case 0:
                    n = 111;
                    break;
                case 1:
                    n = 81;
                    break;
                case 2:
                    n = 59;
                    break;
                case 3:
                    n = 35;
                    break;
                default:
                    n = 17;
                    break;
            }
            int rhs = n;
            array[i] = (char) (c ^ rhs);
        }
        defaultFontName = new String(charArray).intern();
    }
}
