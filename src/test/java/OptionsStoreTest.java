import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import org.junit.Test;

public class OptionsStoreTest {

    /** Saves the options to a new file as Shutdown saves them (options, tool settings, switches). */
    private static File save(Options saved) throws Exception {
        File file = File.createTempFile("options", ".xml");
        file.deleteOnExit();
        new XmlConfigStore().save(file.getPath(), saved.getEntries(), Preferences.instance.getEntries(),
                saved.getProperties(), false);
        return file;
    }

    // the options saved on exit as Shutdown saves them (options, tool settings, switches) are read back by Options
    @Test
    public void savedOptionsAreReadBack() throws Exception {
        Options saved = new Options(null, false);
        saved.settingsData = "a";
        saved.text = "title";
        saved.firstColor = Color.red;
        saved.thirdFlag = true;
        saved.modeEnabled = true;
        File file = save(saved);

        Options read = new Options(file.getPath(), false);
        assertEquals("a", read.settingsData);
        assertEquals("title", read.text);
        assertEquals(Color.red, read.firstColor);
        assertTrue(read.thirdFlag);
        assertTrue(read.modeEnabled);
        assertEquals(null, read.namedData);
    }

    // card data are joined with one separator that the XML file keeps: read back, each splits into the values
    // as written, blank names and a blank style included
    @Test
    public void savedCardDataSplitIntoTheirValues() throws Exception {
        Options saved = new Options(null, false);
        saved.colorData = saved.createEntry("", null, 12, 5, new Color[] { Color.red, Color.blue });
        saved.toolData = saved.createEntry("", Color.green, 3, 40, 2, "", 0, 0);
        File file = save(saved);

        Options read = new Options(file.getPath(), false);
        assertArrayEquals(new String[] { "", "2", "12", "5", "" + Color.red.getRGB(), "" + Color.blue.getRGB() },
                read.colorData.split(Options.SEPARATOR));
        assertArrayEquals(new String[] { "", "" + Color.green.getRGB(), "3", "40", "2", "", "0", "0" },
                read.toolData.split(Options.SEPARATOR));
    }

    // a value saved blank is read back blank under its own key, and the indentation that save writes between the
    // elements adds no values
    @Test
    public void aBlankValueIsReadBackAndTheIndentationIsNot() throws Exception {
        Options saved = new Options(null, false);
        saved.text = "";
        File file = save(saved);

        java.util.Map<String, String> read = new XmlConfigStore().load(file.getPath(), false);
        assertEquals("", read.get("o14"));
        assertEquals("[e1, m0, o14, o18, o19, o20, o21]", read.keySet().toString());
    }

    // a settings file left empty (cut off while written) is read as a missing one: the values stay empty
    @Test
    public void anEmptySettingsFileLeavesTheValuesEmpty() throws Exception {
        File file = File.createTempFile("options", ".xml");
        file.deleteOnExit();
        assertEquals(null, new Options(file.getPath(), false).settingsData);
    }

    /**
     * The first start of the test below, in a JVM of its own, as the user does it: red and the second width for
     * tool 111 and the stroke tool, OK with a page title and a ticked option, then Quit (closing the main frame, yes).
     */
    public static void main(String[] args) throws Exception {
        MainFrame3 frame = ProgramStart.start();
        EventQueue.invokeAndWait(() -> {
            toolOptions(frame.getToolbar().toggleButton, true);
            toolOptions(frame.getToolbar().secondaryPopupButton, true);
            ProgramStart.menuItem(DialogOpenListener2.class).doClick();
            for (Window w : Window.getWindows())
                if (w instanceof OptionsDialog && w.isShowing()) {
                    ((OptionsDialog) w).getSecondCard().getTextField().setText("saved");
                    ((OptionsDialog) w).getSecondCard().getThirdCheckBox().setSelected(true);
                    ((OptionsDialog) w).okButton.doClick();
                }
        });
        EventQueue.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
                    EventQueue.invokeLater(((JButton) ((Container) ((Container) ((JDialog) w).getContentPane()
                            .getComponent(0)).getComponent(1)).getComponent(0))::doClick);
        System.exit(2);
    }

    /** Presses a tool's button and gives the colour and width of its popup's red swatch and second width. */
    private static Object[] toolOptions(ColorSwatchButton button, boolean choose) {
        button.doClick();
        JPopupMenu popup = button.getComponentPopupMenu();
        AbstractButton width = null, red = null;
        for (Component c : popup.getComponents())
            if (c instanceof ToolPalette2)
                width = (AbstractButton) ((Container) c).getComponent(1);
            else if (c instanceof ColorPickerPanel)
                red = ((ColorPickerPanel) c).redButton;
        if (choose) {
            red.doClick();
            width.doClick();
        }
        popup.setVisible(false);
        return new Object[] { red.getBackground(), Byte.parseByte(width.getActionCommand()) };
    }

    /** Gives the canvas the mouse events {id, x, y} and returns the element of the page's last drawing. */
    private static PathElement draw(int[][] events) {
        DrawingPanel canvas = TileCell.mainView;
        for (int[] p : events)
            canvas.dispatchEvent(new MouseEvent(canvas, p[0], System.currentTimeMillis(),
                    p[0] == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, p[1], p[2], 1, false, MouseEvent.BUTTON1));
        java.util.List<Drawing> drawings = canvas.getScene().getDrawings();
        return (PathElement) drawings.get(drawings.size() - 1).getElement(false);
    }

    // after a colour and width chosen for tools, OK (a page title, an option ticked) and Quit, a second start
    // makes its page with that title, has the option ticked, the pen draws at once in its own colour (not in that
    // of tool 111, whose popup loads its values last) and the stroke tool in its saved colour and width
    @Test
    public void aSecondStartWorksWithWhatOkAndQuitSaved() throws Exception {
        File home = ProgramStart.newHome();
        Process first = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "--add-exports", "java.xml/com.sun.org.apache.xml.internal.serialize=ALL-UNNAMED",
                "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"), "OptionsStoreTest").inheritIO().start();
        boolean ended = first.waitFor(60, TimeUnit.SECONDS);
        first.destroyForcibly();
        assertTrue(ended);
        assertEquals(0, first.exitValue());

        MainFrame3 frame = ProgramStart.start();
        EventQueue.invokeAndWait(() -> {
            assertEquals("saved", ItemList.getInstance().getItem(0).getTitle());
            assertTrue(Preferences.instance.autoSave);
            int press = MouseEvent.MOUSE_PRESSED, release = MouseEvent.MOUSE_RELEASED;
            assertEquals(Color.black, draw(new int[][] { { press, 100, 100 }, { release, 100, 100 }, { press, 300, 100 },
                    { release, 300, 100 }, { press, 200, 250 }, { release, 200, 250 }, { press, 100, 100 },
                    { release, 100, 100 } }).getColor());
            Object[] saved = toolOptions(frame.getToolbar().secondaryPopupButton, false);
            PathElement drawn = draw(new int[][] { { press, 100, 100 }, { MouseEvent.MOUSE_DRAGGED, 160, 160 },
                    { MouseEvent.MOUSE_DRAGGED, 220, 220 }, { release, 220, 220 } });
            assertEquals(saved[0], drawn.getColor());
            assertEquals(saved[1], drawn.getStrokeWidth());
        });
    }
}
