/**
 * DisplayInfo keeps the index of the display language, which chooses the language properties,
 * the manual and the widths of language dependent labels.
 */
public class DisplayInfo {

    private static DisplayInfo instance;

    private int displayIndex;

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
}
