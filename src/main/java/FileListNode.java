/*
 * Tree node labelled from the properties that keeps a list of file paths. The list is persisted to
 * a binary file whose name depends on Settings.colorMode. The file holds an int count followed by
 * that many writeUTF strings, the order in which saveFiles writes and loadFiles reads. The list is
 * static, so all nodes share it.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.tree.DefaultMutableTreeNode;

public class FileListNode extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 6019087465965300147L;

	private Properties settings = PropertyLoader.getInstance().getProperties();

	public FileListNode() {
		super(Boolean.valueOf(false));
		// Each construction replaces the shared list, which discards paths gathered by earlier
		// nodes, before loadFiles refills it.
		files = new ArrayList<String>();
		setUserObject(this.settings.getProperty(STRINGS[0]));
		loadFiles();
	}
	
	/**
	 * Exact-match linear scan; a path already present is ignored, and the first insertion is kept.
	 */
	public void addFile(String path) {
		for (String f : files) {
			if (f.compareTo(path) == 0) 
				return;
		}
		files.add(path);
	}

	public ArrayList<String> getFiles() {
		return files;
	}

	/**
	 * Re-reads the properties and label, then moves every path under oldPath to newPath, comparing
	 * against canonical forms. Example: op /data/old (length 9) and np /data/new turn
	 * /data/old/x.txt into /data/new/x.txt.
	 */
	public void replacePathPrefix(String oldPath, String newPath) {
		this.settings = PropertyLoader.getInstance().getProperties();
		setUserObject(this.settings.getProperty(STRINGS[0]));

		File f = new File(oldPath);
		File n = new File(newPath);
		
		String op = null;
		try {
			op = f.getCanonicalPath();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		String np = null;
		try {
			np = n.getCanonicalPath();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		int opl = op.length();
		int size = files.size();
		for (int i = 0; i < size; i++) {
			String path = files.get(i);
			// The separator check keeps /data/old from matching /data/older. Stored paths are not
			// canonicalised, so only entries already held in canonical form match.
			if (path.equals(op) || path.startsWith(op + File.separator)) {
				path = files.get(i).substring(opl, path.length());
				String newPrefix = new String(np + path);
				files.set(i, newPrefix);
			}
		}
	}

	public void saveFiles() {
		String pref = STRINGS[4];
		if (Settings.colorMode == ColorMode.DOUBLE_GENERIC)
			pref = STRINGS[1];
		if (Settings.colorMode == ColorMode.TRIPLE_GENERIC) {
			pref = STRINGS[2];
		}
		File f = new File(pref);
		// Saving only rewrites a file that already exists; otherwise nothing is written.
		if (!f.exists()) { 
			return;
		} 
		
		// Opening the stream truncates the existing file before it is rewritten
		RandomAccessFile raf = null;
		try {
			FileOutputStream out = new FileOutputStream(pref);
			try {
				out.write(new String("").getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} 
		
		try {
			raf = new RandomAccessFile(pref, "rw");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} 
		
		try {
			raf.writeInt(files.size());
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		
		for (String file : files) {
			try {
				raf.writeUTF(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// In this mode, start the runner and wait until it has finished
		if (Settings.colorMode == ColorMode.DOUBLE_GENERIC) {
			ProcessRunner runner = new ProcessRunner(Settings.command);
			new Thread(runner).start();
			try {
				// Blocks the caller: it pauses for 200 ms once, then polls isRunning every 200 ms.
				// An interrupt ends the wait early.
				Thread.sleep(200);
				while (runner.isRunning()) {
					Thread.sleep(200);
				}
			} catch (InterruptedException e1) {
				e1.printStackTrace();
				return;
			}
		}
	}

	/**
	 * Picks the file name the same way saveFiles does, then appends the stored paths without the
	 * duplicate check of addFile. A missing or empty file adds nothing. A read error stops the
	 * load and keeps the paths already added.
	 */
	public void loadFiles() {
		String op = STRINGS[4];
		if (Settings.colorMode == ColorMode.DOUBLE_GENERIC) {
			op = STRINGS[1];
		}
		if (Settings.colorMode == ColorMode.TRIPLE_GENERIC) {
			op = STRINGS[2];
		}
		
		RandomAccessFile dis = null;
		try {
			dis = new RandomAccessFile(op, "r");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} 
		long length = 0;
		try {
			length = dis.length();
		} catch (IOException e3) {
			e3.printStackTrace();
		} 
		
		boolean hasData = !(length == 0);
		if (!hasData)
			return; 
		
		int size = 0;
		try {
			size = dis.readInt();
		} catch (IOException e2) {
			e2.printStackTrace();
			return;
		} 
				
		for (int i = 0; i < size; i++) {
			String path = null;
			try {
				path = dis.readUTF();
				files.add(path);
			} catch (IOException e2) {
				e2.printStackTrace();
				return;
			} 
		}
	}

	private static ArrayList<String> files;
	private static final String[] STRINGS;
	static {
		String[] tmp = new String[5];
		int i = -1;
		
		while (true) {
			String encoded = "";
			char[] chars = encoded.toCharArray();
			for (int j = 0; j < chars.length; j++) {
				switch (j % 5) {
				case 0: chars[j] ^= 0x30; break;
				case 1: chars[j] ^= 0x71; break;
				case 2: chars[j] ^= 0x38; break;
				case 3: chars[j] ^= 0x3; break;
				default: chars[j] ^= 0x6f;
				}
			}
			String s = new String(chars).intern();
			switch (i) {
				case 0: tmp[1] = s; i++; continue;
				case 1: tmp[2] = s; i++; continue;
				case 2: tmp[3] = s; i++; continue;
				case 3: tmp[4] = s; break;
				default: tmp[0] = s; i++; continue;
			}
			STRINGS = tmp;
			break;
		}
	}
}
