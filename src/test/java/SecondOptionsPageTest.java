import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

public class SecondOptionsPageTest {

    // values of the second options page, shown from saved options, become the program's page and shape defaults on OK
    @Test
    public void shownOptionsGoToThePreferences() {
        PropertyLoader.getInstance().load();
        // The fields are set directly, standing in for saved options.
        Options options = new Options(null, false);
        options.text = "page";
        options.firstColor = Color.yellow;
        options.secondColor = Color.blue;
        options.firstFlag = true;

        ColorSettingsPanel3 page = new ColorSettingsPanel3();
        page.applyOptions(options);
        // applyOptions shows the options on the page; applyValues is the OK step.
        // Preferences.instance is static, so what it writes stays for later tests in the same JVM.
        page.applyValues();

        Preferences prefs = Preferences.instance;
        assertEquals("page", prefs.getNewItemTitle());
        assertEquals(Color.yellow, prefs.getNewItemColor());
        assertEquals(Color.blue, prefs.color);
        assertTrue(prefs.joinShapes);
    }
}
