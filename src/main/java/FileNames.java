import java.io.File;

/**
 * File names for the save dialog of ExportFileChooser.
 */
public class FileNames {

	/**
	 * The name offered in the save dialog: the file the current document was
	 * loaded from or last saved to.
	 */
	public static String suggestedFileName() {
		// The title stands as the suggested name; no extension is added here.
		return ItemList.getInstance().getTitle();
	}

	/**
	 * The extension of a file name (the text after its last dot), or null when the
	 * name has none.
	 */
	public static String getExtension(String file) {
		// Only the last path part is read, so a dot in a folder name never counts.
		String name = new File(file).getName();
		int dot = name.lastIndexOf('.');
		// A leading dot (".cfg") or a trailing one ("a.") gives no extension; "Notes.TXT" gives
		// "txt".
		if (dot <= 0 || dot == name.length() - 1) {
			return null;
		}
		return name.substring(dot + 1).toLowerCase();
	}
}
