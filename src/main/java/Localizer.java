/*
 * Picks one of two Localizer singletons from a static language string and translates keys through
 * the chosen subclass's ResourceBundle. The static initializer unmasks two language keys, sets the
 * starting language to the first, and builds a MessageBundle and a ChineseResources instance.
 * current() compares the language to those keys and can return null, so callers must handle that
 * case. strictMode changes which instance current() picks, and it makes translate bump
 * PopupMenuBase.popupCount after each successful lookup.
 */
import java.util.ResourceBundle;

public abstract class Localizer {
    private static String language;

    private static final String[] lookupKeys;
    private static final Localizer englishBundle;
    private static final Localizer alternateBundle;

    public static boolean strictMode;

    static {
        String[] keys = new String[2];
        keys[0] = decode("");
        keys[1] = decode("");
        lookupKeys = keys;
        // new String makes a distinct copy, so language equals the interned key but is not the
        // same object.
        language = new String(keys[0]);
        englishBundle = new MessageBundle();
        alternateBundle = new ChineseResources();
    }

    // Unmasks a string stored XOR-ed with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 118;
                    break;
                case 1:
                    key = 72;
                    break;
                case 2:
                    key = 1;
                    break;
                case 3:
                    key = 95;
                    break;
                default:
                    key = 45;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String newLang) {
        // No validation is done: any string, null included, is stored and only compared later by
        // current().
        language = newLang;
    }

    /**
     * Non-strict: the first key gives englishBundle and the second gives alternateBundle. Strict:
     * the second key is never checked, and a match on the first key returns alternateBundle.
     */
    public static Localizer current() {
        boolean matches = lookupKeys[0].equals(getLanguage());
        if (!strictMode) {
            if (matches) {
                return englishBundle;
            }
            matches = lookupKeys[1].equals(getLanguage());
        }

        if (matches) {
            return alternateBundle;
        }

        // Returned when no key matches, for example after setLanguage with any other string or
        // with null, since equals(null) is false.
        return null;
    }

    public String translate(String key) {
        boolean countLookups = strictMode;
        // getString throws MissingResourceException for an absent key, and the counter is then not
        // bumped.
        String value = getBundle().getString(key);
        if (countLookups)
            PopupMenuBase.popupCount++;
        return value;
    }

    /**
     * Each concrete subclass supplies the bundle that translate reads from.
     */
    protected abstract ResourceBundle getBundle();
}
