import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;

/** Starts the program as a user does, with its home folder in a temporary folder. */
final class ProgramStart {

    private ProgramStart() {
    }

    /** Points the home folder, where the program keeps its files, at a new temporary folder. */
    static File newHome() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        System.setProperty("user.home", home.getPath());
        return home;
    }

    /** Starts AppStarter and waits until the main frame shows. */
    static MainFrame3 start() throws Exception {
        AppStarter.main(new String[0]);
        long end = System.currentTimeMillis() + 20000;
        boolean[] shown = new boolean[1];
        while (!shown[0] && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            // the start task makes the page canvases, then the frame, in one event;
            // getInstance() asked before it would build the frame ahead of it
            EventQueue.invokeAndWait(() -> shown[0] = TileCell.mainView != null && MainFrame3.getInstance().isShowing());
        }
        return MainFrame3.getInstance();
    }
}
