/*
 * Localizer variant that loads its resource bundle for the China locale (zh_CN). The bundle base
 * name is built once, when the class loads, and reused by every lookup.
 */
import java.util.Locale;
import java.util.ResourceBundle;

class ChineseResources extends Localizer {
    private static final String bundleName;

    @Override
    protected ResourceBundle getBundle() {
        // Lookup follows standard ResourceBundle fallback: if no China-specific bundle exists it
        // tries broader locales, and it throws MissingResourceException when none is found.
        return ResourceBundle.getBundle(bundleName, Locale.CHINA);
    }

    static {
        final String intern = "".intern();
        final char[] charArray = intern.toCharArray();
        final char[] array = charArray;
        // Each character is XORed with one of five keys picked by its index modulo 5, so the keys
        // repeat every five characters.
        for (int length = array.length, i = 0; length > i; ++i) {
            int n = 0;
            char c = array[i];
            switch (i % 5) {
                case 0:
                    n = 8;
                    break;
                case 1:
                    n = 100;
                    break;
                case 2:
                    n = 122;
                    break;
                case 3:
                    n = 38;
                    break;
                default:
                    n = 109;
                    break;
            }
            int rhs = n;
            array[i] = (char) (c ^ rhs);
        }
        bundleName = new String(charArray).intern();
    }
}
