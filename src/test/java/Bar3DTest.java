import static org.junit.Assert.assertThrows;

import java.awt.Color;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Test;

public class Bar3DTest {

    // a bar cut short in the file is not read as a whole bar: the reader gets the end of the file
    @Test
    public void aCutBarIsNotReadAsWhole() throws Exception {
        File f = File.createTempFile("bar", ".page");
        f.deleteOnExit();
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            new Bar3D(5f, Color.red, "a").write(raf);
            raf.setLength(raf.length() - 8);
            raf.seek(0);
            assertThrows(EOFException.class, () -> new Bar3D().read(raf, 1f));
        }
    }

    // a bar that cannot be written (here to a file open only for reading) tells its writer so
    @Test
    public void aFailedWriteIsReported() throws Exception {
        File f = File.createTempFile("bar", ".page");
        f.deleteOnExit();
        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
            assertThrows(IOException.class, () -> new Bar3D(5f, Color.red, "a").write(raf));
        }
    }
}
