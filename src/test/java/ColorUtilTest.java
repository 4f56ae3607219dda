import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

public class ColorUtilTest {

    // a colour taken to components from 0 to 1 keeps its red, green and blue and gets the alpha given
    @Test
    public void normalizedColourKeepsItsComponents() {
        assertEquals(new Color(255, 128, 0, 128), ColorUtil.toNormalizedColor(new Color(255, 128, 0), 0.5f));
    }
}
