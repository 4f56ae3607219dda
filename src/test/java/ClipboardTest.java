import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

/**
 * The edit and format menus enable their commands from the page's state, through Clipboard:
 * align and group need two selected drawings, ungroup a selected group.
 */
public class ClipboardTest {

	@Test
	public void menuStatesFollowTheSelection() {
		PropertyLoader.getInstance().load();
		DrawingPanel view = new DrawingPanel();
		view.setScene(new DrawableItem(Color.white, null));
		Drawing a = new Drawing(new GridShape(1, 1, 0, 0));
		Drawing b = new Drawing(new GridShape(1, 1, 0, 0));
		// An empty page has nothing to select.
		assertFalse(Clipboard.canSelectAll(view));
		view.getScene().getDrawings().add(a);
		view.getScene().getDrawings().add(b);
		assertTrue(Clipboard.canSelectAll(view));
		assertFalse(Clipboard.hasSelection(view));

		// One selected drawing enables copy. The next two checks need two selected drawings.
		view.getShapes().add(a);
		assertTrue(Clipboard.canCopy(view));
		assertFalse(Clipboard.canFormatParagraph(view));
		assertFalse(Clipboard.canColorText(view));

		view.getShapes().add(b);
		assertTrue(Clipboard.canFormatParagraph(view));
		assertTrue(Clipboard.canColorText(view));
		assertFalse(Clipboard.canColorBackground(view));

		// Once a absorbs b, a group is selected, which enables the background command.
		a.absorb(b);
		assertTrue(Clipboard.canColorBackground(view));
	}
}
