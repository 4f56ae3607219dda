import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.MenuElement;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The shape buttons and their option popups: what is chosen there is what the next drawing gets. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ToolOptionsTest {

    private static MainFrame3 frame;

    @BeforeClass
    public static void start() throws Exception {
        ProgramStart.newHome();
        frame = ProgramStart.start();
    }

    private static void mouse(int id, int x, int y) {
        DrawingPanel canvas = TileCell.mainView;
        canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(),
                id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /** drags on the page and gives the element of the drawing that this adds */
    private static PathElement drag() {
        ArrayList<Drawing> drawings = TileCell.mainView.getScene().getDrawings();
        int before = drawings.size();
        mouse(MouseEvent.MOUSE_PRESSED, 100, 100);
        mouse(MouseEvent.MOUSE_DRAGGED, 160, 130);
        mouse(MouseEvent.MOUSE_DRAGGED, 220, 180);
        mouse(MouseEvent.MOUSE_RELEASED, 220, 180);
        assertEquals(before + 1, drawings.size());
        return (PathElement) drawings.get(before).getElement(false);
    }

    /** draws a triangle with the pen (a press on the first corner closes it) and gives its element */
    private static PathElement pen() {
        ArrayList<Drawing> drawings = TileCell.mainView.getScene().getDrawings();
        int before = drawings.size();
        int[][] corners = { { 100, 100 }, { 300, 100 }, { 200, 250 }, { 100, 100 } };
        for (int[] c : corners) {
            mouse(MouseEvent.MOUSE_PRESSED, c[0], c[1]);
            mouse(MouseEvent.MOUSE_RELEASED, c[0], c[1]);
        }
        assertEquals(before + 1, drawings.size());
        return (PathElement) drawings.get(before).getElement(false);
    }

    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
        }
        return null;
    }

    /** presses the tool button, chooses red and the second width in its popup and draws */
    private static PathElement chooseAndDraw(ColorSwatchButton button) {
        button.doClick();
        PopupMenuBase popup = (PopupMenuBase) button.getComponentPopupMenu();
        assertTrue(popup.isVisible());
        ColorPickerPanel colours = find(popup, ColorPickerPanel.class);
        colours.redButton.doClick();
        AbstractButton secondWidth = (AbstractButton) find(popup, ToolPalette2.class).getComponent(1);
        secondWidth.doClick();
        popup.setVisible(false);
        PathElement drawn = drag();
        assertEquals(colours.redButton.getBackground(), drawn.getColor());
        assertEquals(Byte.parseByte(secondWidth.getActionCommand()), drawn.getStrokeWidth());
        return drawn;
    }

    // press a shape tool (the stroke, the drag-shape tool), choose colour and width in its popup, draw: the drawing has them
    @Test
    public void colourAndWidthChosenInThePopupAreThoseOfTheNextDrawing() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ToolPanel tools = frame.getToolbar();
            tools.getFirstButton().doClick();
            Color penColour = Preferences.instance.color;
            Color red = chooseAndDraw(tools.secondaryPopupButton).getColor();
            chooseAndDraw(tools.thirdPopupButton);

            // another tool keeps its own values: the pen, which has no popup, draws in its own colour;
            // back on this one they come again
            tools.getFirstButton().doClick();
            assertEquals(penColour, Preferences.instance.color);
            assertEquals(penColour, pen().getColor());
            tools.secondaryPopupButton.doClick();
            tools.secondaryPopupButton.getComponentPopupMenu().setVisible(false);
            assertEquals(red, drag().getColor());

            // the fill mode (no popup chooses it) is one setting for the pen and the shape tools: 3 and 4 fill
            Preferences.instance.fillMode = 4;
            assertTrue(drag().isFilled());
            tools.getFirstButton().doClick();
            assertTrue(pen().isFilled());
            Preferences.instance.fillMode = 0;
        });
    }

    // each shape button of the toolbar draws its own shape
    @Test
    public void eachShapeButtonDrawsItsShape() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ToolPanel tools = frame.getToolbar();
            AbstractButton[] buttons = { tools.secondaryPopupButton, tools.actionPopupButton, tools.showPopupButton,
                    tools.contextPopupButton };
            Class<?>[] shapes = { ColorSpaceRgb.class, ColorSpaceHsb.class, ColorSpaceCmyk.class, ColorSpaceYuv.class };
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].doClick();
                buttons[i].getComponentPopupMenu().setVisible(false);
                assertEquals(shapes[i], drag().getClass());
            }
        });
    }

    // the fill tool, as the program starts, fills the region that a rectangle on the page encloses
    @Test
    public void aFillToolFillsTheClickedRegion() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ToolPanel tools = frame.getToolbar();
            tools.showPopupButton.doClick();
            tools.showPopupButton.getComponentPopupMenu().setVisible(false);
            drag();
            ArrayList<Drawing> drawings = TileCell.mainView.getScene().getDrawings();

            tools.keyPressButton2.doClick();
            int before = drawings.size();
            mouse(MouseEvent.MOUSE_PRESSED, 160, 140);
            mouse(MouseEvent.MOUSE_RELEASED, 160, 140);
            assertEquals(before + 1, drawings.size());
            assertTrue(drawings.get(before).getElement(false) instanceof ShapeGeometry);
        });
    }

    /** draws the fourth shape button's shape at x, fills it with the fill tool and gives the fill painted alone */
    private static BufferedImage fill(int x) {
        ToolPanel tools = frame.getToolbar();
        tools.showPopupButton.doClick();
        tools.showPopupButton.getComponentPopupMenu().setVisible(false);
        mouse(MouseEvent.MOUSE_PRESSED, x, 100);
        mouse(MouseEvent.MOUSE_DRAGGED, x + 60, 140);
        mouse(MouseEvent.MOUSE_DRAGGED, x + 120, 180);
        mouse(MouseEvent.MOUSE_RELEASED, x + 120, 180);
        tools.keyPressButton2.doClick();
        mouse(MouseEvent.MOUSE_PRESSED, x + 60, 140);
        mouse(MouseEvent.MOUSE_RELEASED, x + 60, 140);
        ArrayList<Drawing> drawings = TileCell.mainView.getScene().getDrawings();
        BufferedImage image = new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB);
        drawings.get(drawings.size() - 1).getElement(false).draw(image.createGraphics());
        return image;
    }

    /** fills a new shape at x with the fill tool: true if the fill shows black lines on white */
    private static boolean patterned(int x) {
        BufferedImage pattern = fill(x);
        ArrayList<Integer> column = new ArrayList<Integer>();
        for (int y = 110; y <= 170; y++)
            column.add(pattern.getRGB(x + 60, y) & 0xffffff);
        return column.contains(0xffffff) && column.contains(0);
    }

    // the fill tool fills with its popup's preset as the page background paints it:
    // the vertical gradient (second) from top to bottom, a pattern (first: lines, black on white) with its lines;
    // the pattern section's own dialog (its last button) with OK before any preset was pressed also gives its lines
    @Test
    public void aFillToolFillsWithTheDirectionAndThePatternOfItsPreset() throws Exception {
        GradientMenu menu = (GradientMenu) frame.getToolbar().gradientButton.getComponentPopupMenu();
        SelectionPanel2 patterns = find(menu, SelectionPanel2.class);
        Component[] buttons = openPatternDialog(menu).getContentPane().getComponents();
        EventQueue.invokeAndWait(() -> {
            for (Component c : buttons)
                if (c instanceof JButton && ((JButton) c).getActionListeners()[0] instanceof ApplyColorsActionListener)
                    ((JButton) c).doClick();
            menu.setVisible(false);
            assertTrue(patterned(100));

            ((AbstractButton) find(menu, SettingsPanel2.class).getComponent(1)).doClick();
            BufferedImage gradient = fill(300);
            assertTrue((gradient.getRGB(360, 110) & 0xff) + 40 < (gradient.getRGB(360, 170) & 0xff));
            assertEquals(gradient.getRGB(310, 140), gradient.getRGB(410, 140));

            find(patterns, BrushPreset.class).doClick();
            assertTrue(patterned(500));
        });
    }

    /** presses the last button of the menu's pattern section and waits for the dialog it opens */
    private static ColorSettingsDialog2 openPatternDialog(GradientMenu menu) throws Exception {
        SelectionPanel2 patterns = find(menu, SelectionPanel2.class);
        EventQueue.invokeLater(((AbstractButton) patterns.getComponent(patterns.getComponentCount() - 1))::doClick);
        Window dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++, Thread.sleep(50))
            for (Window w : Window.getWindows())
                if (w instanceof ColorSettingsDialog2 && w.isShowing())
                    dialog = w;
        return (ColorSettingsDialog2) dialog;
    }

    // swatches and arrow buttons are told apart by the pressed button, not by their blank commands
    @Test
    public void aSwatchSetsItsValueAndOnlyTheArrowOpensItsWindow() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame.getToolbar().secondaryPopupButton.doClick();
            ColorPaletteBar bar = (ColorPaletteBar) frame.getToolbar().secondaryPopupButton.getComponentPopupMenu();
            ColorPickerPanel colours = bar.getToolbar();
            colours.blueButton.doClick();
            assertEquals(colours.blueButton.getBackground(), Preferences.instance.color);
            assertFalse(colours.popup.isVisible());
            colours.arrowButton.doClick();
            assertTrue(colours.popup.isVisible());
            colours.popup.setVisible(false);
            bar.setVisible(false);

            // a preset of the gradient popup applies its brush instead of opening the edit dialog
            GradientMenu menu = (GradientMenu) frame.getToolbar().gradientButton.getComponentPopupMenu();
            find(find(menu, SelectionPanel2.class), BrushPreset.class).doClick();
            assertEquals(2, Preferences.instance.border.getType());

            // a swatch of the eraser popup chooses its eraser
            PopupMenuBase options = (PopupMenuBase) frame.getToolbar().optionsPopupButton.getComponentPopupMenu();
            AbstractButton swatch = (AbstractButton) find(options, SwatchToolbar.class).getComponent(2);
            swatch.doClick();
            Preferences.instance.load(95);
            assertEquals(80, Preferences.instance.value);
        });

        // a gradient preset applies its gradient (the gradient editor, if it opened, is closed first)
        GradientMenu menu = (GradientMenu) frame.getToolbar().gradientButton.getComponentPopupMenu();
        EventQueue.invokeLater(find(find(menu, SettingsPanel2.class), GradientIcon.class)::doClick);
        EventQueue.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof GradientEditorDialog)
                    w.dispose();
            assertEquals(4, Preferences.instance.border.getType());
        });
    }

    // the Document menu's layout submenu holds the top-margin item (value 81) after the page-break
    // item, as it holds the other margins: it puts 81 on the chosen swatch of the eraser popup and opens it
    @Test
    public void theLayoutMenusTopMarginItemIsThereAndSetsItsValue() throws Exception {
        EventQueue.invokeAndWait(() -> {
            PopupMenuBase options = (PopupMenuBase) frame.getToolbar().optionsPopupButton.getComponentPopupMenu();
            IconToggleButton first = (IconToggleButton) find(options, SwatchToolbar.class).getComponent(0);
            first.doClick();
            ProgramStart.menuItem(SelectionListener2.class).doClick();
            assertTrue(options.isVisible());
            options.setVisible(false);
            assertEquals(81, first.getIconCode());
        });
    }

    // the pattern section's dialog: blue chosen for its first colour, a second choice cancelled, OK: the brush colour is blue
    @Test
    public void theBrushDialogKeepsItsFirstColourWhenASecondChoiceIsCancelled() throws Exception {
        GradientMenu menu = (GradientMenu) frame.getToolbar().gradientButton.getComponentPopupMenu();
        ColorSettingsDialog2 shown = openPatternDialog(menu);
        JButton first = ColorSettingsDialog2.getFirstButton(shown);
        ScreenShadeTest.chooseBlueThenCancel(first);
        EventQueue.invokeAndWait(() -> {
            assertEquals(Color.blue, first.getBackground());
            ScreenShadeTest.withListener(shown.getContentPane(), ApplyColorsActionListener.class).doClick();
            menu.setVisible(false);
            assertEquals(Color.blue, Preferences.instance.border.getFirstColor());
        });
    }

    // the gradient editor's type list chooses the type of its place (its four texts are hidden)
    @Test
    public void theGradientEditorsTypeListChoosesAType() throws Exception {
        GradientMenu menu = (GradientMenu) frame.getToolbar().gradientButton.getComponentPopupMenu();
        EventQueue.invokeLater(SettingsPanel2.getIconButton(find(menu, SettingsPanel2.class))::doClick);
        GradientEditorDialog editor = null;
        for (int i = 0; i < 100 && editor == null; i++, Thread.sleep(50))
            for (Window w : Window.getWindows())
                if (w instanceof GradientEditorDialog && w.isShowing())
                    editor = (GradientEditorDialog) w;
        GradientEditorDialog dialog = editor;
        EventQueue.invokeAndWait(() -> {
            GradientEditorDialog.typeComboOf(dialog).setSelectedIndex(2);
            assertEquals(3, GradientEditorDialog.getType(dialog));
            dialog.dispose();
        });
    }

    // the capture option window's second choice puts the next capture on a new page after the current one, which the counter shows
    @Test
    public void theCaptureOptionChoosesThePageOfTheCapture() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ToolbarPanel4 popup = (ToolbarPanel4) frame.getToolbar().dataButton.getComponentPopupMenu();
            frame.getToolbar().dataButton.doClick();
            ToolbarPanel4.getLastButton(popup).doClick();
            LanguageSelectDialog options = ToolbarPanel4.getPopupWindow(popup);
            assertTrue(options.isShowing());
            Component second = ((Container) options.getContentPane().getComponent(0)).getComponent(1);
            second.dispatchEvent(new MouseEvent(second, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 1, 1, 1,
                    false, MouseEvent.BUTTON1));
            Counter2 pages = frame.getContentPanel().getTabs().getPrimaryPanel();
            int count = pages.getPageCount();
            int number = TileCell.selectedTile.getNumber();
            ArrayList<Drawing> page = TileCell.mainView.getScene().getDrawings();
            int before = page.size();
            // the first button captures the screen
            ((AbstractButton) ((Container) popup.getComponent(0)).getComponent(0)).doClick();
            popup.setVisible(false);
            assertEquals(count + 1, pages.getPageCount());
            assertEquals(before, page.size());
            assertTrue(TileCell.mainView.getScene().getDrawings().get(0).getElement(false) instanceof BoxView);
            // the counter under the page shows the new page and its back arrow is on
            assertEquals((number + 1) + "/" + (count + 1), find(frame.getOverlay(), JLabel.class).getText());
            assertTrue(frame.getOverlay().getPreviousButton().isEnabled());
            Preferences.instance.autoSave = false;
        });
    }

    /** the menu bar's items with a listener of the given class, in the order of the menus */
    private static List<JMenuItem> items(MenuElement menu, Class<?> listener, List<JMenuItem> found) {
        for (MenuElement e : menu.getSubElements()) {
            if (e instanceof JMenuItem)
                for (ActionListener l : ((JMenuItem) e).getActionListeners())
                    if (listener.isInstance(l))
                        found.add((JMenuItem) e);
            items(e, listener, found);
        }
        return found;
    }

    /** the item of the Edit menu that hands EditActions its command: 24 deletes, 25 selects all */
    private static JMenuItem editItem(String command) {
        for (JMenuItem item : items(frame.getJMenuBar(), MethodInvokingListener.class, new ArrayList<>()))
            if (command.equals(item.getActionCommand()))
                return item;
        throw new AssertionError(command);
    }

    // select all, delete and undo leave the selection tool the page's tool
    @Test
    public void selectAllDeleteUndoKeepsTheSelectionTool() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ProgramStart.penTriangle();
            frame.getToolbar().gradientButton.doClick();
            frame.getToolbar().gradientButton.getComponentPopupMenu().setVisible(false);
            editItem("25").doClick();
            editItem("24").doClick();
            assertTrue(TileCell.mainView.getScene().getDrawings().isEmpty());
            ProgramStart.menuItem(UndoActionListener.class).doClick();
            assertTrue(TileCell.mainView.getController().getTool() instanceof ShapeEditTool);
        });
    }

    // after select all, colours chosen in the stroke's popup (opened with the right button) stay the stroke's, not the pen's
    @Test
    public void selectAllThenTheStrokePopupsColoursStayWithTheStroke() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ToolPanel tools = frame.getToolbar();
            tools.getFirstButton().doClick();
            Color penColour = Preferences.instance.color;
            ColorSwatchButton stroke = tools.secondaryPopupButton;
            stroke.doClick();
            stroke.getComponentPopupMenu().setVisible(false);
            editItem("25").doClick();
            stroke.dispatchEvent(new MouseEvent(stroke, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
            ColorPickerPanel colours = find((Container) stroke.getComponentPopupMenu(), ColorPickerPanel.class);
            colours.greenButton.doClick();
            colours.yellowButton.doClick();
            stroke.getComponentPopupMenu().setVisible(false);
            assertEquals(colours.yellowButton.getBackground(), drag().getColor());
            tools.getFirstButton().doClick();
            assertEquals(penColour, pen().getColor());
        });
    }

    // after select all, the theme and auto-save items (which only mark the settings changed) leave the pen its own colour
    @Test
    public void selectAllThenThemeOrAutoSaveLeaveThePenItsColour() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ToolPanel tools = frame.getToolbar();
            tools.getFirstButton().doClick();
            Color penColour = Preferences.instance.color;
            chooseAndDraw(tools.secondaryPopupButton);
            editItem("25").doClick();
            for (JMenuItem light : items(frame.getJMenuBar(), MainFrame3ActionListener.class, new ArrayList<>()))
                if (((MainFrame3ActionListener) light.getActionListeners()[0]).mode == 5)
                    light.doClick();
            ProgramStart.menuItem(ToolsAutoSaveAction.class).doClick();
            ProgramStart.menuItem(ToolsAutoSaveAction.class).doClick();
            tools.getFirstButton().doClick();
            assertEquals(penColour, pen().getColor());
        });
    }

    // the drag-shape tool's line has the arrow heads and the dash of the line style chosen in its popup,
    // also after the stroke tool's popup, which puts its own style into the settings
    @Test
    public void theDragShapeLineHasTheArrowsOfItsLineStyle() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ColorSwatchButton button = frame.getToolbar().thirdPopupButton;
            ControlPanel2 styles = find((Container) button.getComponentPopupMenu(), ControlPanel2.class);
            // style 0 is dashed (as the popup's first dash pattern) without arrows, 1 has no arrows,
            // 2 one at the end, 5 one at both ends
            for (int[] style : new int[][] { { 2, 1 }, { 0, 0 }, { 1, 0 }, { 5, 2 } }) {
                button.doClick();
                find(styles, JButton.class).doClick();
                ButtonGridDialog grid = null;
                for (Window w : Window.getWindows())
                    if (w instanceof ButtonGridDialog && ButtonGridDialog.getController((ButtonGridDialog) w) == styles)
                        grid = (ButtonGridDialog) w;
                Component choice = null;
                for (Component c : find(grid.getContentPane(), JPanel.class).getComponents())
                    if (((AbstractButton) c).getActionCommand().equals(Integer.toString(style[0])))
                        choice = c;
                choice.dispatchEvent(new MouseEvent(choice, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 1, 1,
                        1, false, MouseEvent.BUTTON1));
                button.getComponentPopupMenu().setVisible(false);
                ButtonView line = (ButtonView) drag();
                assertEquals(style[1], line.getSecondValue());
                if (style[0] == 0)
                    assertArrayEquals(new float[] { 4, 6, 4, 6 }, ((BasicStroke) line.stroke()).getDashArray(), 0f);
            }
            frame.getToolbar().secondaryPopupButton.doClick();
            frame.getToolbar().secondaryPopupButton.getComponentPopupMenu().setVisible(false);
            button.doClick();
            button.getComponentPopupMenu().setVisible(false);
            assertEquals(2, ((ButtonView) drag()).getSecondValue());
        });
    }

    // the move tool's popup shows the code chosen in the Tools menu (kept whole as 135..141)
    @Test
    public void theMoveToolPopupShowsTheCodeOfTheToolsMenu() throws Exception {
        EventQueue.invokeAndWait(() -> {
            List<JMenuItem> codes = items(frame.getJMenuBar(), KeyDispatchAction.class, new ArrayList<>());
            codes.get(codes.size() - 1).doClick();
            assertEquals(134, Preferences.instance.getTool());
            frame.getToolbar().getFirstButton().doClick();
            frame.getToolbar().viewButton.doClick();
            ViewMenu menu = (ViewMenu) frame.getToolbar().viewButton.getComponentPopupMenu();
            AbstractButton last = (AbstractButton) ((Container) menu.getComponent(menu.getComponentCount() - 1))
                    .getComponent(6);
            assertTrue(last.isSelected());
            menu.setVisible(false);

            // opened with the right button, without choosing the move tool, it leaves the page's tool its values
            Color red = chooseAndDraw(frame.getToolbar().secondaryPopupButton).getColor();
            AbstractButton move = frame.getToolbar().viewButton;
            move.dispatchEvent(new MouseEvent(move, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
            assertTrue(menu.isVisible());
            menu.setVisible(false);
            assertEquals(red, drag().getColor());
        });
    }

    // the arrow's colour window, used before any swatch of the popup is selected, gives its colour to the tool
    @Test
    public void aColourOfTheArrowsWindowBeforeAnySwatchIsSelected() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ColorSwatchButton button = frame.getToolbar().thirdPopupButton;
            button.doClick();
            ColorPickerPanel colours = find((Container) button.getComponentPopupMenu(), ColorPickerPanel.class);
            colours.arrowButton.doClick();
            JButton swatch = (JButton) ((Container) colours.popup.getContentPane().getComponent(0)).getComponent(9);
            swatch.dispatchEvent(new MouseEvent(swatch, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
            assertEquals(swatch.getBackground(), Preferences.instance.color);
            button.getComponentPopupMenu().setVisible(false);
        });
    }

    // a width chosen in the drag-shape tool's popup leaves the chosen colour swatch selected when the popup opens again
    @Test
    public void aWidthOfTheDragShapePopupLeavesItsColourSelected() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ColorSwatchButton button = frame.getToolbar().thirdPopupButton;
            button.doClick();
            ColorPickerPanel colours = find((Container) button.getComponentPopupMenu(), ColorPickerPanel.class);
            colours.redButton.doClick();
            ((AbstractButton) find((Container) button.getComponentPopupMenu(), ToolPalette2.class).getComponent(2)).doClick();
            button.getComponentPopupMenu().setVisible(false);
            button.doClick();
            assertTrue(colours.redButton.isSelected());
            button.getComponentPopupMenu().setVisible(false);
        });
    }

    // a click just after noon or midnight on the button clicked just before it is no double click: no window opens
    @Test
    public void aSecondClickAfterNoonOrMidnightOpensNoWindow() throws Exception {
        float beforeWrap = 12 * 3600 * 1000 - 4; // 11:59:59.996 on the twelve-hour clock the panels read
        PopupMenuBase bar = (PopupMenuBase) frame.getToolbar().secondaryPopupButton.getComponentPopupMenu();
        ToolPalette2 widths = find(bar, ToolPalette2.class);
        Field[] fields = { ToolPalette2.class.getDeclaredField("lastClickTime"), ToolPalette2.class.getDeclaredField("lastSource"),
                ToolPalette2.class.getDeclaredField("popup") };
        Field.setAccessible(fields, true);
        fields[0].setFloat(widths, beforeWrap);
        fields[1].set(widths, widths.getComponent(1));
        Window widthWindow = (Window) fields[2].get(widths);
        boolean[] opened = new boolean[3];
        try {
            EventQueue.invokeAndWait(() -> {
                frame.getToolbar().secondaryPopupButton.doClick();
                ((AbstractButton) widths.getComponent(1)).doClick();
                opened[0] = widthWindow.isVisible();
                ColorPickerPanel colours = find(bar, ColorPickerPanel.class);
                colours.lastSource = colours.blueButton;
                colours.lastClickTime = beforeWrap;
                colours.blueButton.doClick();
                opened[1] = colours.popup.isVisible();
                colours.lastSource = null; // a later click on it is no second click
                bar.setVisible(false);

                frame.getToolbar().gradientButton.doClick();
                PopupMenuBase menu = (PopupMenuBase) frame.getToolbar().gradientButton.getComponentPopupMenu();
                ColorChooserPanel fill = find(menu, ColorChooserPanel.class);
                fill.lastSource = fill.redButton;
                fill.lastClickTime = beforeWrap;
                fill.redButton.doClick();
                opened[2] = fill.popup.isVisible();
                fill.lastSource = null;
                menu.setVisible(false);
            });
        } finally {
            fields[1].set(widths, null);
        }
        assertArrayEquals(new boolean[3], opened);
    }

    // a value of the eraser popup's swatch window, chosen while no swatch of the popup is selected, goes to the eraser
    @Test
    public void aValueOfTheSwatchWindowBeforeAnySwatchIsSelected() throws Exception {
        EventQueue.invokeAndWait(() -> {
            OptionsPopupMenu options = new OptionsPopupMenu(PopupMenuBase.ORIENTATION_X);
            PopupWindow window = new PopupWindow(options, find(options, SwatchToolbar.class));
            new TreeMousePressedAdapter(window, new int[] { 84 }, 0).mousePressed(null);
            options.setVisible(false);
            Preferences.instance.load(95);
            assertEquals(84, Preferences.instance.value);
        });
    }

    // the last item of the eraser popup's swatch window asks for a value: a cancel of the question keeps the chosen option
    @Test
    public void cancellingTheValueQuestionKeepsTheOption() throws Exception {
        OptionsPopupMenu[] options = new OptionsPopupMenu[1];
        JMenuItem[] item = new JMenuItem[1];
        EventQueue.invokeAndWait(() -> {
            options[0] = new OptionsPopupMenu(PopupMenuBase.ORIENTATION_X);
            JMenu menu = (JMenu) new PopupWindow(options[0], find(options[0], SwatchToolbar.class)).getContentPane().getComponent(0);
            item[0] = menu.getItem(menu.getItemCount() - 1);
            assertTrue(item[0].getActionListeners()[0] instanceof ValueInputListener);
        });
        byte before = Preferences.instance.selectedOption;
        FutureTask<Byte> chosen = new FutureTask<>(() -> {
            item[0].doClick();
            return Preferences.instance.selectedOption;
        });
        EventQueue.invokeLater(chosen);
        JButton cancel = null;
        for (long end = System.currentTimeMillis() + 10000; cancel == null && System.currentTimeMillis() < end; Thread.sleep(50))
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
                    cancel = (JButton) ((Container) ((Container) ((JDialog) w).getContentPane().getComponent(0)).getComponent(1)).getComponent(1);
        EventQueue.invokeLater(cancel::doClick);
        try {
            assertEquals(before, (byte) chosen.get(10, TimeUnit.SECONDS));
        } finally {
            EventQueue.invokeAndWait(() -> options[0].setVisible(false));
        }
    }

    // a press without a drag with a shape tool adds no drawing
    @Test
    public void aPressWithoutADragAddsNothing() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ToolPanel tools = frame.getToolbar();
            ArrayList<Drawing> drawings = TileCell.mainView.getScene().getDrawings();
            for (AbstractButton b : new AbstractButton[] { tools.secondaryPopupButton, tools.actionPopupButton, tools.showPopupButton }) {
                b.doClick();
                b.getComponentPopupMenu().setVisible(false);
                int before = drawings.size();
                mouse(MouseEvent.MOUSE_PRESSED, 150, 150);
                mouse(MouseEvent.MOUSE_RELEASED, 150, 150);
                assertEquals(before, drawings.size());
            }
        });
    }

    // with shapes joined (options), a stroke that cuts a line adds nothing, and its undo and redo add nothing either
    @Test
    public void undoAndRedoOfACuttingStrokeAddNoDrawing() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ArrayList<Drawing> drawings = TileCell.mainView.getScene().getDrawings();
            drawings.clear();
            Preferences.instance.joinShapes = true;
            frame.getToolbar().secondaryPopupButton.doClick();
            frame.getToolbar().secondaryPopupButton.getComponentPopupMenu().setVisible(false);
            int[][][] strokes = { { { 100, 300 }, { 200, 300 }, { 300, 300 } }, { { 200, 200 }, { 200, 300 }, { 200, 400 } } };
            for (int[][] stroke : strokes) {
                for (int[] p : stroke)
                    mouse(p == stroke[0] ? MouseEvent.MOUSE_PRESSED : MouseEvent.MOUSE_DRAGGED, p[0], p[1]);
                mouse(MouseEvent.MOUSE_RELEASED, stroke[2][0], stroke[2][1]);
            }
            Preferences.instance.joinShapes = false;
            assertEquals(1, drawings.size());
            ProgramStart.menuItem(UndoActionListener.class).doClick();
            ProgramStart.menuItem(RedoActionListener.class).doClick();
            assertEquals(1, drawings.size());
        });
    }

    // the pen's moving end between clicks is no corner, also after the pointer left the page and came back
    @Test
    public void penCornersAreTheClickedPointsAfterLeavingAndEnteringThePage() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ArrayList<Drawing> drawings = TileCell.mainView.getScene().getDrawings();
            frame.getToolbar().getFirstButton().doClick();
            int before = drawings.size();
            List<Point2D.Float> corners = List.of(new Point2D.Float(100, 100), new Point2D.Float(300, 100), new Point2D.Float(200, 250));
            int[][] steps = { { MouseEvent.MOUSE_PRESSED, 100, 100 }, { MouseEvent.MOUSE_MOVED, 200, 100 }, { MouseEvent.MOUSE_MOVED, 300, 100 },
                    { MouseEvent.MOUSE_PRESSED, 300, 100 }, { MouseEvent.MOUSE_MOVED, 250, 150 }, { MouseEvent.MOUSE_EXITED, 250, 150 },
                    { MouseEvent.MOUSE_ENTERED, 230, 200 }, { MouseEvent.MOUSE_MOVED, 230, 200 }, { MouseEvent.MOUSE_MOVED, 200, 250 },
                    { MouseEvent.MOUSE_PRESSED, 200, 250 }, { MouseEvent.MOUSE_MOVED, 100, 100 }, { MouseEvent.MOUSE_PRESSED, 100, 100 } };
            for (int[] step : steps)
                mouse(step[0], step[1], step[2]);
            assertEquals(before + 1, drawings.size());
            for (Point2D.Float p : ((PathElement) drawings.remove(before).getElement(false)).getPoints())
                assertTrue(p.toString(), corners.contains(p));
        });
    }

    // with shapes joined, a stroke recognised as a curve with four corners bends towards the middle of its third and fourth corner
    @Test
    public void aCurveOfFourCornersTakesTheMiddleOfTheLastTwoAsControlPoint() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ArrayList<Drawing> drawings = TileCell.mainView.getScene().getDrawings();
            Preferences.instance.joinShapes = true;
            frame.getToolbar().secondaryPopupButton.doClick();
            frame.getToolbar().secondaryPopupButton.getComponentPopupMenu().setVisible(false);
            int[][] stroke = { { 100, 100 }, { 150, 100 }, { 200, 100 }, { 200, 150 }, { 200, 200 }, { 150, 200 }, { 100, 200 } };
            for (int[] p : stroke)
                mouse(p == stroke[0] ? MouseEvent.MOUSE_PRESSED : MouseEvent.MOUSE_DRAGGED, p[0], p[1]);
            mouse(MouseEvent.MOUSE_RELEASED, 100, 200);
            Preferences.instance.joinShapes = false;
            // corners (100,100), (200,150), (150,200) and the start again, which closes the stroke
            ColorSpaceLab curve = (ColorSpaceLab) drawings.remove(drawings.size() - 1).getElement(false);
            assertEquals(new Point2D.Float(125, 150), curve.getPoints().get(2));
        });
    }
}
