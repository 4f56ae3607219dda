import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Properties;

import javax.swing.JOptionPane;

public class ProjectLoader implements Serializable {
	
	
	private static final long serialVersionUID = -4486017759713089162L;
	
	private ItemList manager;
	private WorkspacePanel editor;
	private Properties messages;
	private final static String[] str;
	static {
		String[] ___ = new String[3];
		{ //temporary block to hide variables
			String space = "";
			int level = -1;
			for (;;) {
			    char[] c = space.toCharArray();
				for (int i = 0, l = c.length; i < l; i++) {
					char b = c[i];
					char k = 'o';
					switch (i % 5) {
						case 0:	k = 'w'; break;
						case 1:	k = 'i'; break;
						case 2:	k = 'C'; break;
						case 3:	k = '3'; break;
					}
					c[i] = (char) (b ^ k);
				}
				space = new String(c).intern();
				switch (level) {
					case 0:
						___[1] = space;
						level = 1;
						space = "";
						break;
					case 1:
						___[2] = space;
						level = 2;
						break;
					case -1:
						___[0] = space;
						level = 0;
						space = "";
				}
				if (level == 2) break;
			} //end of for loop
		} //end of block
		str = ___;
	}

/**
 * Constructor for ProjectLoader.
 */
	public ProjectLoader() {
	}

	/**
	 * Constructor for ProjectLoader.
	 */
	public ProjectLoader(WorkspacePanel b) {
		manager = ItemList.getInstance();
		messages = PropertyLoader.getInstance().getProperties();
		editor = b;
	}

	/**
	 * Method loadFile shows a dialog and loads data into manager
	 */
	public void loadFile(final String file) {
		String name = PathUtil.getExtension(file);
		if (!name.equals(str[1]) || !ImageThumbnail.isProject(file)) return;
		try {
			RandomAccessFile s = new RandomAccessFile(file, "r");
			try {
				String version = s.readUTF();
				if (version.equals(str[0])) {
					float res = s.readFloat();
					char[] chars = new char[9];
					for (int i = 0; i < chars.length; i++)
						chars[i] = s.readChar();
					if (verifyKey(chars)) {
						readShapes(s, res);
						manager.setBuffer(chars);
						manager.setTitle(file);
					} else {
						Counter2 cnt = editor.getTabs().getPrimaryPanel();
						cnt.clear();
						cnt.insertPage(0);
						MainFrame3.getInstance().getOverlay().refresh();
					}
					editor.getTabs().getTabbedPane().repaint();
				}
			} finally {
				s.close();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Method loadFile
	 * @param file String
	 * @param image BufferedImage
	 */
	public void loadFileWithImage(final String file, final BufferedImage image) {
		if (PathUtil.getExtension(file).equals(str[1])) {
			try {
				RandomAccessFile s = new RandomAccessFile(file, "r");
				try {
					String version = s.readUTF();
					if (version.equals(str[0])) {
						float res = s.readFloat();
						char[] chars = new char[9];
						for (int i = 0; i < chars.length; i++)
							chars[i] = s.readChar();
						readImage(s, res, image);
					}
				} finally {
					s.close();
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Method checkFile loads the items of a file into the selected tile.
	 * @param file String
	 * @return true if the file's key does not start with a tab
	 */
	public boolean checkFile(final String file) {
		String name = PathUtil.getExtension(file);
		if (!name.equals(str[1])) {
			return false;
		}
		try {
			RandomAccessFile s = new RandomAccessFile(file, "r");
			boolean passwordProtected;
			try {
				String version = s.readUTF();
				if (!version.equals(str[0])) {
					return false;
				}
				float res = s.readFloat();
				char[] chars = new char[9];
				for (int i = 0; i < chars.length; i++)
					chars[i] = s.readChar();
				passwordProtected = chars[0] != '\t';
				if (verifyKey(chars)) {
					readItems(s, res, true);
					editor.getTabs().getTabbedPane().repaint();
				}
			} finally {
				s.close();
			}
			return passwordProtected;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Method verifyKey accepts a key starting with a tab, otherwise asks for the
	 * password stored in the key (up to the first tab).
	 * @param k char[]
	 * @return boolean
	 */
	private boolean verifyKey(final char[] k) {
		if (k[0] == '\t') {
			return true;
		}
		//requires a password
		final PasswordDialog dialog = new PasswordDialog(null, true);
		dialog.setVisible(true);
		if (!dialog.isVerified()) {
			return false;
		}
		String ch = new String();
		for (int i = 0; i < k.length && k[i] != '\t'; i++)
			ch += k[i];
		char[] c = dialog.getEnteredPassword();
		String chh = String.valueOf(c);
		
		if (ch.equals(chh)) {
			//both match
			return true;
		} else {
			//incorrect
			JOptionPane.showMessageDialog(null, messages.getProperty(str[2]));
			return false;
		}
	}

	/**
	 * Method readShapes
	 * @param s RandomAccessFile
	 * @param res float
	 */
	private boolean readShapes(final RandomAccessFile s, final float res) {
		Counter2 cnt = editor.getTabs().getPrimaryPanel();
		cnt.clear();
		try {
			manager.getState().setEnabled(s.readBoolean());
			manager.getState().setLevel(s.readByte());
			manager.getState().setCount(s.readInt());
			int n = s.readInt();
			for (int i = 0; i < n; i++) {
				TileCell t = cnt.insertPage(i);
				DrawableItem item = manager.getItem(i);
				item.read(s, res);
				t.setView(item.toView());
				t.setTitle(item.getTitle());
			}
			cnt.selectPage(0);
			return true;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Method readImage
	 * @param s RandomAccessFile
	 * @param res float
	 * @param image BufferedImage
	 */
	private boolean readImage(final RandomAccessFile s, final float res, final BufferedImage image) {
		DrawableItem item = new DrawableItem(Color.WHITE, "");
		try {
			s.readBoolean();
			s.readByte();
			s.readInt();
			s.readInt();
			item.read(s, res);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		item.renderTo(image.createGraphics());
		return true;
	}

	/**
	 * Method readItems reads the items into the tiles starting at the selected tile.
	 * @param s RandomAccessFile
	 * @param res float
	 * @param flag boolean
	 * @return boolean
	 */
	private boolean readItems(RandomAccessFile s, float res, boolean flag) {
		Counter2 cnt = editor.getTabs().getPrimaryPanel();
		int offset = TileCell.selectedTile.getNumber();
		try {
			s.readBoolean();
			s.readByte();
			s.readInt();
			int n = s.readInt();
			for (int i = 0; i < n; i++) {
				TileCell tile = cnt.insertPage(i + offset);
				manager.getItem(i + offset).read(s, res);
				tile.setTitle(manager.getItem(i + offset).getTitle());
			}
			cnt.selectPage(offset);
			return true;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Method loadDrawing loads a drawing from a file, and returns as the
	 * corresponding object. The drawable (group) is then added to current drawable.
	 * @param file String
	 * @return Drawing
	 */
	public Drawing loadDrawing(final String file) {
		Drawing d;
		try {
			RandomAccessFile s = new RandomAccessFile(file, "r");
			try {
				float res = s.readFloat();
				switch (s.readShort()) {
					case 1 :
						d = new Drawing();
						break;
					case 2 :
						d = new ImageElement();
						break;
					case 3 :
						d = new ArcElement();
						break;
					case 4 :
						d = new HslColorModel();
						break;
					case 5 :
						d = new CmykColorModel();
						break;
					case 6 :
						d = new ImageDrawing();
						break;
					case 7 :
						d = new GroupDrawing();
						break;
					case 8 :
						d = new FormulaElement();
						break;
					default :
						return null;
				}
				int code = s.readShort();
				if (d != null) {
					d.read(s, res);
				}
			} finally {
				s.close();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (d != null) {
			manager = ItemList.getInstance();
			manager.getCurrentItem().add(d);
			d.translate(-d.getPosition().x, -d.getPosition().y);
		}
		return d;
	}

}
