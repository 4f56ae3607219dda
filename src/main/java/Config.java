import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes project files in the layout that ProjectLoader reads: a version
 * string, the scale by which the reader multiplies the stored sizes (1: they
 * are kept), the 9-character key (password, tab-filled), the
 * document header (ConfigState), the page count and the pages. write() stores
 * one page in the same layout (export of a page), set() stores a single
 * drawing as ProjectLoader.loadDrawing reads it.
 */
public class Config {

	/** Switch read by BmpHeader2 (false = the normal header), kept like MainFrame3.guard. */
	public static boolean legacyHeader;

	static final String version = "";

	private final ItemList manager;

	public Config() {
		manager = ItemList.getInstance();
	}

	/**
	 * Saves all pages of the document to the file and makes it the document's file.
	 */
	public void save(String file) {
		try {
			RandomAccessFile s = open(file);
			try {
				// The page count in the header must equal the number of pages written after it.
				writeHeader(s, manager.getCount());
				for (int i = 0; i < manager.getCount(); i++) {
					manager.getItem(i).write(s);
				}
			} finally {
				s.close();
			}
		} catch (IOException e) {
			// I/O errors surface unchecked. The title and modified flag change only after a
			// complete write.
			throw new RuntimeException(e);
		}
		manager.setTitle(file);
		manager.setModified(false);
	}

	/**
	 * Saves the page with the given index alone to the file.
	 */
	public void write(String file, Integer page) {
		try {
			RandomAccessFile s = open(file);
			try {
				writeHeader(s, 1);
				manager.getItem(page.intValue()).write(s);
			} finally {
				s.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Saves one drawing to the file.
	 */
	public void set(String file, Drawing drawing) {
		try {
			RandomAccessFile s = open(file);
			try {
				// A single drawing file holds only the scale before the drawing, with no version
				// or key.
				s.writeFloat(1f);
				drawing.write(s);
			} finally {
				s.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static RandomAccessFile open(String file) throws IOException {
		RandomAccessFile s = new RandomAccessFile(file, "rw");
		// Mode "rw" keeps the old content, so without truncation a shorter file would end in stale
		// bytes.
		s.setLength(0);
		return s;
	}

	private void writeHeader(RandomAccessFile s, int pages) throws IOException {
		s.writeUTF(version);
		s.writeFloat(1f);
		// The key is written char by char, two bytes each, with no length before it. The reader
		// must read the same number of chars.
		char[] key = manager.getBuffer();
		for (int i = 0; i < key.length; i++) {
			s.writeChar(key[i]);
		}
		ConfigState state = manager.getState();
		// The order of these fields is part of the file layout.
		s.writeBoolean(state.isEnabled());
		s.writeByte(state.getLevel());
		s.writeInt(state.getCount());
		s.writeInt(pages);
	}
}
