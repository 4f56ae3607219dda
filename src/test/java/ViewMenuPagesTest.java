import static org.junit.Assert.*;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuListener;

import org.junit.Test;

/**
 * The view menu of the main frame steps through the pages (first, previous, next) and, when it
 * opens, disables the items that have no page to go to.
 */
public class ViewMenuPagesTest {

	@Test
	public void viewMenuStepsThroughThePages() throws Exception {
		// Everything runs on the event thread, as Swing components require.
		SwingUtilities.invokeAndWait(() -> {
			PropertyLoader.getInstance().load();
			TileCell.createViews();
			MainFrame3 frame = MainFrame3.getInstance();
			Counter2 pages = frame.getContentPanel().getTabs().getPrimaryPanel();
			// The two inserted pages make three in all. The last one inserted is selected and
			// numbered 3.
			pages.insertPage(1);
			pages.insertPage(2);
			assertEquals(3, TileCell.selectedTile.getNumber());
			AppMenuBar menu = frame.getMainMenu();

			// Each click moves the selected tile number one step: 3, 2, 1, 2.
			AppMenuBar.getViewActualSizeItem(menu).doClick();
			assertEquals(2, TileCell.selectedTile.getNumber());
			AppMenuBar.getViewZoomInItem(menu).doClick();
			assertEquals(1, TileCell.selectedTile.getNumber());
			AppMenuBar.getViewZoomOutItem(menu).doClick();
			assertEquals(2, TileCell.selectedTile.getNumber());

			pages.selectPage(0);
			JMenu viewMenu = menu.getMenu(2);
			// Calling the listeners directly runs the enabling logic without opening the popup.
			// They receive a null event.
			for (MenuListener l : viewMenu.getMenuListeners())
				l.menuSelected(null);
			// On the first page only the forward item stays enabled.
			assertFalse(AppMenuBar.getViewZoomInItem(menu).isEnabled());
			assertFalse(AppMenuBar.getViewActualSizeItem(menu).isEnabled());
			assertTrue(AppMenuBar.getViewZoomOutItem(menu).isEnabled());
		});
	}
}
