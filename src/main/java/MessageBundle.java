/*
 * Localizer whose bundle is always looked up under the US locale, using a name that is built once
 * when the class loads.
 */
import java.util.Locale;
import java.util.ResourceBundle;

class MessageBundle extends Localizer {
	@Override
	protected ResourceBundle getBundle() {
		return ResourceBundle.getBundle(bundleName, Locale.US);
	}

	/**
	 * The name of the bundle to be searched
	 */
	private static final String bundleName;

	static {
		// Each character of the literal is XOR-ed with a key chosen by its position modulo five,
		// and the resulting string is interned as the bundle name.
		int key;
		char[] stringChars = "".toCharArray();
		for (int n = 0; n < stringChars.length; n++) {
			switch (n % 5) {

			case 0:
				key = 45;
				break;
			case 1:
				key = 64;
				break;
			case 2:
				key = 70;
				break;
			case 3:
				key = 13;
				break;

			default:
				key = 22;
			}
			stringChars[n] = (char) (stringChars[n] ^ key);
		}
		bundleName = new String(stringChars).intern();
	}

}
