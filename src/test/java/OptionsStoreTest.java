import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;

import org.junit.Test;

public class OptionsStoreTest {

    // the options saved on exit as Shutdown saves them (options, tool settings, switches) are read back by Options
    @Test
    public void savedOptionsAreReadBack() throws Exception {
        File file = File.createTempFile("options", ".xml");
        file.deleteOnExit();
        Options saved = new Options(null, false);
        saved.settingsData = "a";
        saved.text = "title";
        saved.firstColor = Color.red;
        saved.thirdFlag = true;
        saved.modeEnabled = true;
        new XmlConfigStore().save(file.getPath(), saved.getEntries(), Preferences.instance.getEntries(),
                saved.getProperties(), false);

        Options read = new Options(file.getPath(), false);
        assertEquals("a", read.settingsData);
        assertEquals("title", read.text);
        assertEquals(Color.red, read.firstColor);
        assertTrue(read.thirdFlag);
        assertTrue(read.modeEnabled);
        assertEquals(null, read.namedData);
    }

    // card data are joined with one separator that the XML file keeps: read back, each splits into the values
    // as written, blank names and a blank style included
    @Test
    public void savedCardDataSplitIntoTheirValues() throws Exception {
        File file = File.createTempFile("options", ".xml");
        file.deleteOnExit();
        Options saved = new Options(null, false);
        saved.colorData = saved.createEntry("", null, 12, 5, new Color[] { Color.red, Color.blue });
        saved.toolData = saved.createEntry("", Color.green, 3, 40, 2, "", 0, 0);
        new XmlConfigStore().save(file.getPath(), saved.getEntries(), Preferences.instance.getEntries(),
                saved.getProperties(), false);

        Options read = new Options(file.getPath(), false);
        assertArrayEquals(new String[] { "", "2", "12", "5", "" + Color.red.getRGB(), "" + Color.blue.getRGB() },
                read.colorData.split(Options.SEPARATOR));
        assertArrayEquals(new String[] { "", "" + Color.green.getRGB(), "3", "40", "2", "", "0", "0" },
                read.toolData.split(Options.SEPARATOR));
    }
}
