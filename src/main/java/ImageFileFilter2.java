/*
 * Filters a file chooser's listing by file-name suffix, lowercasing each name first so that
 * matching ignores case. The static filterMode, shared by every instance, chooses the rule: when
 * it is 0, names with any of four suffixes and all directories are accepted; otherwise only names
 * ending in the suffix in strings[2] pass. getDescription reads its label from the properties
 * captured at construction.
 */
import java.io.File;
import java.util.Properties;

import javax.swing.filechooser.FileFilter;

public class ImageFileFilter2 extends FileFilter
{

    private Properties settings;
    private String description;
    private static final String strings[];
    /**
     * With 0, accept widens to four suffixes and directories; with any other value, directories
     * are hidden as well.
     */
    public static int filterMode;

    public ImageFileFilter2()
    {
        settings = PropertyLoader.getInstance().getProperties();
    }

    @Override
    public boolean accept(File file)
    {
        int mode = filterMode;
        boolean flag = file.getName().toLowerCase().endsWith(strings[2]);
        // Any non-zero mode only checks the first extension.
        if(mode != 0)
            return flag;
        return flag
            || file.getName().toLowerCase().endsWith(strings[1])
            || file.getName().toLowerCase().endsWith(strings[3])
            || file.getName().toLowerCase().endsWith(strings[4])
            || file.isDirectory();
    }

    @Override
    public String getDescription()
    {
        // Reread on every call; Properties.getProperty returns null when the key is missing.
        description = settings.getProperty(strings[0]);
        return description;
    }

    // Decodes a string hidden with a rolling five-value XOR key.
    private static String decode(String encoded)
    {
        char ac[] = encoded.toCharArray();
        for(int i = 0; i < ac.length; i++)
        {
            int key;
            // The key repeats every five characters; e.g. index 8 gives 8 % 5 = 3 and key 68.
            switch(i % 5)
            {
            case 0:
                key = 8;
                break;

            case 1:
                key = 92;
                break;

            case 2:
                key = 1;
                break;

            case 3:
                key = 68;
                break;

            default:
                key = 74;
                break;
            }
            ac[i] = (char)(ac[i] ^ key);
        }
        return (new String(ac)).intern();
    }

    static 
    {
        String as[] = new String[5];
        for(int i = 0; i < as.length; i++)
            as[i] = decode("");
        strings = as;
    }
}
