/*
 * File-chooser filter that accepts names ending in the suffix held in keys[1], after the name is
 * lowercased. It also accepts directories so the user can browse through folders, and its
 * description text comes from the loaded properties.
 */
import java.io.File;
import java.util.Properties;

import javax.swing.filechooser.FileFilter;

public class PropertyFileFilter3 extends FileFilter {
	private Properties properties;

	public PropertyFileFilter3() {
		this.properties = PropertyLoader.getInstance().getProperties();
	}

	public boolean accept(File f) {
		// Only the file name is lowercased, so the suffix has to be lowercase to match at all.
		boolean b = f.getName().toLowerCase().endsWith(keys[1]);

		// When ImageFileFilter2.filterMode is nonzero, directories are accepted only if their own
		// name ends with the suffix.
		if (ImageFileFilter2.filterMode != 0) return b;
		return b || f.isDirectory();
	}

	public String getDescription() {
		// The description is looked up again on every call rather than kept from construction.
		this.description = this.properties.getProperty(keys[0]);
		return this.description;
	}
	private String description;
	
	private static final String[] keys = {decode(""), decode("")};

	// String literals are stored XOR-masked with a five-value rolling key.
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0: mask = 80; break;
				case 1: mask = 3; break;
				case 2: mask = 18; break;
				case 3: mask = 65; break;
				default: mask = 81; break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}
