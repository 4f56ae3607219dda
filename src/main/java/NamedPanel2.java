/**
 * A SettingsPanel that passes its flag to the superclass and names itself with a constant built
 * once when the class loads.
 */
public class NamedPanel2 extends SettingsPanel {
	private static final long serialVersionUID = 6648828609529826487L;
	
	public NamedPanel2(final boolean flag) {
		super(flag);
		// The name is set only after super(flag) returns, so code inside the superclass
		// constructor sees no name yet.
		this.setName(NamedPanel2.componentName);
	}

	// Reverses the XOR obfuscation applied to the string constant.
	private static String decode(final String encoded) {
		final char[] charArray = encoded.toCharArray();
		int value = 0;
		while (value < charArray.length) {
			final int key;
			switch (value % 5) {
			case 0: {
				key = 's';
				break;
			}
			case 1: {
				key = ';';
				break;
			}
			case 2: {
				key = '3';
				break;
			}
			case 3: {
				key = 'H';
				break;
			}
			default: {
				key = 'U';
				break;
			}
			}
			charArray[value] = (char)(charArray[value] ^ key);
			++value;
		}
		return new String(charArray).intern();
	}
	
	static {
		componentName = decode("");
	}
	
	private static final String componentName;
}
