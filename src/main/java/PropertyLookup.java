/*
 * Checks form strings in a fixed order and returns message text from the Properties held by the
 * PropertyLoader singleton, with null meaning the input passed. The keys array is built once, when
 * the class loads, by passing each entry through decode. Its entries serve as property keys and,
 * at indexes 8 and 10, as regular expressions.
 */
import java.util.Properties;
import java.util.regex.Pattern;

public class PropertyLookup {

    // Returns null when the value matches the pattern, else the message for it
    public String getValidOrDefault(String email) {
        String result = null;
        // Pattern.matches needs the whole string to match, and a null argument throws.
        if (!Pattern.matches(keys[8], email)) {
            result = properties.getProperty(keys[9]);
        }
        return result;
    }

    // Returns the message for the first missing or invalid field
    public String resolve(String firstName, String lastName, String userEmail, String contact, String streetAddress, String post, String email) {
        // The checks run in this order and the first failure returns; a null argument throws when
        // isEmpty is called on it.
        if (firstName.isEmpty()) {
            return properties.getProperty(keys[5]);
        }
        // After the empty check, firstName must be exactly 16 characters long.
        if (firstName.length() != 16) {
            return properties.getProperty(keys[4]);
        }
        if (lastName.isEmpty()) {
            return properties.getProperty(keys[0]);
        }
        if (userEmail.isEmpty()) {
            return properties.getProperty(keys[3]);
        }
        if (contact.isEmpty()) {
            return properties.getProperty(keys[7]);
        }
        if (streetAddress.isEmpty()) {
            return properties.getProperty(keys[6]);
        }
        if (post.isEmpty()) {
            return properties.getProperty(keys[1]);
        }
        if (email.isEmpty()) {
            return properties.getProperty(keys[2]);
        }
        return getValidOrDefault(streetAddress);
    }

    public String getValidOrEmpty(String email) {
        // Null means the value matched the pattern at index 10.
        if (!Pattern.matches(keys[10], email)) {
            return properties.getProperty("");
        } else {
            return null;
        }
    }

    private Properties properties = PropertyLoader.getInstance().getProperties();
    /**
     * The methods above use indexes 0 to 10, so the array must keep eleven entries in this order.
     */
    private static final String[] keys = {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    // XORs each character with a repeating five-value mask
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // Example: index 7 gives 7 % 5 = 2, so the mask is 69; XOR undoes itself, so decoding
            // twice returns the input.
            switch (i % 5) {
                case 0:
                    mask = 68;
                    break;
                case 1:
                    mask = 126;
                    break;
                case 2:
                    mask = 69;
                    break;
                case 3:
                    mask = 28;
                    break;
                default:
                    mask = 44;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // intern returns the pooled instance for equal strings.
        return new String(chars).intern();
    }
}
