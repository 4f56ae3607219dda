import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Checks if the URL string has content.
// It returns true if the URL has content; otherwise false.
public class RemoteContentChecker {
	
	private static final String[] texts;
	static {
		texts = new String[] { decode(""), decode("") };
	}
	
	// Decodes an obfuscated string literal
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int offset = 0; offset < chars.length; offset++) {
			chars[offset] ^= (offset % 5) == 0x0000 ? 0x0033 :
							 (offset % 5) == 0x0001 ? 0x0069 :
							 (offset % 5) == 0x0002 ? 0x0041 :
							 (offset % 5) == 0x0003 ? 0x0010 : 0x0028;
		}
		return new String(chars).intern();
	}

	public static boolean hasContent(String address) {
		// variable to store the result
		String adrContent = "";
		final int size = 50;
		try { // get the content of the URL string	
			URL url = new URL(address); // convert string into a URL
			
			// not used
			HttpURLConnection con0 = (HttpURLConnection)url.openConnection();
			
			// create an object that is open for connections (HttpURLConnection type)
			HttpURLConnection con=(HttpURLConnection)url.openConnection();
			// set the property
			con.setRequestProperty(texts[1], texts[0]);
			
			con.connect();
			
			// get the input stream of the connection
			InputStream is = con.getInputStream();
			// read the first 50 bytes and convert them into a string
			byte[] buffer = new byte[size];
			int read = is.read(buffer); // read them into a buffer, -1 when there are none
			adrContent = new String(buffer, 0, Math.max(read, 0));
		}
		catch(Exception ex) {}
		
		if( adrContent == null || adrContent.equals("")) // no content was read
			return false;
		else
			return true;
	}
	
}
