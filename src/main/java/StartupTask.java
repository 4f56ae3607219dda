import javax.swing.SwingUtilities;

/**
 * StartupTask builds and shows the main frame on the Swing thread.
 */
public class StartupTask extends Thread {

    @Override
    public void run() {
        SwingUtilities.invokeLater(() -> MainFrame3.getInstance().setVisible(true));
    }
}
