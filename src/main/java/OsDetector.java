/**
 * OsDetector gives the system code of the running system: ColorMode.SINGLE for Windows,
 * ColorMode.DOUBLE for macOS and ColorMode.TRIPLE for every other system.
 */
public class OsDetector {

    /**
     * Matched by prefix on the lower-cased name, so "Windows 10" and "Mac OS X" both match.
     */
    public byte detectOs() {
        String name = System.getProperty("os.name").toLowerCase();
        if (name.startsWith("windows"))
            return ColorMode.SINGLE;
        if (name.startsWith("mac"))
            return ColorMode.DOUBLE;
        return ColorMode.TRIPLE;
    }
}
