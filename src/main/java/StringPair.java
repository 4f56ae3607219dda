/**
 * A string pair is a pair of two Strings.
 **/

public class StringPair {
	
	public String first;  // First string of a StringPair object
	public String second; // Second string of a StringPair object
	
	public static boolean flag;
	
	// Constructor for the String pair. Stores the two String objects passed in.
	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}
	
}
