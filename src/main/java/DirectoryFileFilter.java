/*
 * A Swing file-chooser filter that accepts directories and nothing else, takes its description
 * from the shared PropertyLoader properties, and counts a popup in Statistics whenever
 * ViewFlags.state is non-zero.
 */
import java.io.File;
import java.util.Properties;

import javax.swing.filechooser.FileFilter;

public class DirectoryFileFilter extends FileFilter {  
	private Properties properties;
	private String description;
	private static final String BYTECODE = "";

	public DirectoryFileFilter(){
		this.properties = PropertyLoader.getInstance().getProperties();
	}

    public boolean accept(File file){
        return file.isDirectory();        
    }

    public String getDescription(){
        description = properties.getProperty(BYTECODE);
        
        if(ViewFlags.state != 0)
        	Statistics.popupCount++;
        return description;
    }
}
