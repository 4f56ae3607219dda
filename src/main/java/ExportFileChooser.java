/*
 * Wraps one JFileChooser whose filters are fixed at construction by a mode number, then shows it
 * as an open or save dialog that returns an absolute path or null. On save, the class of the
 * chosen filter picks an extension from the static string table, and that extension is appended
 * when the name lacks it. Saving over an existing file needs confirmation in an option dialog
 * whose texts come from the shared properties, through keys from the same table.
 */
import java.awt.Component;
import java.io.File;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ExportFileChooser
{
	/**
	 * Built once per instance, so each dialog shown from it reuses the same filters and the
	 * directory last visited.
	 */
	private JFileChooser chooser;

	private byte mode;

	public ExportFileChooser(byte mode, String path)
	{
		boolean flag = ControlFlags.alternate;
		chooser = new JFileChooser(path);
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
		this.mode = mode;
		// without the flag only the block of the selected mode runs; with it every block runs in turn
		mode21:
		{
			mode20:
			{
				mode2:
				{
					mode1:
					{
						if (!flag)
						{
							// Mode 0 gets PropertyFileFilter2 alone, 1 the five filters of the
							// next block, 2 a reset directory and five filters, 20
							// ImageFileFilter2 and 21 ImageFileFilter; any other mode returns with
							// no filter, since accept-all is off.
							switch (this.mode)
							{
								case 0:
									break;
								case 1:
									break mode1;
								case 2:
									break mode2;
								case 20:
									break mode20;
								case 21:
									break mode21;
								default:
									return;
							}
						}
						chooser.addChoosableFileFilter(new PropertyFileFilter2());
						if (!flag)
							return;
					}
					chooser.addChoosableFileFilter(new ExtensionFileFilter2());
					chooser.addChoosableFileFilter(new PropertyFileFilter());
					chooser.addChoosableFileFilter(new ExtensionFileFilter());
					chooser.addChoosableFileFilter(new PropertyFileFilter3());
					chooser.addChoosableFileFilter(new PropertyFileFilter2());
					if (!flag)
						return;
				}
				// A null directory points the chooser at the user's default directory, so mode 2
				// ignores the path given.
				chooser.setCurrentDirectory(null);
				chooser.addChoosableFileFilter(new ExtensionFileFilter2());
				chooser.addChoosableFileFilter(new PropertyFileFilter());
				chooser.addChoosableFileFilter(new ExtensionFileFilter());
				chooser.addChoosableFileFilter(new PropertyFileFilter3());
				chooser.addChoosableFileFilter(new ExtensionFileFilter6());
				if (!flag)
					return;
			}
			chooser.addChoosableFileFilter(new ImageFileFilter2());
			if (!flag)
				return;
		}
		chooser.addChoosableFileFilter(new ImageFileFilter());
	}

	/**
	 * Returns null when the dialog is cancelled or closed, otherwise the chosen file's absolute
	 * path.
	 */
	public String chooseOpenFile(Component parent)
	{
		String file = null;
		if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION)
			file = chooser.getSelectedFile().getAbsolutePath();
		return file;
	}

	public String chooseSaveFile(Component parent)
	{
		boolean flag = ControlFlags.alternate;
		String file = null;
		chooser.setSelectedFile(new File(FileNames.suggestedFileName()));
		if (chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION)
		{
			file = chooser.getSelectedFile().getAbsolutePath();
			// The extension is picked by the exact class of the active filter; a class not listed
			// below leaves newExt null.
			String filterClass = chooser.getFileFilter().getClass().getName();
			String oldExt = FileNames.getExtension(file);
			String newExt = null;
			String compared = oldExt;
			if (!flag)
			{
				if (compared != null)
					oldExt = "" + oldExt;
				compared = filterClass;
			}
			boolean matches = compared.equals(PropertyFileFilter2.class.getName());
			chooseExt:
			{
				if (!flag)
				{
					if (matches)
					{
						newExt = strings[9];
						break chooseExt;
					}
					matches = filterClass.equals(PropertyFileFilter.class.getName());
					if (matches)
					{
						newExt = strings[1];
						break chooseExt;
					}
					matches = filterClass.equals(PropertyFileFilter3.class.getName());
					if (matches)
					{
						newExt = strings[2];
						break chooseExt;
					}
					matches = filterClass.equals(ExtensionFileFilter.class.getName());
					if (matches)
					{
						newExt = strings[10];
						break chooseExt;
					}
					matches = filterClass.equals(ExtensionFileFilter2.class.getName());
					if (matches)
					{
						newExt = strings[0];
						break chooseExt;
					}
					matches = filterClass.equals(ImageFileFilter.class.getName());
					if (matches)
					{
						newExt = strings[7];
						break chooseExt;
					}
					matches = filterClass.equals(ImageFileFilter2.class.getName());
				}
				// Reached only once every other class has failed to match, so ImageFileFilter2
				// gets entry 4.
				if (matches)
					newExt = strings[4];
			}
			String target = oldExt;
			appendExt:
			{
				if (!flag)
				{
					// keep the name as it is when it already has the filter's extension
					if (target != null && target.equals(newExt))
						break appendExt;
					target = newExt;
				}
				if (!flag)
				{
					// newExt is appended, not swapped in, so a name with another extension keeps
					// it and gains the new one.
					if (target != null)
						file += newExt;
				}
				else
					file = target;
			}
			if (new File(file).exists())
			{
				Properties props = PropertyLoader.getInstance().getProperties();
				// two equal blank texts would both give the first answer: each button is its own object
				Object[] options = {new StringBuilder(props.getProperty(strings[5], "")), new StringBuilder(props.getProperty(strings[8], ""))};
				int opt = JOptionPane.showOptionDialog(null, props.getProperty(strings[3]), props
						.getProperty(strings[6]), JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE,
						null, options, options[0]);
				// Only the first button (YES_OPTION, 0) keeps the path; the second button or
				// closing the dialog gives null.
				if (opt != JOptionPane.YES_OPTION)
					file = null;
			}
		}
		return file;
	}

	/**
	 * Filled once at class load; its eleven entries serve as extensions and as property keys.
	 */
	private static final String[] strings;


	// strings are stored XOR-encoded with a five-byte repeating key
	static
	{
		String[] t = new String[11];
		for (int n = 0; n < t.length; n++)
		{
			String s = "";
			char[] chars = s.toCharArray();
			int j = 0;
			while (j < chars.length)
			{
				chars[j] =
						(char) (chars[j] ^ (j % 5 == 0 ? 0x15 : (j % 5 == 1 ? 0x26 : (j % 5 == 2 ? 0x10
								: (j % 5 == 3 ? 0x77 : 0x1c)))));
				j++;
			}
			// Interning lets equal decoded entries share one instance.
			t[n] = new String(chars).intern();
		}
		strings = t;
	}
}
