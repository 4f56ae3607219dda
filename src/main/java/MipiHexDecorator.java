/**
 * MipiHexDecorator writes bytes as a text of two lower-case hex digits each.
 */
public class MipiHexDecorator {

	public static String toHex(byte[] data) {
		StringBuilder hex = new StringBuilder(data.length * 2);
		for (byte b : data)
			hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		return hex.toString();
	}
}
