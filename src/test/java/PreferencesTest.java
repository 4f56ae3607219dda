import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.Map;

import org.junit.Test;

public class PreferencesTest {

    // a colour and level chosen for one tool stay with that tool, are not seen by another, and go to the saved entries
    @Test
    public void toolSettingsStayWithTheirTool() {
        // A shared instance: tool 76's settings stay set for later tests in this JVM.
        Preferences prefs = Preferences.instance;
        prefs.load(76);
        prefs.color = Color.red;
        prefs.setModified(true);
        prefs.setLevel(40);

        prefs.load(77);
        // Nothing is set for 77 here, so it shows black.
        assertEquals(Color.black, prefs.color);

        prefs.load(76);
        assertEquals(Color.red, prefs.color);
        assertEquals(40, prefs.level);
        assertEquals(true, prefs.isModified());

        Map<String, String> saved = prefs.getEntries().get("t76");
        // The colour is stored as the decimal getRGB() number.
        assertEquals(Integer.toString(Color.red.getRGB()), saved.get("t76c"));
    }
}
