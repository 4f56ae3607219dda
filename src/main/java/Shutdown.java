/**
 * Static exit routine that closes the property loader and asks the platform to confirm. On a zero
 * exitCode it saves the configuration when preferences changed, then clears the properties and
 * saves files before exiting.
 */
public class Shutdown  {


    static public int exitCode;

    public static void exit(){
        int code = exitCode;

        PropertyLoader propLoader = PropertyLoader.getInstance();
        propLoader.close();

        boolean active;
        active = Platform.confirmExit();

        if (code == 0) {
            if (!active){
                return;
            }
            active=Preferences.instance.isModified();
        }

        if (code == 0) {
            if (active){


                Options opt = new Options();
                Preferences pref = Preferences.instance;
                new XmlConfigStore().save(Settings.getConfigPath(), opt.getEntries(), pref.getEntries(), opt.getProperties(), false);
            }

            propLoader.getProperties().clear();
            GlobalHolder.instance.saveFiles();

            active = false;
        }
        // A zero exitCode that gets here exits with 0; a non-zero one exits with 1 only when
        // confirmExit returned true.
        System.exit(active ? 1 : 0);
    }
}
