/**
 * ColorMode holds the mode values compared against Settings.colorMode.
 */
public class ColorMode {

    public static byte SINGLE = 1;

    public static byte DOUBLE = 2;

    public static byte TRIPLE = 3;

    public static byte DOUBLE_GENERIC = DOUBLE;

    public static byte TRIPLE_GENERIC = TRIPLE;

    public static byte STEREO = DOUBLE;
}
