import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

public class ColorEditorPanelTest {

    // removing the selected colour of a multi-colour shape card leaves the others in the card and in its list
    @Test
    public void removeDropsTheSelectedColour() {
        PropertyLoader.getInstance().load();
        ColorEditorPanel panel = new ColorEditorPanel(true);
        panel.setColors(new Color[] { Color.red, Color.yellow, Color.green });
        panel.getColorList().setSelectedIndex(1);

        new CustomColorButtonListener(panel, panel).removeColor();

        assertArrayEquals(new Color[] { Color.red, Color.green }, panel.getColors());
        assertEquals(2, panel.getColorList().getModel().getSize());
    }
}
