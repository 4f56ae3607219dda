/*
 * Builds one drawing of each kind, writes each into a temporary file and reads it back with
 * Drawing.readDrawing. It then compares the kind names, frame, points and pixels painted on a
 * white area. It also round-trips a page holding text plus a hidden, locked drawing. Finally it
 * checks that an unknown kind code stops the reading with an IOException. everyKind, pixels and
 * kindOf are static so that ProjectFileTest can reuse them to fill and describe pages.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** What each kind of drawing writes into a project file and how Drawing reads it back. */
public class ProjectFormatTest {

    private static Drawing drawing(DrawableElement e, float... xy) {
        Drawing d = new Drawing(e);
        // xy is read as x,y pairs, so it needs an even length; finish() runs only after every
        // point is added.
        for (int i = 0; i < xy.length; i += 2) {
            d.addPoint(new Point2D.Float(xy[i], xy[i + 1]));
        }
        d.finish();
        return d;
    }

    /** A drawing of every kind that the tools put on a page, made as the tools make them. */
    static ArrayList<Drawing> everyKind() throws Exception {
        ArrayList<Drawing> all = new ArrayList<Drawing>();
        ColorSpaceLab polyline = new ColorSpaceLab(Color.red, Color.green, (byte) 1);
        polyline.setFilled(true);
        polyline.setSmooth(true);
        all.add(drawing(polyline, 10, 10, 90, 20, 40, 80));
        ColorSpaceRgb stroke = new ColorSpaceRgb((byte) 5, (byte) 0, 8, 8);
        stroke.setColor(Color.blue);
        all.add(drawing(stroke, 100, 10, 120, 40, 150, 30));
        // A single pen point gives the dot, which the first test expects to write the same code as
        // the stroke above.
        all.add(drawing(new ColorSpaceRgb((byte) 3, (byte) 0, 12, 6), 170, 20));
        ColorSpaceHsb ellipse = new ColorSpaceHsb((byte) 2, (byte) 1);
        ellipse.setColor(Color.magenta);
        all.add(drawing(ellipse, 200, 10, 260, 60));
        ColorSpaceCmyk rectangle = new ColorSpaceCmyk((byte) 3, (byte) 0);
        rectangle.setFilled(true);
        rectangle.setColor(Color.orange);
        all.add(drawing(rectangle, 280, 10, 330, 70));
        all.add(drawing(new ColorSpaceYuv((byte) 14, (byte) 0), 10, 100, 120, 110));
        ColorSpaceXyz recognised = new ColorSpaceXyz(Color.darkGray, (byte) 0, (byte) 1, false, (byte) 2, "Xy",
                (byte) 2, true);
        all.add(drawing(recognised, 140, 100, 240, 170));
        ButtonView arrow = new ButtonView(Color.red, Color.blue, (byte) 3, (byte) 0, (byte) 1, (byte) 1, 0.8f,
                (byte) 0);
        arrow.setFilled(true);
        arrow.setText("ab");
        arrow.setOptionChecked(true);
        arrow.setTextLayout(new Border2());
        all.add(drawing(arrow, 260, 100, 360, 160));
        // The area shape, picture and text are wrapped directly in a Drawing with no points added.
        all.add(new Drawing(new ShapeGeometry(new Area(new Rectangle2D.Float(10, 200, 50, 40)), new Border2())));
        BufferedImage picture = new BufferedImage(30, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.cyan);
        g.fillOval(2, 2, 20, 14);
        g.dispose();
        all.add(new Drawing(new BoxView(picture, 80f, 200f)));
        final ImageShape[] text = new ImageShape[1];
        // The editor is created, shown and validated on the event thread before the ImageShape is
        // taken from it. The editor is then hidden and disposed, and only the shape is kept.
        SwingUtilities.invokeAndWait(() -> {
            ImageSource editor = new ImageSource(50, 120, 150, 80);
            editor.setVisible(true);
            editor.validate();
            ImageSource.textPaneOf(editor).setText("Text");
            text[0] = new ImageShape(editor, 140f, 200f);
            editor.hideToolWindow();
            editor.dispose();
        });
        all.add(new Drawing(text[0]));
        // absorb puts the second drawing into the first, so the entry is a group; kindOf lists it
        // as "group" followed by its two member kinds.
        Drawing group = drawing(new ColorSpaceCmyk((byte) 1, (byte) 0), 200, 220, 240, 260);
        group.absorb(drawing(new ColorSpaceHsb((byte) 1, (byte) 0), 250, 220, 290, 250));
        all.add(group);
        return all;
    }

    /** The drawing as painted on a white 400 x 300 area. */
    static int[] pixels(Drawing d) {
        // The white fill makes unpainted pixels equal in both images; every point used in
        // everyKind lies inside 400 x 300.
        BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 400, 300);
        d.draw(g, false);
        g.dispose();
        return img.getRGB(0, 0, 400, 300, null, 0, 400);
    }

    static String kindOf(Drawing d) {
        if (d.isGroup()) {
            String s = "group";
            for (Drawing c : d.getChildren()) {
                s += " " + kindOf(c);
            }
            return s;
        }
        // A non-group drawing is named by the class of its element, so a drawing read back as
        // another class fails the comparison.
        return d.getElement(false).getClass().getName();
    }

    // every kind writes its own code and comes back with its kind, points, colours and text
    @Test
    public void everyKindComesBackAsItWasWritten() throws Exception {
        File f = File.createTempFile("drawings", ".bin");
        f.deleteOnExit();
        HashSet<Short> codes = new HashSet<Short>();
        ArrayList<Drawing> all = everyKind();
        for (Drawing d : all) {
            // The file is reused for each drawing; setLength(0) drops the previous bytes so the
            // end-of-file check below holds.
            try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
                raf.setLength(0);
                d.write(raf);
                // The short at byte offset 4 is the kind code, the same place where
                // anUnknownCodeStopsTheReading writes 999.
                raf.seek(4);
                codes.add(raf.readShort());
                raf.seek(0);
                Drawing back = Drawing.readDrawing(raf, 1f);
                // Ending exactly at the file's length shows the reader consumed every byte the
                // writer wrote, no more and no less.
                assertEquals(raf.length(), raf.getFilePointer());
                assertEquals(kindOf(d), kindOf(back));
                assertEquals(d.getFrame(), back.getFrame());
                assertArrayEquals(kindOf(d), pixels(d), pixels(back));
                if (d.getElement(false) instanceof PathElement) {
                    assertEquals(((PathElement) d.getElement(false)).getPoints(),
                            ((PathElement) back.getElement(false)).getPoints());
                }
            }
        }
        // the dot of the pen shares its kind with the stroke, the group's members have kinds of their own
        assertEquals(all.size() - 1, codes.size());
    }

    // the text of the text tool comes back editable, and hidden or locked drawings of a page stay so
    @Test
    public void textStaysEditableAndHiddenLockedDrawingsStaySo() throws Exception {
        ArrayList<Drawing> all = everyKind();
        DrawableItem page = new DrawableItem(Color.white, "");
        // all.size() - 2 is the text drawing, so back index 0 is the text and index 1 is the
        // hidden, locked polyline.
        page.getDrawings().add(all.get(all.size() - 2));
        page.getDrawings().add(all.get(0));
        all.get(0).setVisible(false);
        all.get(0).setLocked(true);
        File f = File.createTempFile("page", ".bin");
        f.deleteOnExit();
        DrawableItem back = new DrawableItem(Color.white, "");
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            page.write(raf);
            raf.seek(0);
            back.read(raf, 1f);
        }
        assertFalse(back.getDrawings().get(0).isTemporary());
        assertTrue(back.getDrawings().get(1).isTemporary());
        assertFalse(back.getDrawings().get(1).canMove());
        ImageShape shape = (ImageShape) back.getDrawings().get(0).getElement(false);
        String[] typed = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            // Opening a new editor on the read-back origin and raw data, then reading its text
            // pane, shows the text can still be edited.
            ImageSource editor = new ImageSource(0, 0, shape.getOrigin().x, shape.getOrigin().y, shape.getRawData());
            JTextPane pane = ImageSource.textPaneOf(editor);
            typed[0] = pane.getText();
            editor.hideToolWindow();
            editor.dispose();
        });
        assertEquals("Text", typed[0]);
    }

    // a code that no kind writes stops the reading instead of reading on in the wrong layout
    @Test
    public void anUnknownCodeStopsTheReading() throws Exception {
        File f = File.createTempFile("drawings", ".bin");
        f.deleteOnExit();
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            // The bytes are shorts 1 and 0, then 999 at offset 4 as the code, then 0. fail() is
            // reached only if readDrawing returns normally, and its AssertionError is not caught
            // by the IOException handler.
            raf.writeShort(1);
            raf.writeShort(0);
            raf.writeShort(999);
            raf.writeShort(0);
            raf.seek(0);
            Drawing.readDrawing(raf, 1f);
            fail();
        } catch (IOException e) {
            assertEquals("999", e.getMessage());
        }
    }
}
