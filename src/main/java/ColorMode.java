/**
 * ColorMode holds the mode values compared against Settings.colorMode.
 */
public class ColorMode {

    public static byte SINGLE = 1;

    public static byte DOUBLE = 2;

    public static byte TRIPLE = 3;
}
