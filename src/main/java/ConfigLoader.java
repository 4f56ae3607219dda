/*
 * Loads a classpath properties resource into an insertion-ordered map kept in the static values
 * field, which getValue reads by key. The constructor stores the mode byte and then calls
 * initialize. When PropertyLoader.mode is 0, initialize chooses the resource from that mode;
 * otherwise it loads twice and the second map replaces the first. loadFile resolves the name with
 * Class.getResource, reads it as a file and copies each property into a new map. File, URI and I/O
 * errors are printed, and the map is returned holding whatever was read.
 */
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class ConfigLoader
{
	private Properties properties = null;
	private URL resourceUrl = null;
	/**
	 * The streams are kept in fields so the finally block can close them.
	 */
	private FileInputStream fileIn = null;
	private BufferedInputStream bufferedIn = null;
	private String path = "";
	/**
	 * This field is static, so the last load by any instance decides what getValue returns.
	 */
	public static Map<String, String> values;
	
	private byte mode = (byte)1;
	
	public ConfigLoader(byte mode)
	{
		this.mode = mode;
		initialize();
	}
	
	public void initialize()
	{
		final int PL = PropertyLoader.mode;
		
		properties = new Properties();
		if (PL == 0)
		{
			// Modes other than 1 and 3 load nothing and leave values as it was.
			switch (this.mode)
			{
				case (1):
					this.path = strings[0];
					values = loadFile(this.path);
					break;
				
				case (3):
					values = loadFile(strings[1]);
					break;
			}
			return;
		}
		
		values = loadFile(this.path);
		values = loadFile(strings[1]);
	}
	
	public static String getValue(String string)
	{
		Object ret = values.get(string);
		
		// Under PropertyLoader.mode 0, a missing key returns the fallback entry of strings instead
		// of null.
		if (PropertyLoader.mode == 0 && ret == null)
			return strings[2];
		
		return values.get(string);
	}
	
	public Map<String, String> loadFile(String config)
	{
		final int PL = PropertyLoader.mode;
		Map<String, String> ret = new LinkedHashMap<String, String>();
		
		// Under PropertyLoader.mode 0, a null config falls back to the stored path.
		this.resourceUrl = ConfigLoader.class.getResource(PL == 0 && config == null ? this.path : config);
		
		try
		{
			if (this.resourceUrl == null)
				throw new FileNotFoundException(config);
			// File(URI) accepts only a file: URI, so the resource must resolve to a plain file.
			File file = new File(this.resourceUrl.toURI());
			
			this.fileIn = new FileInputStream(file);
			this.bufferedIn = new BufferedInputStream(this.fileIn);
			
			this.properties.load(this.bufferedIn);
			
			for (Enumeration<?> e = this.properties.propertyNames(); PL != 0 || e.hasMoreElements(); )
			{
				String key = (String) e.nextElement();
				ret.put(key, this.properties.getProperty(key));
			}
			
			// The entries are also written back into the one Properties object that initialize
			// created, which every call shares.
			this.properties.putAll(ret);
		}
		
		catch (FileNotFoundException e1)
		{
			e1.printStackTrace();
		}
		
		catch (URISyntaxException e1)
		{
			e1.printStackTrace();
		}
		
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		finally
		{
			try
			{
				if (this.bufferedIn != null)
					this.bufferedIn.close();
				if (this.fileIn != null)
					this.fileIn.close();
			}
			
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		
		return ret;
	}
	
	private static final String[] strings = { "", "", "" };
}
