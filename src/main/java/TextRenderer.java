/*
 * Draws a string wrapped to fit a box, using LineBreakMeasurer to split it into lines no wider
 * than the box, on a copy of the given Graphics2D. The origin is moved by x times zoom and y times
 * h. The box is sized by the absolute scale factors, clipped, and inset by sx and sy. Each line is
 * placed below the one before it by its ascent, descent and leading.
 */
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

public class TextRenderer {

    public void drawWrappedText(String text, Font font, Float x, float y,
                                float width, float height,
                                Graphics2D g, float zoom, float h,
                                float sx, float sy) {

        Rectangle2D.Float r = new Rectangle2D.Float();
        // Translation, clip and hints are applied to this copy so that the caller's Graphics2D is
        // not changed by them.
        Graphics2D g2 = (Graphics2D) g.create();

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // x is a boxed Float, so a null value throws here.
        g2.translate(x.floatValue() * zoom, y * h);

        Font oldFont = g2.getFont();
        g2.setFont(font);

        r.x = 0f;
        r.y = 0f;
        r.width = width * Math.abs(zoom);
        r.height = height * Math.abs(h);

        // A negative scale flips the box so it extends left or up from the origin. For example,
        // width 100 with zoom -2 gives x -200 and width 200.
        if (zoom < 0) {
            r.x -= r.width;
        }
        if (h < 0) {
            r.y -= r.height;
        }

        String t = text;
        AttributedString at = new AttributedString(t);
        // Putting the font over the whole string makes the measurer break lines using that font's
        // metrics. AttributedString rejects attributes on zero-length text, so an empty text
        // throws here.
        at.addAttribute(TextAttribute.FONT, font);

        AttributedCharacterIterator at2 = at.getIterator();
        int start = at2.getBeginIndex();
        int end = at2.getEndIndex();

        // The clip is set before the sx and sy inset is added, so it covers the unshifted box.
        g2.setClip(r);

        FontRenderContext frc = g2.getFontRenderContext();
        LineBreakMeasurer lbm = new LineBreakMeasurer(at2, frc);

        // The wrap width leaves 5 px of margin plus 1.8 times sx. For example, width 100, zoom 1
        // and sx 10 give 100 - 5 - 18 = 77. It is then clamped to at least 1 so nextLayout always
        // gets a positive width.
        float wrappingWidth = r.width - 5f - sx * 1.8f;

        if (wrappingWidth < 1f) wrappingWidth = 1f;
        lbm.setPosition(start);

        float drawStartY = 5f;
        r.x += sx;
        r.y += sy;

        boolean first = true;

        // Passes alternate: one pass stops the loop if the measurer has reached the end, and the
        // next lays out and draws one line. This way every line is drawn only after an end check.
        while (true) {
            if (first) {
                if (lbm.getPosition() >= end) {
                    break;
                }
                first = false;
            } else {
                TextLayout layout = lbm.nextLayout(wrappingWidth);

                float layoutX = 0;
                // drawStartY tracks the top of the next line. The baseline sits one ascent below
                // it, starting from 5 px.
                float layoutY = drawStartY + layout.getAscent();

                drawStartY = layoutY;

                // Left-to-right lines start 5 px in from the box edge, while right-to-left lines
                // are aligned to the right end of the wrap width.
                if (layout.isLeftToRight()) {
                    layoutX = r.x + 5f;
                } else {
                    layoutX = r.x + wrappingWidth -
                            layout.getAdvance();
                }

                // The sy inset is added to the baseline here. Lines that fall below the box are
                // cut off by the clip; the loop does not stop early for them.
                layout.draw(g2, layoutX, layoutY + r.y);

                drawStartY += layout.getDescent() +
                        layout.getLeading();
                first = true;
            }
        }

        g2.setFont(oldFont);
    }
}
