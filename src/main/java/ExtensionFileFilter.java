import java.io.File;
import java.util.Properties;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter {

    private Properties properties = PropertyLoader.getInstance().getProperties();

    private static final String[] labels = new String[] { "", "" };

    // Accept all directories and all files with the configured extension.
    @Override
    public boolean accept(File f) {
        // The name is lower-cased, so the extension in labels[1] matches only if it is lower case
        // too.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(labels[1]);
    }

    // The description of this filter
    @Override
    public String getDescription() {
        // Looked up in the loaded properties; a missing key gives null.
        return properties.getProperty(labels[0]);
    }
}
