/**
 * Helpers for file names.
 */
public class PathUtil {

	/** The extension of the file name, without the dot; empty if it has none. */
	public static String getExtension(String fileName) {
		// Only the file name counts, so "dir.v2/readme" gives an empty extension.
		String name = new java.io.File(fileName).getName();
		int dot = name.lastIndexOf('.');
		if (dot < 0)
			return "";
		return name.substring(dot + 1);
	}
}
