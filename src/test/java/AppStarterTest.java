import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.event.ActionEvent;

import javax.swing.JToolBar;

import org.junit.BeforeClass;
import org.junit.Test;

public class AppStarterTest {

    private static MainFrame3 frame;

    @BeforeClass
    public static void start() throws Exception {
        ProgramStart.newHome();
        frame = ProgramStart.start();
    }

    @Test
    public void startShowsMenuBarToolbarsAndAPage() throws Exception {
        EventQueue.invokeAndWait(() -> {
            assertTrue(frame.isShowing());
            assertTrue(frame.getJMenuBar().getMenuCount() > 0);
            int toolbars = 0;
            for (Component c : ((java.awt.Container) frame.getContentPane().getComponent(0)).getComponents())
                if (c instanceof JToolBar && ((JToolBar) c).getComponentCount() > 0)
                    toolbars++;
            assertEquals(3, toolbars);
            assertTrue(frame.getContentPanel().isShowing());
            assertTrue(frame.getContentPanel().getTabs().getPrimaryPanel().getPageCount() >= 1);
            assertTrue(TileCell.mainView.isShowing());
        });
    }

    @Test
    public void penDrawsAPolygonAndUndoRedoTakeItBackAndAgain() throws Exception {
        EventQueue.invokeAndWait(() -> {
            int before = TileCell.mainView.getScene().getDrawings().size();
            ProgramStart.penTriangle();
            assertEquals(before + 1, TileCell.mainView.getScene().getDrawings().size());
            // the page buffer, on which the next preview is drawn, holds the polygon
            assertNotEquals(ScreenBuffer.image.getRGB(600, 500), ScreenBuffer.image.getRGB(200, 100));

            frame.getToolbar().undoButton.doClick();
            assertEquals(before, TileCell.mainView.getScene().getDrawings().size());
            frame.getToolbar().redoButton.doClick();
            assertEquals(before + 1, TileCell.mainView.getScene().getDrawings().size());
        });
    }

    @Test
    public void copyAndPasteOfAPageAddsAPage() throws Exception {
        EventQueue.invokeAndWait(() -> {
            Counter2 pages = frame.getContentPanel().getTabs().getPrimaryPanel();
            int before = pages.getPageCount();
            ActionHandler.getInstance().actionPerformed(new ActionEvent(this, 0, "0"));
            ActionHandler.getInstance().actionPerformed(new ActionEvent(this, 0, "2"));
            assertEquals(before + 1, pages.getPageCount());
        });
    }

    // the Document menu's item that clicks the View menu's previous-page item stays on the first page
    // (the View item is enabled until its menu first opens; it threw IndexOutOfBoundsException, index -1)
    @Test
    public void previousPageOnTheFirstPageStaysThere() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame.getContentPanel().getTabs().getPrimaryPanel().selectPage(0);
            ProgramStart.menuItem(SecondButtonListener.class).doClick();
            assertEquals(1, TileCell.selectedTile.getNumber());
        });
    }

    // with a gallery category shown, the side panel's tabs put to the right and then narrowed (its third
    // and fourth buttons) the window still lays out and the page follows a resize (the gallery's resize
    // listener divided by its number of columns, 0 in a panel narrower than a box)
    @Test
    public void narrowedSidePanelWithAGalleryShownFollowsAResize() throws Exception {
        DocumentContext tabs = frame.getContentPanel().getTabs();
        NavigationSplitPane gallery = (NavigationSplitPane) tabs.getTabbedPane().getComponentAt(1);
        EventQueue.invokeAndWait(() -> {
            tabs.getTabbedPane().setSelectedIndex(1);
            ((javax.swing.JTree) ((javax.swing.JScrollPane) gallery.getTopComponent()).getViewport().getView()).setSelectionRow(1);
        });
        for (int button : new int[] { 2, 3 })
            EventQueue.invokeAndWait(() -> ((javax.swing.JButton) DocumentContext.getButtonPanel(tabs).getComponent(button)).doClick());
        EventQueue.invokeAndWait(() -> {
            frame.validate();
            frame.setExtendedState(java.awt.Frame.NORMAL);
            frame.setSize(800, 600);
            frame.validate();
            assertTrue(TileCell.mainView.getWidth() < 800);
        });
    }

    // the page's title shows in red on the page (the info label lying over it); the page's paint
    // disposed the graphics that Swing then paints its label with
    @Test
    public void pageTitleIsPaintedOnThePage() throws Exception {
        EventQueue.invokeAndWait(() -> {
            DrawingPanel page = TileCell.mainView;
            page.getScene().setTitle("WWWW");
            page.getRepaintTarget().refresh(page.getScene());
            BufferedImage image = new BufferedImage(page.getWidth(), page.getHeight(), BufferedImage.TYPE_INT_RGB);
            page.paint(image.getGraphics());
            Rectangle label = page.getRepaintTarget().getBounds();
            page.getScene().setTitle("");
            page.getRepaintTarget().refresh(page.getScene());
            int red = 0;
            for (int x = label.x; x < label.x + label.width; x++)
                for (int y = label.y; y < label.y + label.height; y++)
                    if ((image.getRGB(x, y) & 0xffffff) == 0xff0000)
                        red++;
            assertTrue(red > 0);
        });
    }
}
