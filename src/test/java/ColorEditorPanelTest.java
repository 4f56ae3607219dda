/*
 * Two checks on the colour editor. One removes a colour from a three-colour card directly. The
 * other starts the whole program, draws a line by dragging, selects it, and confirms that OK in
 * its properties dialog keeps the line's colour. The second test talks to the event thread only
 * through invokeAndWait and invokeLater, and polls for the dialog window.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

import org.junit.Test;

public class ColorEditorPanelTest {

    // removing the selected colour of a multi-colour shape card leaves the others in the card and in its list
    @Test
    public void removeDropsTheSelectedColour() {
        PropertyLoader.getInstance().load();
        ColorEditorPanel panel = new ColorEditorPanel(true);
        panel.setColors(new Color[] { Color.red, Color.yellow, Color.green });
        panel.getColorList().setSelectedIndex(1);

        // The panel is passed in both roles the listener takes.
        new CustomColorButtonListener(panel, panel).removeColor();

        assertArrayEquals(new Color[] { Color.red, Color.green }, panel.getColors());
        // The list model shrinks with the card, to two entries.
        assertEquals(2, panel.getColorList().getModel().getSize());
    }

    // OK in the properties dialog (Insert menu) of a drag-shape line keeps the line's colour
    @Test
    public void okInTheLinesPropertiesKeepsItsColour() throws Exception {
        ProgramStart.newHome();
        MainFrame3 frame = ProgramStart.start();
        DrawingPanel canvas = TileCell.mainView;
        EventQueue.invokeAndWait(() -> {
            frame.getToolbar().thirdPopupButton.doClick();
            mouse(canvas, MouseEvent.MOUSE_PRESSED, 100, 100);
            mouse(canvas, MouseEvent.MOUSE_DRAGGED, 250, 220);
            mouse(canvas, MouseEvent.MOUSE_RELEASED, 250, 220);
            // The click at (175, 160) lands on the midpoint of the dragged segment: (100 + 250) /
            // 2 and (100 + 220) / 2.
            frame.getToolbar().gradientButton.doClick();
            mouse(canvas, MouseEvent.MOUSE_PRESSED, 175, 160);
            mouse(canvas, MouseEvent.MOUSE_RELEASED, 175, 160);
        });
        ButtonView line = (ButtonView) canvas.getScene().getDrawings().get(0).getElement(false);
        // The colour is read before the dialog opens, for the comparison after OK.
        Color before = line.getColor();
        // invokeLater is used because the dialog holds the menu item's event; invokeAndWait here
        // would block the test thread until the dialog closed.
        EventQueue.invokeLater(ProgramStart.menuItem(SelectionListener.class)::doClick);
        ColorChooserDialog[] dialog = new ColorChooserDialog[1];
        // Polls every 100 ms, up to 100 times, so it waits about ten seconds for the dialog to
        // show.
        for (int i = 0; i < 100 && dialog[0] == null; i++) {
            Thread.sleep(100);
            EventQueue.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof ColorChooserDialog && w.isShowing())
                        dialog[0] = (ColorChooserDialog) w;
            });
        }
        // the panel, then OK
        EventQueue.invokeAndWait(() -> ((JButton) dialog[0].getContentPane().getComponent(1)).doClick());
        // after the menu item's event, which the dialog held, has applied the values
        EventQueue.invokeAndWait(() -> assertEquals(before, line.getColor()));
    }

    private static void mouse(DrawingPanel c, int id, int x, int y) {
        // A release carries no button-down mask, and a drag reports NOBUTTON as its button while
        // keeping the mask, as AWT reports them.
        int mods = id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, 1, false,
                id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
    }
}
