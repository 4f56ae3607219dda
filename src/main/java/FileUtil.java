import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies and deletes files and folders of the file library.
 */
public class FileUtil {

	/** Copies the file source to target; an existing target is overwritten. */
	public static void copyFile(String source, String target) throws IOException {
		Files.copy(new File(source).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/** Copies the folder source with all its files and subfolders to target. */
	public static void copyTree(String source, String target) throws IOException {
		File from = new File(source);
		File to = new File(target);
		if (from.isDirectory()) {
			// Missing parent folders are made too; the result is not checked, so a folder that
			// cannot be made shows up as a failing copy into it.
			to.mkdirs();
			String[] names = from.list();
			// list gives null when the folder cannot be read; the copy then stops quietly with an
			// empty target.
			if (names == null)
				return;
			for (String name : names) {
				copyTree(new File(from, name).getPath(), new File(to, name).getPath());
			}
		} else {
			copyFile(source, target);
		}
	}

	/** Deletes all files and subfolders inside the folder path; the folder itself stays. */
	public static void deleteContents(String path) {
		// listFiles gives null when path is no folder or cannot be read; nothing is deleted then.
		File[] files = new File(path).listFiles();
		if (files == null)
			return;
		for (File f : files) {
			// Subfolders are emptied first, as File.delete removes only empty folders.
			if (f.isDirectory())
				deleteContents(f.getPath());
			// A failed delete is ignored and the loop goes on.
			f.delete();
		}
	}
}
