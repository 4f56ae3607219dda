/**
 * Starts up by setting the color mode from the OS detector, loading properties, then starting a
 * StartupTask.
 */
public class AppStarter {

    public AppStarter() {
        Settings.colorMode = new OsDetector().detectOs();
        PropertyLoader.getInstance().load();
        new StartupTask().start();
    }

    public static void main(String[] args) {
        new AppStarter();
    }
}
