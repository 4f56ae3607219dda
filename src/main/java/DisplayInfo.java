/**
 * DisplayInfo keeps the index of the display language, which chooses the language properties,
 * the manual and the widths of language dependent labels.
 */
public class DisplayInfo {

    private static DisplayInfo instance;

    /** Index of the default display language: PropertyLoader.load takes its default properties for it. */
    private final int defaultIndex = 0;

    /**
     * Starts at the default language; setDisplayIndex stores any value given.
     */
    private int displayIndex = defaultIndex;

    /**
     * synchronized, so two threads calling it first never create two instances.
     */
    public static synchronized DisplayInfo getInstance() {
        if (instance == null)
            instance = new DisplayInfo();
        return instance;
    }

    public int getDisplayIndex() {
        return displayIndex;
    }

    public void setDisplayIndex(int displayIndex) {
        this.displayIndex = displayIndex;
    }

    /** @return the index of the default display language, to which the options dialog resets */
    public int getDefaults() {
        return defaultIndex;
    }
}
