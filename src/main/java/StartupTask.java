import javax.swing.SwingUtilities;

/**
 * StartupTask builds and shows the main frame on the Swing thread, after the recent-file list
 * and the two page canvases that the frame's workspace shows.
 */
public class StartupTask extends Thread {

    @Override
    public void run() {
        SwingUtilities.invokeLater(() -> {
            GlobalHolder.init();
            TileCell.createViews();
            MainFrame3.getInstance().setVisible(true);
        });
    }
}
