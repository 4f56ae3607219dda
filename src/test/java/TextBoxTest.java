import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Test;

public class TextBoxTest {

    // a text box written to a page file comes back with its place, text and style
    @Test
    public void saveThenLoadKeepsTheBox() throws Exception {
        TextBox box = new TextBox(10f, 20f, 100f, 40f);
        box.text = "x";
        box.setStyle((byte) 1, Color.red, (byte) 0, null, null, null, (byte) 0, null, null, 0);
        File f = File.createTempFile("textbox", ".bin");
        f.deleteOnExit();
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            box.save(out);
        }
        TextBox read = new TextBox();
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            read.load(in, 1f);
        }
        assertEquals(20f, read.y, 0f);
        assertEquals(100f, read.width, 0f);
        assertEquals("x", read.text);
        assertEquals(Color.red, read.style.getColor());
    }

    // near the left edge a drag resizes sideways (10), near the bottom edge up and down (11)
    @Test
    public void handlesLieAlongTheEdges() {
        TextBox box = new TextBox(0f, 0f, 100f, 100f);
        assertEquals(10, box.hitTestHandle(5f, 50f));
        assertEquals(1, box.anchorIndex);
        assertEquals(11, box.hitTestHandle(50f, 95f));
        assertEquals(4, box.anchorIndex);
        assertEquals(0, box.hitTestHandle(50f, 50f));
    }

    // a copied box has its own style, so styling the copy leaves the original alone
    @Test
    public void cloneHasItsOwnStyle() {
        TextBox box = new TextBox(0f, 0f, 10f, 10f);
        TextBox copy = (TextBox) box.clone();
        assertNotSame(box.style, copy.style);
        copy.setStyle((byte) 1, Color.blue, (byte) 0, null, null, null, (byte) 0, null, null, 0);
        assertEquals(null, box.style.getColor());
    }

    // a box that cannot be written (here to a file open only for reading) tells its writer so
    @Test
    public void aFailedSaveIsReported() throws Exception {
        File f = File.createTempFile("textbox", ".bin");
        f.deleteOnExit();
        try (RandomAccessFile out = new RandomAccessFile(f, "r")) {
            assertThrows(IOException.class, () -> new TextBox(10f, 20f, 100f, 40f).save(out));
        }
    }
}
