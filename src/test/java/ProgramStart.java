import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/** Starts and uses the program as a user does, with its home folder in a temporary folder. */
final class ProgramStart {

    private ProgramStart() {
    }

    /** Points the home folder, where the program keeps its files, at a new temporary folder. */
    static File newHome() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        // Must be set before the program starts, since only code that reads user.home afterwards
        // sees the new folder.
        System.setProperty("user.home", home.getPath());
        return home;
    }

    /** Starts AppStarter and waits until the main frame shows. */
    static MainFrame3 start() throws Exception {
        AppStarter.main(new String[0]);
        // After 20 s the loop gives up without error, and the frame is returned whether or not it
        // shows.
        long end = System.currentTimeMillis() + 20000;
        // An array, so the lambda on the event thread can set the flag.
        boolean[] shown = new boolean[1];
        while (!shown[0] && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            // the start task makes the page canvases, then the frame, in one event;
            // getInstance() asked before it would build the frame ahead of it
            EventQueue.invokeAndWait(() -> shown[0] = TileCell.mainView != null && MainFrame3.getInstance().isShowing());
        }
        return MainFrame3.getInstance();
    }

    /** The item of the main frame's menu bar that has a listener of the given class. */
    static JMenuItem menuItem(Class<?> listener) {
        JMenuBar bar = MainFrame3.getInstance().getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenuItem item = menuItem(bar.getMenu(i), listener);
            if (item != null)
                return item;
        }
        // No item has such a listener: fails, naming the class.
        throw new AssertionError(listener.getName());
    }

    private static JMenuItem menuItem(JMenu menu, Class<?> listener) {
        for (Component c : menu.getMenuComponents()) {
            // Submenus are searched first; a JMenu is a JMenuItem too, so its own listeners are
            // checked afterwards.
            JMenuItem item = c instanceof JMenu ? menuItem((JMenu) c, listener) : null;
            if (item != null)
                return item;
            if (c instanceof JMenuItem)
                for (ActionListener l : ((JMenuItem) c).getActionListeners())
                    if (listener.isInstance(l))
                        return (JMenuItem) c;
        }
        return null;
    }

    /** Draws a triangle on the page with the pen (the first tool button): a press on its first corner closes it. */
    static void penTriangle() {
        MainFrame3.getInstance().getToolbar().getFirstButton().doClick();
        DrawingPanel canvas = TileCell.mainView;
        // The last press repeats the first corner, which closes the triangle; each release is sent
        // without the button mask.
        for (int[] p : new int[][] { { 100, 100 }, { 300, 100 }, { 200, 250 }, { 100, 100 } }) {
            long t = System.currentTimeMillis();
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, t, InputEvent.BUTTON1_DOWN_MASK, p[0], p[1], 1, false, MouseEvent.BUTTON1));
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, t, 0, p[0], p[1], 1, false, MouseEvent.BUTTON1));
        }
    }
}
