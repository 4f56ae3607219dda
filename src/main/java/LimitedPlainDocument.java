import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedPlainDocument extends PlainDocument {
	private static final long serialVersionUID = -8425559521147439828L;
	//LIMITS THE NUMBER AND TYPE OF CHARS TYPED IN TO A TEXT FIELD
	private int       maxLength;
	private boolean   numbersOnly;

	public LimitedPlainDocument(int maxLength, boolean numbersOnly) {
		this.maxLength   = maxLength;
		this.numbersOnly = numbersOnly;
	}

	/**
	 * Overridden method from PlainDocument.
	 * Inserts a string of text to the text field but not if the string exceeds the limit of 
	 * characters that where set in the constructor.
	 * If only numbers are allowed the string is converted to a char array because each character needs to be analised.
	 * All characters other than digits, '+' and '-' are discarded.
	 * After further analysis, legal characters are inserted.
	 * No return value.
	 */
	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {

		if (str == null) return;

		if (getLength() + str.length() <= maxLength) {
			if (numbersOnly) {
				char[] chs = str.toCharArray();

				int charsIndex = 0;

				boolean charFound;

				for (int i = 0; i < chs.length; i++) {

					charFound  = false;

					if (!charFound && (chs[i] >= '0')) {
						if (!charFound && (chs[i] <= '9')) {
							chs[charsIndex++] = chs[i];
							charFound = true;
						}
					}
					if (!charFound && (chs[i] == '+')) {

						chs[charsIndex++] = chs[i];
						charFound = true;
					}
					if (!charFound && (chs[i] == '-')) {

						chs[charsIndex++] = chs[i];
						charFound = true;
					}

				}
				super.insertString(offset, new String(chs, 0, charsIndex), attr);
				return;
			}
			super.insertString(offset, str, attr);
		}
	}

}
