/*
 * File-chooser filter that accepts files whose lower-cased name ends in a fixed suffix. Its
 * description is read from the shared properties each time it is asked for.
 */
import java.io.File;
import java.util.Properties;

import javax.swing.filechooser.FileFilter;

public class ImageFileFilter extends FileFilter
{
	@Override
	public boolean accept(File file)
	{
		boolean br = false;
		
		boolean a = file.getName().toLowerCase().endsWith(strings[1]);
		// With filterMode 0, directories also pass, so the chooser can still browse into folders.
		br = ImageFileFilter2.filterMode == 0 ? (a || file.isDirectory() ? true : false) : a;
		
		return br;
	}
	
	@Override
	public String getDescription()
	{
		this.description = this.props.getProperty(strings[0]);
		return this.description;
	}
	
	private Properties props = PropertyLoader.getInstance().getProperties();
	private String description;
	
	private static final String[] strings = { "", "" };
	
}
