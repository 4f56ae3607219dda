import java.io.File;

/**
 * Settings holds the program-wide static state: the system code (1/2/3, compared with
 * ColorMode.SINGLE/DOUBLE/TRIPLE), the switches of the help menu and the path of the settings file.
 */
public class Settings {

    /** System code of the running system, set by AppStarter from OsDetector. */
    public static byte colorMode;

    /** Whether the help menu offers the update check. */
    public static boolean updateCheckEnabled;

    /** Whether the help menu's debug item is switched off. */
    public static boolean debugDisabled;

    /** Command that FileListNode runs after it has written the recent-file list. */
    public static String[] command;

    public static boolean isDebugDisabled() {
        return debugDisabled;
    }

    /** Name of the program's own folder inside the user's home folder. */
    public static final String DATA_FOLDER = "drawingboard";

    /** Folder of the file library (third tab) inside the program's own folder, where the language names none. */
    public static final String FILE_LIBRARY = "files";

    /** Folder of the picture library (fourth tab) inside the program's own folder, where the language names none. */
    public static final String PICTURE_LIBRARY = "pictures";

    /** Folder where the program keeps its own files: the settings file and the file libraries; made when missing. */
    public static File getDataFolder() {
        // The path is built from user.home on every call. mkdirs does nothing when the folder
        // already exists.
        File folder = new File(System.getProperty("user.home"), DATA_FOLDER);
        folder.mkdirs();
        return folder;
    }

    /** Path of the XML settings file in the program's own folder. */
    public static String getConfigPath() {
        // Each call also makes sure the folder exists, through getDataFolder.
        return new File(getDataFolder(), "settings.xml").getPath();
    }
}
