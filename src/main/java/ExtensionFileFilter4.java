/*
 * File-chooser filter that accepts a file when its lower-cased name ends with the second lookup
 * key. It describes itself with the Flags properties value stored under the first key. Both keys
 * are unmasked once in the static initializer by decode, so accept and getDescription only index
 * the shared array.
 */
import java.io.File;
import java.util.Properties;

import javax.swing.filechooser.FileFilter;

class ExtensionFileFilter4 extends FileFilter {
    final Flags owner;

    ExtensionFileFilter4(Flags flags){
        this.owner = flags;
    }

    @Override
    public boolean accept(File f){
        String name = f.getName();
        // Lower-casing the name lets upper- or mixed-case names match a key stored in lower case.
        // Directories get no special case and pass only if their name also ends with the key.
        String lower = name.toLowerCase();
        return lower.endsWith(lookupKeys[1]);
    }

    @Override
    public String getDescription(){
        Properties bundle = Flags.getProperties(owner);
        // Properties.getProperty returns null when the key is absent, and that null becomes the
        // description.
        return bundle.getProperty(lookupKeys[0]);
    }

    private static final String[] lookupKeys;

    static {
        String[] keys = new String[2];
        keys[0] = decode("");
        keys[1] = decode("");
        lookupKeys = keys;
    }

    // Unmasks a string stored XOR-ed with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 78;
                    break;
                default:
                    key = 55;
                    break;
            }
            // XOR with the same value is its own inverse, so one pass restores each character;
            // position 7 uses key 62 because 7 % 5 = 2.
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern returns the pooled instance, so equal decoded strings share one object.
        return new String(chars).intern();
    }
}
