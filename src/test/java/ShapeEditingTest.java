import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The selection tool (113) with the Format and Insert menus, the properties dialog and the move
 * tool (134), as the program joins them.
 */
public class ShapeEditingTest {

    private static MainFrame3 frame;

    @BeforeClass
    public static void start() throws Exception {
        ProgramStart.newHome();
        frame = ProgramStart.start();
    }

    /** Each test begins on an empty page. */
    @Before
    public void emptyPage() throws Exception {
        EventQueue.invokeAndWait(() -> {
            TileCell.mainView.clear();
            TileCell.mainView.getScene().reset();
        });
    }

    private static void mouse(int id, int x, int y) {
        DrawingPanel canvas = TileCell.mainView;
        int mods = id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
        canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(), mods, x, y, 1, false,
                id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
    }

    private static void drag(int x1, int y1, int x2, int y2) {
        mouse(MouseEvent.MOUSE_PRESSED, x1, y1);
        mouse(MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2);
        mouse(MouseEvent.MOUSE_DRAGGED, x2, y2);
        mouse(MouseEvent.MOUSE_RELEASED, x2, y2);
    }

    private static void click(int x, int y) {
        mouse(MouseEvent.MOUSE_PRESSED, x, y);
        mouse(MouseEvent.MOUSE_RELEASED, x, y);
    }

    private static void triangle(int x, int y) {
        click(x, y);
        click(x + 60, y);
        click(x + 30, y + 50);
        click(x, y);
    }

    /** Draws a long flat triangle with the pen and selects it with the selection tool. */
    private static void flatTriangleSelected() {
        frame.getToolbar().getFirstButton().doClick();
        for (int[] p : new int[][] { { 100, 100 }, { 300, 100 }, { 200, 120 }, { 100, 100 } })
            click(p[0], p[1]);
        frame.getToolbar().gradientButton.doClick();
        click(200, 105);
    }

    /** Opens the Format menu, as its listener enables the items then, and chooses the item. */
    private static void format(JMenuItem item) {
        JMenu formatMenu = frame.getJMenuBar().getMenu(4);
        formatMenu.setSelected(true);
        formatMenu.setSelected(false);
        item.doClick();
    }

    private static ArrayList<Drawing> drawings() {
        return TileCell.mainView.getScene().getDrawings();
    }

    /** Chooses Insert > properties and waits for the shown dialog of the type. */
    private static <T extends Window> T properties(Class<T> type) throws Exception {
        JMenuItem item = frame.getJMenuBar().getMenu(3).getItem(frame.getJMenuBar().getMenu(3).getItemCount() - 1);
        EventQueue.invokeLater(item::doClick);
        List<T> dialog = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (dialog.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            EventQueue.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (type.isInstance(w) && w.isShowing())
                        dialog.add(type.cast(w));
            });
        }
        return dialog.get(0);
    }

    /** Chooses Insert > properties, sets a colour in the dialog and presses OK or Cancel. */
    private static void properties(boolean ok) throws Exception {
        ColorChooserDialog[] dialog = { properties(ColorChooserDialog.class) };
        EventQueue.invokeAndWait(() -> {
            dialog[0].getPanel().setAccentColor(Color.red);
            // the panel, then OK, then Cancel
            ((JButton) dialog[0].getContentPane().getComponent(ok ? 1 : 2)).doClick();
        });
        EventQueue.invokeAndWait(() -> assertFalse(dialog[0].isShowing()));
    }

    @Test
    public void theSelectionToolsChoiceIsWhatTheMenusTheDialogAndTheMoveToolWorkOn() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame.getToolbar().getFirstButton().doClick();
            triangle(100, 100);
            triangle(300, 100);
            assertEquals(2, drawings().size());
            Drawing first = drawings().get(0), second = drawings().get(1);
            frame.getToolbar().gradientButton.doClick();

            // a band round both selects both; grouping makes them one drawing, ungrouping two again
            drag(50, 50, 450, 250);
            assertEquals(2, TileCell.mainView.getShapes().size());
            format(AppMenuBar.getColorTextItem((AppMenuBar) frame.getJMenuBar()));
            assertEquals(1, drawings().size());
            click(130, 110);
            format(AppMenuBar.getColorBackgroundItem((AppMenuBar) frame.getJMenuBar()));
            assertEquals(2, drawings().size());

            // z-order acts on the clicked drawing: bring to front
            Rectangle lower = drawings().get(0).getBounds();
            click(lower.x + 30, lower.y + 5);
            format(AppMenuBar.getFormatFontMenu((AppMenuBar) frame.getJMenuBar()).getItem(0));
            assertEquals(lower, drawings().get(1).getBounds());

            // the corner handle of the selected drawing resizes it
            Drawing d = drawings().get(1);
            click(lower.x + 30, lower.y + 5);
            assertSame(d, TileCell.mainView.getShapes().get(0));
            drag(lower.x + lower.width, lower.y + lower.height, lower.x + lower.width + 40, lower.y + lower.height + 20);
            Rectangle resized = d.getBounds();
            assertEquals(lower.width + 40, resized.width, 2);
            assertEquals(lower.height + 20, resized.height, 2);
            // undo brings back the former size and, as redo does, ends the selection
            frame.getToolbar().undoButton.doClick();
            assertEquals(lower, drawings().get(1).getBounds());
            assertTrue(TileCell.mainView.getShapes().isEmpty());
            assertFalse(drawings().get(1).isSelected());
            frame.getToolbar().redoButton.doClick();
            click(lower.x + 30, lower.y + 5);

            // the move tool moves what the selection tool selected, and only that
            Rectangle other = drawings().get(0).getBounds();
            frame.getToolbar().viewButton.doClick();
            drag(10, 10, 30, 40);
            Rectangle moved = drawings().get(1).getBounds();
            assertEquals(resized.x + 20, moved.x);
            assertEquals(resized.y + 30, moved.y);
            assertEquals(other, drawings().get(0).getBounds());
            frame.getToolbar().gradientButton.doClick();
        });

        // Cancel in the properties dialog leaves the drawing's colour, OK applies it
        ColorSpaceLab shape = (ColorSpaceLab) drawings().get(1).getElement(false);
        Color before = shape.getColor();
        assertNotEquals(Color.red, before);
        properties(false);
        assertEquals(before, shape.getColor());
        properties(true);
        assertEquals(Color.red, new Color(shape.getColor().getRGB()));
    }

    @Test
    public void toFrontKeepsTheDrawingSelectedForTheNextAction() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame.getToolbar().getFirstButton().doClick();
            triangle(100, 100);
            triangle(300, 100);
            Rectangle first = drawings().get(0).getBounds();
            frame.getToolbar().gradientButton.doClick();
            click(130, 105);
            JMenu order = AppMenuBar.getFormatFontMenu((AppMenuBar) frame.getJMenuBar());
            format(order.getItem(0));
            assertEquals(first, drawings().get(1).getBounds());
            assertEquals(List.of(drawings().get(1)), TileCell.mainView.getShapes());
            // to back, without a new click
            format(order.getItem(1));
            assertEquals(first, drawings().get(0).getBounds());
        });
    }

    @Test
    public void ungroupOfAGroupAndAPlainDrawingKeepsThePlainDrawing() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame.getToolbar().getFirstButton().doClick();
            triangle(100, 100);
            triangle(200, 100);
            triangle(300, 100);
            Rectangle plain = drawings().get(2).getBounds();
            frame.getToolbar().gradientButton.doClick();
            drag(50, 50, 280, 200);
            format(AppMenuBar.getColorTextItem((AppMenuBar) frame.getJMenuBar()));
            assertEquals(2, drawings().size());
            drag(50, 50, 450, 200);
            format(AppMenuBar.getColorBackgroundItem((AppMenuBar) frame.getJMenuBar()));
            assertEquals(3, drawings().size());
            assertTrue(drawings().stream().anyMatch(d -> d.getBounds().equals(plain)));
        });
    }

    // undo of a group of the first and the third drawing brings back the second as it was
    @Test
    public void undoOfAGroupOfDrawingsApartKeepsTheOneBetween() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame.getToolbar().getFirstButton().doClick();
            triangle(100, 100);
            triangle(400, 100);
            triangle(200, 100);
            Rectangle between = drawings().get(1).getBounds();
            frame.getToolbar().gradientButton.doClick();
            drag(50, 50, 280, 200);
            format(AppMenuBar.getColorTextItem((AppMenuBar) frame.getJMenuBar()));
            assertEquals(2, drawings().size());
            frame.getToolbar().undoButton.doClick();
            assertEquals(3, drawings().size());
            assertEquals(between, drawings().get(1).getBounds());
        });
    }

    @Test
    public void undoAfterAMoveToolDragPutsTheDrawingBack() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame.getToolbar().getFirstButton().doClick();
            triangle(100, 100);
            triangle(300, 100);
            // a third one, taken away by Undo: Redo could bring it back
            triangle(500, 100);
            frame.getToolbar().undoButton.doClick();
            Rectangle before = drawings().get(0).getBounds();
            frame.getToolbar().gradientButton.doClick();
            click(130, 105);
            frame.getToolbar().viewButton.doClick();
            drag(10, 10, 30, 40);
            assertNotEquals(before, drawings().get(0).getBounds());
            // the drag is the last step now, and the toolbar shows it: nothing to redo
            assertFalse(frame.getToolbar().redoButton.isEnabled());
            frame.getToolbar().undoButton.doClick();
            assertEquals(2, drawings().size());
            assertEquals(before, drawings().get(0).getBounds());
            frame.getToolbar().gradientButton.doClick();
        });
    }

    /** A table of 2 x 3 cells at 100,100 to 220,140, selected with the selection tool. */
    private static GridShape table() throws Exception {
        GridShape table = new GridShape(2, 3, 40, 20);
        table.beginDrag(new Point2D.Float(100, 100));
        table.endDrag(null, new Point2D.Float(220, 140));
        EventQueue.invokeAndWait(() -> {
            drawings().add(new Drawing(table));
            frame.getToolbar().gradientButton.doClick();
            click(150, 120);
        });
        return table;
    }

    // OK in a table's properties dialog keeps the table painted (its transparency is the dialog's alpha)
    @Test
    public void aTablesPropertiesOkKeepsTheTableVisible() throws Exception {
        GridShape table = table();
        properties(true);
        assertEquals(255, table.getAlpha());
        BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
        drawings().get(0).draw(img.getGraphics(), false);
        assertEquals(Color.red.getRGB(), img.getRGB(100, 120));
    }

    /** Draws a marker stroke (tool 79) and selects it. */
    private static void marker() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame.getToolbar().contextPopupButton.doClick();
            drag(100, 100, 250, 220);
            frame.getToolbar().gradientButton.doClick();
            click(175, 160);
        });
    }

    // the remove button of a marker's colour card in its properties removes the selected colour
    @Test
    public void theMarkersCardRemovesTheSelectedColour() throws Exception {
        marker();
        ColorChooserDialog dialog = properties(ColorChooserDialog.class);
        ColorEditorPanel card = (ColorEditorPanel) dialog.getPanel();
        EventQueue.invokeAndWait(() -> card.getColorList().setSelectedIndex(1));
        // the card's group: add, remove, edit
        EventQueue.invokeLater(((JButton) ((Container) card.getComponent(0)).getComponent(1))::doClick);
        EventQueue.invokeAndWait(() -> assertArrayEquals(new Color[] { Color.red, Color.green, Color.blue }, card.getColors()));
        EventQueue.invokeAndWait(dialog::dispose);
    }

    // the colour chosen in a marker's card (the third: green) is the marker's after OK, not after Cancel
    @Test
    public void theMarkersCardColourIsTheMarkersAfterOk() throws Exception {
        marker();
        ColorSpaceYuv stroke = (ColorSpaceYuv) drawings().get(0).getElement(false);
        Color before = new Color(stroke.getColor().getRGB());
        for (boolean ok : new boolean[] { false, true }) {
            ColorChooserDialog dialog = properties(ColorChooserDialog.class);
            EventQueue.invokeAndWait(() -> {
                ((ColorEditorPanel) dialog.getPanel()).getColorList().setSelectedIndex(2);
                ((JButton) dialog.getContentPane().getComponent(ok ? 1 : 2)).doClick();
            });
            EventQueue.invokeAndWait(() -> assertEquals(ok ? Color.green : before, new Color(stroke.getColor().getRGB())));
        }
    }

    // Cancel in a chart's series dialog leaves the chart as it was; Remove takes away the chosen series
    // and the following series keep their colours
    @Test
    public void aChartsSeriesDialogCancelsAndRemoves() throws Exception {
        RotatableShape chart = new RotatableShape("", (byte) 0, 300, 100, 200, 100, Color.white, false, (byte) 0);
        chart.addSeries(3, Color.red, "a");
        chart.addSeries(1, Color.blue, "b");
        EventQueue.invokeAndWait(() -> {
            drawings().add(new Drawing(chart));
            frame.getToolbar().gradientButton.doClick();
            click(400, 150);
        });
        SeriesDialog dialog = properties(SeriesDialog.class);
        EventQueue.invokeAndWait(() -> {
            for (Component c : ((Container) dialog.getContentPane().getComponent(1)).getComponents())
                if (c instanceof JSpinner)
                    ((JSpinner) c).setValue(50);
            ((JButton) dialog.getContentPane().getComponent(3)).doClick();
        });
        EventQueue.invokeAndWait(() -> assertEquals(255, ((RotatableShape) drawings().get(0).getElement(false)).getAlpha()));
        SeriesDialog again = properties(SeriesDialog.class);
        EventQueue.invokeAndWait(() -> {
            Container series = (Container) again.getContentPane().getComponent(0);
            JTable rows = (JTable) ((JScrollPane) series.getComponent(3)).getViewport().getView();
            rows.setRowSelectionInterval(0, 0);
            ((JButton) series.getComponent(1)).doClick();
            ((JButton) again.getContentPane().getComponent(2)).doClick();
        });
        EventQueue.invokeAndWait(() -> assertEquals("b", ((RotatableShape) drawings().get(0).getElement(false)).getName(0)));
        assertEquals(1, ((RotatableShape) drawings().get(0).getElement(false)).getCount());
        assertEquals(Color.blue, ((RotatableShape) drawings().get(0).getElement(false)).getColor(0));
    }

    // the Format menu holds, after the font submenu, the paragraph submenu, whose first item aligns the
    // tops of the chosen drawings, and after the list submenu the item that chooses all drawings
    @Test
    public void theFormatMenuAlignsAndChoosesAll() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame.getToolbar().getFirstButton().doClick();
            triangle(100, 100);
            triangle(300, 150);
            frame.getToolbar().gradientButton.doClick();
            drag(50, 50, 450, 250);
            JMenu formatMenu = frame.getJMenuBar().getMenu(4);
            format(((JMenu) formatMenu.getItem(1)).getItem(0));
            assertEquals(drawings().get(0).getBounds().y, drawings().get(1).getBounds().y);
            assertSame(AppMenuBar.getStyleResetItem((AppMenuBar) frame.getJMenuBar()), formatMenu.getItem(3));
        });
    }

    // emptying the page (Edit menu, place 11; Insert menu, place 5) ends the selection: cut is off;
    // it leaves nothing to undo, and the toolbar's undo and cut show so
    @Test
    public void anEmptiedPageKeepsNoSelection() throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (JMenuItem empty : new JMenuItem[] { frame.getJMenuBar().getMenu(1).getItem(11), frame.getJMenuBar().getMenu(3).getItem(5) }) {
                frame.getToolbar().getFirstButton().doClick();
                triangle(100, 100);
                frame.getToolbar().gradientButton.doClick();
                click(130, 105);
                empty.doClick();
                assertFalse(frame.getToolbar().undoButton.isEnabled() || frame.getToolbar().cutButton.isEnabled());
                frame.getToolbar().undoButton.doClick();
                assertTrue(drawings().isEmpty());
                JMenu edit = frame.getJMenuBar().getMenu(1);
                edit.setSelected(true);
                edit.setSelected(false);
                assertFalse(AppMenuBar.getEditCutItem((AppMenuBar) frame.getJMenuBar()).isEnabled());
            }
        });
    }

    // a plain right click on the page with the selection tool opens the edit menu at the pointer
    @Test
    public void aRightClickOpensTheEditMenu() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame.getToolbar().gradientButton.doClick();
            DrawingPanel canvas = TileCell.mainView;
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, 200, 150, 1, false, MouseEvent.BUTTON3));
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 200,
                    150, 1, false, MouseEvent.BUTTON3));
            assertTrue(ShortcutPopupMenu.getInstance().isVisible());
            ShortcutPopupMenu.getInstance().setVisible(false);
        });
    }

    // a turned drawing flipped horizontally (Format menu) keeps its turn: a long flat triangle turned
    // about 30 degrees stays long across, it is not turned on to stand upright
    @Test
    public void aTurnedDrawingFlippedKeepsItsTurn() throws Exception {
        EventQueue.invokeAndWait(() -> {
            flatTriangleSelected();
            drag(200, 80, 215, 84);
            Drawing d = drawings().get(0);
            assertEquals(0.5, d.getRotation(), 0.2);
            Rectangle turned = d.getBounds();
            format(AppMenuBar.getListMenu((AppMenuBar) frame.getJMenuBar()).getItem(0));
            assertEquals(turned.width, drawings().get(0).getBounds().width, 8);
        });
    }

    // a turn whose pointer leaves the page and comes back before release stays a turn: it is undone
    @Test
    public void aTurnLeavingAndReenteringThePageIsUndone() throws Exception {
        EventQueue.invokeAndWait(() -> {
            flatTriangleSelected();
            mouse(MouseEvent.MOUSE_PRESSED, 200, 80);
            mouse(MouseEvent.MOUSE_DRAGGED, 215, 84);
            mouse(MouseEvent.MOUSE_EXITED, 215, -5);
            mouse(MouseEvent.MOUSE_ENTERED, 400, 300);
            mouse(MouseEvent.MOUSE_RELEASED, 400, 300);
            assertNotEquals(0, drawings().get(0).getRotation(), 0.1);
            frame.getToolbar().undoButton.doClick();
            assertEquals(1, drawings().size());
            assertEquals(0, drawings().get(0).getRotation(), 0.01);
        });
    }
}
