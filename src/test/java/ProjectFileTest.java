import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** Saving, a new document and opening again, through the File menu and its choosers. */
public class ProjectFileTest {

    private static MainFrame3 frame;
    private static File folder;

    @BeforeClass
    public static void start() throws Exception {
        folder = ProgramStart.newHome();
        frame = ProgramStart.start();
    }

    private static void click(Class<?> listener) {
        JMenuItem it = ProgramStart.menuItem(listener);
        EventQueue.invokeLater(it::doClick);
    }

    private static void idle() throws Exception {
        EventQueue.invokeAndWait(() -> { });
    }

    private static <T extends Component> T find(Container root, Class<T> type, int skip) {
        ArrayList<Component> todo = new ArrayList<Component>(Arrays.asList(root.getComponents()));
        while (!todo.isEmpty()) {
            Component c = todo.remove(0);
            if (type.isInstance(c) && skip-- == 0) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                todo.addAll(Arrays.asList(((Container) c).getComponents()));
            }
        }
        return null;
    }

    /** Waits for a shown window that holds a component of the type; returns the skip-th such component. */
    private static <T extends Component> T inWindow(Class<T> type, int skip) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                T c = w.isShowing() ? find(w, type, skip) : null;
                if (c != null && w != frame) {
                    return c;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(type.getName());
    }

    private static void chooseFile(File file) throws Exception {
        JFileChooser chooser = inWindow(JFileChooser.class, 0);
        EventQueue.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        idle();
    }

    /** Presses the first button of the shown question or message. */
    private static void answerFirst() throws Exception {
        answer(0);
    }

    private static void answer(int button) throws Exception {
        JOptionPane pane = inWindow(JOptionPane.class, 0);
        EventQueue.invokeAndWait(() -> find(pane, JButton.class, button).doClick());
        idle();
    }

    /** Types the password into the fields of the shown password dialog and presses its first button (OK). */
    /** Save as into file, New (answering yes), Open of file. */
    private static void saveNewAndOpen(File file) throws Exception {
        click(ConfigAction.class);
        chooseFile(file);
        click(RefreshActionListener2.class);
        answerFirst();
        click(ExportActionListener.class);
        chooseFile(file);
    }

    private static void password(String text, int fields) throws Exception {
        Window dialog = SwingUtilities.getWindowAncestor(inWindow(JPasswordField.class, 0));
        EventQueue.invokeAndWait(() -> {
            for (int i = 0; i < fields; i++) {
                find(dialog, JPasswordField.class, i).setText(text);
            }
            find(dialog, JButton.class, 0).doClick();
        });
        idle();
    }

    /** Per page: its drawings, each with its kind and what it paints. */
    private static String pages() throws Exception {
        StringBuilder s = new StringBuilder();
        EventQueue.invokeAndWait(() -> {
            ItemList list = ItemList.getInstance();
            for (int i = 0; i < list.getCount(); i++) {
                BufferedImage page = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
                list.getItem(i).renderTo(page.createGraphics());
                s.append("page ").append(i).append(list.getItem(i).getTitle()).append(' ')
                        .append(Arrays.hashCode(page.getRGB(0, 0, 800, 600, null, 0, 800))).append('\n');
                for (Drawing d : list.getItem(i).getDrawings()) {
                    s.append(ProjectFormatTest.kindOf(d)).append(' ')
                            .append(Arrays.hashCode(ProjectFormatTest.pixels(d))).append('\n');
                }
            }
        });
        return s.toString();
    }

    private static int drawingsOnPage() throws Exception {
        int[] n = new int[1];
        EventQueue.invokeAndWait(() -> n[0] = TileCell.mainView.getScene().getDrawings().size());
        return n[0];
    }

    private static void addToPage(Drawing d) throws Exception {
        EventQueue.invokeAndWait(() -> TileCell.mainView.getScene().getDrawings().add(d));
    }

    // the job: pages with drawings of every kind, saved, a new document, opened again
    @Test
    public void savedPagesComeBackAfterNewAndOpen() throws Exception {
        click(RefreshActionListener2.class);
        answerFirst();
        EventQueue.invokeAndWait(ProgramStart::penTriangle);
        click(RefreshActionListener.class);
        idle();
        for (Drawing d : ProjectFormatTest.everyKind()) {
            addToPage(d);
        }
        Border2 gradient = new Border2();
        gradient.configure((byte) 4, null, (byte) 0, null, null, null, (byte) 1,
                new Color[] { Color.white, Color.yellow }, new float[] { 0f, 1f }, 2);
        EventQueue.invokeAndWait(() -> {
            TileCell.mainView.getScene().setBackgroundStyle(gradient);
            TileCell.mainView.getScene().setTitle("two");
        });
        String before = pages();
        assertTrue(before.contains("ColorSpaceLab") && before.contains("page 1two"));

        File file = new File(folder, "pages");
        click(ConfigAction.class);
        chooseFile(file);
        assertTrue(file.length() > 0);
        click(RefreshActionListener2.class);
        answerFirst();
        assertEquals(1, ItemList.getInstance().getCount());
        assertEquals(0, drawingsOnPage());

        click(ExportActionListener.class);
        chooseFile(file);
        assertEquals(before, pages());
    }

    // a file saved with a password opens only when that password (the last one set) is typed;
    // a wrong password or Cancel leaves one new page, which the counter under the page shows
    @Test
    public void aProtectedFileOpensWithItsPasswordOnly() throws Exception {
        click(RefreshActionListener2.class);
        answerFirst();
        addToPage(ProjectFormatTest.everyKind().get(0));
        click(OpenDialogAction.class);
        password("abcdef", 2);
        click(OpenDialogAction.class);
        password("abc", 2);
        File file = new File(folder, "protected");
        saveNewAndOpen(file);
        password("abd", 1);
        answerFirst();
        assertEquals(1, ItemList.getInstance().getCount());
        assertEquals(0, drawingsOnPage());
        assertEquals("1/1", counter());
        // Cancel in the password dialog (its second button) also leaves one page, counted
        click(ExportActionListener.class);
        chooseFile(file);
        Window dialog = SwingUtilities.getWindowAncestor(inWindow(JPasswordField.class, 0));
        EventQueue.invokeAndWait(() -> find(dialog, JButton.class, 1).doClick());
        idle();
        assertEquals("1/1", counter());
        click(RefreshActionListener.class);
        idle();
        assertEquals("2/2", counter());
        assertTrue(frame.getOverlay().getPreviousButton().isEnabled());

        click(ExportActionListener.class);
        chooseFile(file);
        password("abc", 1);
        assertEquals(1, drawingsOnPage());
    }

    // saving onto a file that exists asks first, yes writes the file anew, no leaves it, closing the question
    // (Escape or its window's close) without an answer also leaves it; after New, Save asks a name
    @Test
    public void savingOntoAnExistingFileAsksAndWrites() throws Exception {
        click(RefreshActionListener2.class);
        answerFirst();
        addToPage(ProjectFormatTest.everyKind().get(1));
        File file = new File(folder, "twice");
        click(ConfigAction.class);
        chooseFile(file);
        long first = file.length();
        addToPage(ProjectFormatTest.everyKind().get(2));
        click(ConfigAction.class);
        chooseFile(file);
        answerFirst();
        assertTrue(file.length() > first);
        long second = file.length();
        addToPage(ProjectFormatTest.everyKind().get(3));
        click(ConfigAction.class);
        chooseFile(file);
        answer(1);
        assertEquals(second, file.length());
        click(ConfigAction.class);
        chooseFile(file);
        Window question = SwingUtilities.getWindowAncestor(inWindow(JOptionPane.class, 0));
        EventQueue.invokeAndWait(() -> question.dispatchEvent(new WindowEvent(question, WindowEvent.WINDOW_CLOSING)));
        idle();
        assertEquals(second, file.length());
        // a new document has no name yet: saving it asks for one instead of writing onto the last file
        click(RefreshActionListener2.class);
        answerFirst();
        click(PasteSendAction.class);
        chooseFile(file);
        answer(1);
        assertEquals(second, file.length());
    }

    private static String counter() throws Exception {
        String[] s = new String[1];
        EventQueue.invokeAndWait(() -> s[0] = find(frame.getOverlay(), JLabel.class, 0).getText());
        return s[0];
    }

    // the counter under the page follows a pasted page and a reset document; no page shows "null"
    @Test
    public void counterFollowsThePagesAndNoPageShowsNull() throws Exception {
        click(RefreshActionListener2.class);
        answerFirst();
        assertNotNull(frame.getOverlay());
        EventQueue.invokeAndWait(() -> {
            ActionHandler.getInstance().actionPerformed(new ActionEvent(this, 0, "0"));
            ActionHandler.getInstance().actionPerformed(new ActionEvent(this, 0, "2"));
        });
        assertEquals("2/2", counter());
        assertTrue(frame.getOverlay().getPreviousButton().isEnabled());
        click(TabRefreshListener.class);
        answerFirst();
        assertEquals("1/1", counter());
        assertFalse(frame.getOverlay().getPreviousButton().isEnabled());
        EventQueue.invokeAndWait(() -> assertFalse(
                find(TileCell.mainView.getRepaintTarget(), JLabel.class, 0).getText().contains("null")));
    }

    /** Right-clicks the thumbnail of the page at the list index and presses the page menu's item at the place. */
    private static void pageMenu(int page, int item) throws Exception {
        EventQueue.invokeAndWait(() -> {
            JPanel tile = ((ItemListPanel) frame.getContentPanel().getTabs().getPrimaryPanel().getViewport().getView())
                    .items.get(page).getInnerPanel();
            tile.dispatchEvent(new MouseEvent(tile, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 50, 50, 1, true, MouseEvent.BUTTON3));
            assertTrue(MainPopupMenu.getInstance().isShowing());
            MainPopupMenu.getInstance().setVisible(false);
        });
        EventQueue.invokeLater(((JMenuItem) MainPopupMenu.getInstance().getComponent(item))::doClick);
        idle();
    }

    // after Open the page menu opens on each thumbnail (it showed on a preview that was not in the side panel)
    @Test
    public void pageMenuOpensOnTheThumbnailsOfAnOpenedFile() throws Exception {
        click(RefreshActionListener2.class);
        answerFirst();
        click(RefreshActionListener.class);
        idle();
        File file = new File(folder, "menu");
        saveNewAndOpen(file);
        pageMenu(1, 0);
        pageMenu(0, 2);
        assertEquals(3, ItemList.getInstance().getCount());
    }

    // a page cut and pasted after the next one keeps its title on its thumbnail; a copy pasted
    // after it shows the title in the caption over the page too
    @Test
    public void movedPageKeepsItsTitle() throws Exception {
        click(RefreshActionListener2.class);
        answerFirst();
        EventQueue.invokeAndWait(() -> TileCell.getTitleLabel(TileCell.selectedTile).setText("one"));
        EventQueue.invokeAndWait(() -> TileCell.selectedTile.getModel().setTitle("one"));
        click(RefreshActionListener.class);
        idle();
        pageMenu(0, 1);
        pageMenu(1, 2);
        EventQueue.invokeAndWait(() -> assertEquals("one", TileCell.getTitleLabel(TileCell.selectedTile).getText()));
        pageMenu(1, 0);
        pageMenu(0, 2);
        EventQueue.invokeAndWait(() -> assertEquals("one", find(TileCell.mainView.getRepaintTarget(), JLabel.class, 0).getText()));
    }

    // pages loaded after the selected one (ProjectLoader.checkFile) show their titles on their thumbnails
    @Test
    public void pagesLoadedAfterTheSelectedOneShowTheirTitles() throws Exception {
        click(RefreshActionListener2.class);
        answerFirst();
        EventQueue.invokeAndWait(() -> TileCell.selectedTile.getModel().setTitle("three"));
        File file = new File(folder, "titled");
        click(ConfigAction.class);
        chooseFile(file);
        click(RefreshActionListener2.class);
        answerFirst();
        EventQueue.invokeAndWait(() -> {
            new ProjectLoader(frame.getContentPanel()).checkFile(file.getPath());
            assertEquals(2, ItemList.getInstance().getCount());
            assertEquals("three", TileCell.getTitleLabel(TileCell.selectedTile).getText());
        });
    }

    // after the first page is deleted the page shown is the document's current page
    @Test
    public void deletingTheFirstPageKeepsTheShownPageCurrent() throws Exception {
        click(RefreshActionListener2.class);
        answerFirst();
        click(RefreshActionListener.class);
        idle();
        pageMenu(0, 3);
        answerFirst();
        EventQueue.invokeAndWait(() -> assertSame(TileCell.mainView.getScene(), ItemList.getInstance().getCurrentItem()));
    }

    // a picture inserted from a file (Insert menu) is added to the page; the drawing selected before stays
    @Test
    public void anInsertedPictureKeepsTheSelectedDrawing() throws Exception {
        click(RefreshActionListener2.class);
        answerFirst();
        File picture = new File(folder, "picture.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        EventQueue.invokeAndWait(() -> {
            ProgramStart.penTriangle();
            frame.getToolbar().gradientButton.doClick();
            DrawingPanel canvas = TileCell.mainView;
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 200, 110, 1, false, MouseEvent.BUTTON1));
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0, 0, 200, 110, 1, false, MouseEvent.BUTTON1));
            assertEquals(1, canvas.getShapes().size());
        });
        click(NewDrawingListener.class);
        chooseFile(picture);
        assertEquals(2, drawingsOnPage());
    }
}
