import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConfigLoaderTest {

    // a configuration file that is not on the class path gives no values, as one that cannot be opened
    @Test
    public void aFileNotOnTheClassPathGivesNoValues() {
        assertTrue(new ConfigLoader((byte) 2).loadFile("missing.properties").isEmpty());
        assertTrue(new PropertyStore().load("missing.properties").isEmpty());
        assertTrue(new XmlConfig((byte) 2).parse("missing.xml").isEmpty());
    }
}
