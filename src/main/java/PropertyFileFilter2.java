import java.io.File;
import java.util.Properties;

import javax.swing.filechooser.FileFilter;

// Accepts directories and files with a given extension.
public class PropertyFileFilter2 extends FileFilter {
	
	private Properties settings = PropertyLoader.getInstance().getProperties();
	private String description;
	
	private static final String[] texts;
	static {
		texts = new String[] { decode(""), decode("") };
	}
	
	// Decodes an obfuscated string literal
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int offset = 0; offset < chars.length; offset++) {
			chars[offset] ^= (offset % 5) == 0x0000 ? 0x0043 :
							 (offset % 5) == 0x0001 ? 0x005D :
							 (offset % 5) == 0x0002 ? 0x0076 :
							 (offset % 5) == 0x0003 ? 0x006E : 0x0026;
		}
		return new String(chars).intern();
	}
	
	// Tests if file has the accepted extension or is a directory
	@Override
	public boolean accept(File f) {
		if(f.getName().toLowerCase().endsWith(texts[0])
			|| f.isDirectory()) {
			return true;
		}
		
		return false;
	}
	
	// Returns the description from the settings and caches it.
	@Override
	public String getDescription() {
		description = settings.getProperty(texts[1]);
		return description;
	}
	
}
