/*
 * A file-chooser filter whose matching depends on ImageFileFilter2.filterMode and whose
 * description text comes from the shared properties.
 */
import java.io.File;
import java.util.Properties;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter2 extends FileFilter {

    private Properties properties = PropertyLoader.getInstance().getProperties();

    private String description;

    private static final String[] labels = new String[] { "", "" };

    // Accept all directories and all files with the configured extension.
    @Override
    public boolean accept(File f) {
        // In mode 0, a file passes if its lowercased name ends with the configured extension, and
        // otherwise only if it is a directory; in any other mode, directories get no exception and
        // only the extension test counts.
        int filter = ImageFileFilter2.filterMode;
        boolean flag = f.getName().toLowerCase().endsWith(labels[1]);
        if (filter == 0) {
            if (!flag) {
                flag = f.isDirectory();
                if (filter == 0) {
                    if (!flag)
                        return false;
                }
                flag = true;
            }
        }
        return flag;
    }

    // The description of this filter
    @Override
    public String getDescription() {
        // The description is read again on each call, so a changed property shows without
        // rebuilding the filter.
        description = properties.getProperty(labels[0]);
        return description;
    }
}
