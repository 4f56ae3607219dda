/*
 * Exercises the text tool in three tests. The first turns a styled editor window into a page
 * element, then rebuilds an editor from that element's origin and raw data. The second writes a
 * filled region to a file and reads it back with a scale factor. The third picks a font size in a
 * running program window. Swing work runs on the event thread through invokeAndWait, and the
 * checks run afterwards on state that is handed back in one-element arrays.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.RandomAccessFile;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.Test;

public class TextToolTest {

    // text typed in the editor and made bold in its font bar becomes a page element,
    // and editing that element again opens the editor with the same text
    @Test
    public void typedTextBecomesAnElementAndOpensAgain() throws Exception {
        // Slot 0 holds the editor that is typed in, and slot 1 the editor rebuilt from the
        // element; both arrays carry results out of the event-thread lambda.
        final ImageSource[] editor = new ImageSource[2];
        final ImageShape[] shape = new ImageShape[1];
        SwingUtilities.invokeAndWait(() -> {
            editor[0] = new ImageSource(50, 120, 150, 80);
            editor[0].setVisible(true);
            editor[0].validate();
            JTextPane pane = ImageSource.textPaneOf(editor[0]);
            pane.setText("abc");
            // Selecting all three characters makes the bold button act on them, so character 1
            // must come out bold.
            pane.select(0, 3);
            // The font bar is reached by searching the editor's owned windows.
            for (Window w : editor[0].getOwnedWindows()) {
                if (w instanceof FontToolWindow) {
                    ((FontToolWindow) w).boldButton.doClick();
                }
            }
            shape[0] = new ImageShape(editor[0], 10f, 20f);
            // The rebuilt editor gets only the element's origin and raw data, so its text checks
            // the round trip.
            editor[1] = new ImageSource(0, 0, shape[0].getOrigin().x, shape[0].getOrigin().y, shape[0].getRawData());
        });
        StyledDocument doc = (StyledDocument) ImageSource.textPaneOf(editor[0]).getDocument();
        assertTrue(StyleConstants.isBold(doc.getCharacterElement(1).getAttributes()));
        assertTrue(shape[0].getBounds((byte) 0).width > 0);
        assertEquals("abc", ImageSource.textPaneOf(editor[1]).getDocument().getText(0, 3));
        // Each editor's tool window is hidden before that editor is disposed.
        SwingUtilities.invokeAndWait(() -> {
            editor[0].hideToolWindow();
            editor[0].dispose();
            editor[1].hideToolWindow();
            editor[1].dispose();
        });
    }

    // a filled region saved to a project file comes back scaled by the load factor
    @Test
    public void filledRegionIsReadBackScaled() throws Exception {
        Border2 style = new Border2();
        ShapeGeometry region = new ShapeGeometry(new Area(new Rectangle2D.Float(10, 20, 30, 40)), style);
        File f = File.createTempFile("region", ".bin");
        f.deleteOnExit();
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            region.write2(out);
        }
        // The target starts empty with no style, and reading fills it in.
        ShapeGeometry read = new ShapeGeometry(new Area(), null);
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            // The file starts with the type code and a second short, which is skipped, so
            // readScaled starts just after both.
            assertEquals(ShapeGeometry.CODE, in.readShort());
            in.readShort();
            // A factor of 2 doubles every coordinate, so (10,20,30,40) becomes (20,40,60,80).
            read.readScaled(in, 2f);
        }
        Rectangle2D.Float b = read.getBounds((byte) 0);
        assertNotNull(b);
        assertEquals(new Rectangle2D.Float(20, 40, 60, 80), b);
    }

    // from AppStarter: the first size chosen in the font bar after typing reaches the selected text
    @Test
    public void aSizeChosenAfterTypingReachesTheText() throws Exception {
        ProgramStart.newHome();
        MainFrame3 frame = ProgramStart.start();
        ImageSource[] editor = new ImageSource[1];
        SwingUtilities.invokeAndWait(() -> {
            frame.getToolbar().popupButtonI.doClick();
            DrawingPanel canvas = TileCell.mainView;
            // Releasing at (200,200) with the text tool chosen opens an editor, which the loop
            // finds as the showing ImageSource.
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0, 0, 200, 200, 1, false, MouseEvent.BUTTON1));
            for (Window w : Window.getWindows())
                if (w instanceof ImageSource && w.isShowing())
                    editor[0] = (ImageSource) w;
            JTextPane pane = ImageSource.textPaneOf(editor[0]);
            // The two single-character inserts leave "ab", which is then selected as range 0 to 2.
            pane.replaceSelection("a");
            pane.replaceSelection("b");
            pane.select(0, 2);
            for (Window w : editor[0].getOwnedWindows())
                if (w instanceof FontToolWindow)
                    ((FontToolWindow) w).fontSizeSpinner.setValue(30);
        });
        StyledDocument doc = (StyledDocument) ImageSource.textPaneOf(editor[0]).getDocument();
        // Character 1 lies inside the selection, so it must carry size 30.
        assertEquals(30, StyleConstants.getFontSize(doc.getCharacterElement(1).getAttributes()));
    }
}
