/*
 * Draws a preview of a line style into a new transparent image. lineStyle picks a 2-pixel solid or
 * dashed stroke, and the orientation decides where the line runs. An ArrowShape built from shape
 * and alternateStyle is then drawn at the line's ends. The three public byte fields can change
 * between calls, and each render builds a fresh image and arrow from their current values.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

public class LineStyleRenderer {

    /**
     * shape and alternateStyle are only passed on to ArrowShape; lineStyle picks the stroke in
     * render.
     */
    public byte shape;

    public byte alternateStyle;

    public byte lineStyle;

    /**
     * Replaced on each render with orientation 1 to 3; any other orientation leaves the arrow from
     * an earlier call.
     */
    private ArrowShape arrow;

    public LineStyleRenderer(byte aShape, byte aAlternateStyle, byte aLineStyle) {
        shape = aShape;
        alternateStyle = aAlternateStyle;
        lineStyle = aLineStyle;
    }

    public BufferedImage render(int aWidth, int aHeight, byte aOrientation) {
        // A new ABGR image starts with every pixel transparent, so only the line and the arrow
        // show.
        BufferedImage image = new BufferedImage(aWidth, aHeight,
                BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D graphics = image.createGraphics();
        RenderingHints rh = new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
        graphics.setRenderingHints(rh);
        graphics.setColor(Color.black);

        // The incoming stroke is saved so it can be put back before the arrow is drawn.
        Stroke stroke = graphics.getStroke();
        byte kind = lineStyle;

        switch (kind) {
            // Style 0 is a solid line; styles 1 to 6 are dashed, their arrays giving alternating
            // dash and gap lengths in pixels, with a 0 offset so each line starts on a dash.
            case 0: {
                graphics.setStroke(new BasicStroke(2f,
                        BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
                break;
            }
            case 1: {
                graphics.setStroke(new BasicStroke(2f,
                        BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0f,
                        new float[]{4f, 6f, 4f, 6f}, 0f));
                break;
            }
            case 2: {
                graphics.setStroke(new BasicStroke(2f,
                        BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0f,
                        new float[]{8f, 8f, 8f}, 0f));
                break;
            }
            case 3: {
                graphics.setStroke(new BasicStroke(2f,
                        BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0f,
                        new float[]{10f, 6f, 10f, 6f}, 0f));
                break;
            }
            // Style 4 mixes long and short dashes: 10 on, 6 off, 10 on, 6 off, 4 on, 6 off.
            case 4: {
                graphics.setStroke(new BasicStroke(2f,
                        BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0f,
                        new float[]{10f, 6f, 10f, 6f, 4f, 6f}, 0f));
                break;
            }
            case 5: {
                graphics.setStroke(new BasicStroke(2f,
                        BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0f,
                        new float[]{14f, 6f, 14f, 6f}, 0f));
                break;
            }
            case 6: {
                graphics.setStroke(new BasicStroke(2f,
                        BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0f,
                        new float[]{14f, 6f, 6f, 6f, 14f, 6f}, 0f));
                break;
            }
            // Any other value keeps the stroke the graphics already had.
            default: {
            }
        }

        // orientation: 1 horizontal, 2 diagonal, 3 vertical
        kind = aOrientation;

        // Example: a 100 by 40 image with orientation 1 draws from (10, 20) to (90, 20); the
        // height is halved with integer division, so 41 also gives 20.
        if (kind == 1) {
            graphics.draw(new Line2D.Float(10f, aHeight / 2,
                    aWidth - 10, aHeight / 2));
        } else if (kind == 2) {
            // The diagonal is inset 20 pixels at each corner, while the other two lines stop 10
            // pixels from each edge.
            graphics.draw(new Line2D.Float(20, 20, aWidth - 20, aHeight
                    - 20));
        } else if (kind == 3) {
            graphics.draw(new Line2D.Float(aWidth / 2, 10, aWidth / 2,
                    aHeight - 10));
        }
        // Restored here so the dash pattern is no longer set on the graphics when the arrow draws.
        graphics.setStroke(stroke);

        if (kind == 1) {
            // Each ArrowShape gets the line's two ends twice, first from the far end back to the
            // start and then in drawing order, plus black and the byte 2.
            arrow = new ArrowShape(shape, alternateStyle, new Point2D.Float(
                    aWidth - 10, aHeight / 2), new Point2D.Float(10, aHeight / 2),
                    new Point2D.Float(10, aHeight / 2), new Point2D.Float(
                    aWidth - 10, aHeight / 2), Color.black, (byte) 2);
        } else if (kind == 2) {
            arrow = new ArrowShape(shape, alternateStyle, new Point2D.Float(
                    aWidth - 20, aHeight - 20), new Point2D.Float(20, 20),
                    new Point2D.Float(20, 20), new Point2D.Float(aWidth - 20,
                            aHeight - 20), Color.black, (byte) 2);
        } else if (kind == 3) {
            arrow = new ArrowShape(shape, alternateStyle, new Point2D.Float(
                    aWidth / 2, aHeight - 10), new Point2D.Float(aWidth / 2, 10),
                    new Point2D.Float(aWidth / 2, 10), new Point2D.Float(aWidth / 2,
                            aHeight - 10), Color.black, (byte) 2);
        }
        arrow.draw(graphics);
        return image;
    }
}
