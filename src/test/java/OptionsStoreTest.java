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
}
