/*
 * Loads a properties resource from the class path, choosing its path by a version number, and
 * keeps one shared instance. load takes the number from DisplayInfo's display index and stores the
 * loaded Properties. It then reads the value under a key made of strings[3] plus that number.
 * loadProperties makes the same path choice for a given number but returns a new Properties and
 * leaves the stored fields alone. IOExceptions are printed and leave whatever was loaded so far.
 */
import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyLoader {
    private InputStream stream;
    private Properties properties;
    private String propertyValue;
    public static PropertyLoader instance;
    private static final String strings[];

    // Decodes the XOR-masked strings
    static {
		String[] encoded = { "", "", "", "" };
		String[] values = new String[4];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			int j = 0;
			while (j < chars.length) {
				int key;
				switch (j % 5) {
					case 0:
						key = 82;
						break;

					case 1:
						key = 38;
						break;

					case 2:
						key = 64;
						break;

					case 3:
						key = 77;
						break;

					default:
						key = 107;
						break;
				}
				// The key depends on the position modulo 5, so these five keys repeat along each
				// string.
				chars[j] = (char) (chars[j] ^ key);
				j++;
			}
			values[n] = new String(chars).intern();
		}
		strings = values;
    }
	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}
	
	/**
	 * Creates the instance on the first call, checking again inside the class lock before
	 * constructing.
	 */
	public static PropertyLoader getInstance() {
		
		if(instance == null) {
		   synchronized(PropertyLoader.class) {
		     if(instance == null) {
		        instance = new PropertyLoader();
		     }
		   }
		}
		return instance;
	}

	public void close() {
		try {
			if (mode != 0 || stream != null) {
				stream.close();
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	public void load() {
		// Load properties
        boolean flag = mode != 0;
		int versionNo = DisplayInfo.getInstance().getDisplayIndex();
		String path = null;
		// With mode 0 each case breaks: 1 uses strings[2], 2 uses strings[1], and any other number
		// uses strings[0]. A nonzero mode falls through every case to strings[0].
		switch (versionNo) {
		case 1:
			path = strings[2];
			if (!flag)
				break;
		case 2:
			path = strings[1];
			if (!flag)
				break;
		default:
			path = strings[0];
		    break;
		}
		try {
			stream = new BufferedInputStream(PropertyLoader.class.getClassLoader().getResourceAsStream(path));
			properties = new Properties();
			properties.load(stream);
			// Example: display index 2 with mode 0 reads the resource at strings[1] and looks up
			// strings[3] followed by "2".
			propertyValue = properties.getProperty(strings[3] + versionNo);
			
		} 
		catch (FileNotFoundException ex) {
			ex.printStackTrace();
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}
		finally {
			try {
				if (flag || stream != null) {
					stream.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}		
	}
	
	/**
	 * Unlike load, this uses a local stream and returns the Properties rather than storing it.
	 * After a failed load, the result may be empty or only partly filled.
	 */
	public Properties loadProperties(int versionNo) {
		// Load properties
		boolean flag = mode != 0;
		Properties props = new Properties();
		String path = null;
		switch (versionNo) {
		case 1:
			path = strings[2];
			if (!flag)
				break;
		case 2:
			path = strings[1];
			if (!flag)
				break;
		default:
			path = strings[0];
		    break;
		}
		InputStream stream = null;
		try {
			stream = new BufferedInputStream(PropertyLoader.class.getClassLoader().getResourceAsStream(path));
		
			props = new Properties();
			props.load(stream);
		} 
		catch (FileNotFoundException ex) {
			ex.printStackTrace();
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}
		finally {
			try {
				if (flag || stream != null) {
					stream.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return props;
	}
	
	public String getPropertyValue() {
		return propertyValue;
	}

    /**
     * Read by load and loadProperties to choose between breaking and falling through in the path
     * switch.
     */
    public static int mode = 0;
}
