import static org.junit.Assert.assertThrows;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Test;

public class ColorLegendTest {

    // a legend that cannot be written (here to a file open only for reading) tells its writer so
    @Test
    public void aFailedWriteIsReported() throws Exception {
        ColorLegend legend = new ColorLegend(100f, 5f);
        legend.labels.add("a");
        legend.colors.add(Color.red);
        File f = File.createTempFile("legend", ".page");
        f.deleteOnExit();
        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
            assertThrows(IOException.class, () -> legend.writeTo(raf));
        }
    }
}
