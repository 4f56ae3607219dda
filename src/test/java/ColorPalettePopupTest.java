import static org.junit.Assert.assertEquals;

import java.awt.Color;

import javax.swing.JMenu;

import org.junit.Test;

/** The swatches of the colour palette popup and their small menus set the drawing values. */
public class ColorPalettePopupTest {

	@Test
	public void swatchAndFillMenuSetColourAndFillStyle() {
		ColorPalettePopup popup = new ColorPalettePopup();
		// Swatch 1 must set red.
		popup.colorSwatches[1].doClick();
		assertEquals(Color.RED, Preferences.instance.color);

		// the fill menu gives its choice to the selected fill swatch, which keeps it
		ToggleMenuPopup fillMenu = (ToggleMenuPopup) popup.fillButton.getComponentPopupMenu();
		// Item 6 gives style 7.
		fillMenu.menuItems[6].doClick();
		assertEquals(7, Preferences.instance.style);
		// Reset, so the swatch click must restore 7 from its own stored value.
		Preferences.instance.style = 0;
		popup.fillSwatches[0].doClick();
		assertEquals(7, Preferences.instance.style);
	}

	@Test
	public void patternMenuSetsValueAndLevelOfItsTool() {
		ColorPalettePopup popup = new ColorPalettePopup();
		MainMenu menu = (MainMenu) popup.patternButton.getComponentPopupMenu();
		((JMenu) menu.getComponent(0)).getItem(4).doClick();
		((JMenu) menu.getComponent(1)).getItem(2).doClick();
		Preferences preferences = Preferences.instance;
		preferences.load(95);
		assertEquals(84, preferences.value);
		assertEquals(98, preferences.level);
	}
}
