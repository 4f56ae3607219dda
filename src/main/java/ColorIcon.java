/*
 * Swing icon that paints a colour swatch inside a one-pixel grey border, 14 by 14 pixels by
 * default, with an optional label. Painting depends on two shared statics: the flipped flag on
 * ColorSwatchButton chooses the fill branch, and a non-zero PopupMenuBase.popupCount makes each
 * paint toggle that flag.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

public class ColorIcon implements Icon {
    private Color color;
    private int width;
    private int height;
    private String label;
    private static BufferedImage cachedImage;

    /**
     * Color(int) reads only the low 24 RGB bits, so the swatch is fully opaque.
     */
    public ColorIcon(final int c) {
        this(new Color(c));
    }

    public ColorIcon(final Color color) {
        this(color, null);
    }

    public ColorIcon(final int c, final String label) {
        this(new Color(c), label, 14, 14);
    }

    public ColorIcon(final Color color, final String label) {
        this(color, label, 14, 14);
    }

    public ColorIcon(final Color color, final String label, final int width, final int height) {
        this.color = color;
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public Color getColor() {
        return this.color;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public int getIconWidth() {
        return this.width;
    }

    @Override
    public int getIconHeight() {
        return this.height;
    }

    @Override
    public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
        final boolean flipped = ColorSwatchButton.flipped;
        body: {
            if (!flipped) {
                if (this.color == null) {
                    // With no colour, the cached image is used only when its dimensions equal this
                    // icon's; otherwise the fallback drawing below runs.
                    if (flipped || this.width != ColorIcon.cachedImage.getWidth() || this.height != ColorIcon.cachedImage.getHeight()) {
                        // no colour: white box with a red mark
                        g.setColor(Color.WHITE);
                        g.fillRect(x + 1, y + 1, this.width - 2, this.height - 2);
                        g.setColor(Color.red);
                        final int[] xPoints = new int[6];
                        xPoints[0] = x + 2;
                        xPoints[1] = x + this.width - 5;
                        xPoints[2] = x + this.width - 3;
                        xPoints[3] = x + this.width - 3;
                        xPoints[4] = x + 4;
                        xPoints[5] = x + 2;
                        g.fillPolygon(xPoints, new int[]{}, xPoints.length);
                    }
                    else {
                        g.drawImage(ColorIcon.cachedImage, x, y, c);
                        if (!flipped) {
                            // Leaving the labelled block still reaches the border drawing below.
                            break body;
                        }
                    }
                }
                else {
                    g.setColor(this.color);
                    g.fillRect(x + 1, y + 1, this.width - 2, this.height - 2);
                }
            }
            else {
                // When flipped, the swatch is filled with whatever colour the Graphics already
                // holds.
                g.fillRect(x + 1, y + 1, this.width - 2, this.height - 2);
            }
        }
        // The border traces x to x+width-1 and y to y+height-1, so a 14 by 14 icon at (0,0) frames
        // the 12 by 12 fill that starts at (1,1).
        g.setColor(new Color(6710886));
        g.drawLine(x, y, x + this.width - 1, y);
        g.drawLine(x + this.width - 1, y, x + this.width - 1, y + this.height - 1);
        g.drawLine(x + this.width - 1, y + this.height - 1, x, y + this.height - 1);
        g.drawLine(x, y + this.height - 1, x, y);
        // Toggles the shared flag from the value read on entry, so the next paint of any ColorIcon
        // takes the other branch.
        if (PopupMenuBase.popupCount != 0) {
            ColorSwatchButton.flipped = !flipped;
        }
    }
}
