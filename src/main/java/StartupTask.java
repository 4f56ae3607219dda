import javax.swing.SwingUtilities;

/**
 * StartupTask builds and shows the main frame on the Swing thread, after the recent-file list,
 * the saved settings and the two page canvases that the frame's workspace shows.
 */
public class StartupTask extends Thread {

    @Override
    public void run() {
        SwingUtilities.invokeLater(() -> {
            // GlobalHolder is set up before the saved entries are read and the options are
            // applied.
            GlobalHolder.init();
            // what OK and Quit saved reaches the program as on OK, without the dialog: the tools' values
            // and the options of the second page (title and colour of a new page, shape colours, switches)
            Preferences.instance.readEntries(Settings.getConfigPath());
            ColorSettingsPanel3 options = new ColorSettingsPanel3();
            options.applyOptions(new Options());
            options.applyValues();
            // The views are created after the settings are applied, and the frame is shown last.
            TileCell.createViews();
            MainFrame3.getInstance().setVisible(true);
        });
    }
}
