public class AppStarter {

    public AppStarter() {
        Settings.osType = new OsDetector().detectOs();
        PropertyLoader.getInstance().load();
        new StartupTask().start();
    }
}
