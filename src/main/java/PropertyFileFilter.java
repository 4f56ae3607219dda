/*
 * Filters a Swing file chooser so it accepts directories and files whose lowercased name ends with
 * the suffix in strings[0]. Its description is read under the key strings[1] from properties
 * obtained from PropertyLoader when the filter is created.
 */
import java.io.File;
import java.util.Properties;

import javax.swing.filechooser.FileFilter;

public class PropertyFileFilter extends FileFilter {

	private Properties settings = PropertyLoader.getInstance().getProperties();
	private String description;

	@Override
	public boolean accept(File f) {
		// The match ignores case only if the stored suffix is itself lowercase.
		return f.getName().toLowerCase().endsWith(strings[0])
				|| f.isDirectory();
	}

	@Override
	public String getDescription() {
		// The description is fetched again on each call, so later changes to the properties show
		// up.
		this.description = settings.getProperty(strings[1]);
		return description;
	}

	private static final String[] strings;
	static {
		// the strings are stored XOR-encoded with a repeating five-value key
		String[] obfStrg = { "", "" };
		for (int n = 0; n < obfStrg.length; n++) {
			char[] chars = obfStrg[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 6;
					break;
				case 1:
					key = 7;
					break;
				case 2:
					key = 23;
					break;
				case 3:
					key = 41;
					break;
				default:
					key = 35;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			obfStrg[n] = new String(chars).intern();
		}
		strings = obfStrg;
	}
}
