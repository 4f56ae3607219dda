import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * The document of an AutoSelectTextField: at most maxLength characters; a field of a kind other
 * than 0 takes numbers only, and one with a range only numbers between min and max.
 */
public class LimitedDocument extends LimitedPlainDocument {
	private static final long serialVersionUID = 1L;

	private final AutoSelectTextField field;
	private final boolean ranged;
	private double min;
	private double max;

	public LimitedDocument(AutoSelectTextField field, int kind, int maxLength) {
		super(maxLength, kind != 0);
		this.field = field;
		this.ranged = false;
	}

	public LimitedDocument(AutoSelectTextField field, int kind, int maxLength, double min, double max) {
		super(maxLength, true);
		this.field = field;
		this.ranged = true;
		this.min = min;
		this.max = max;
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		// Only inserted text is range checked. Removals and null text go straight to the
		// superclass.
		if (ranged && str != null) {
			String text = new StringBuilder(getText(0, getLength())).insert(offset, str).toString();
			try {
				double value = Double.parseDouble(text);
				// An out-of-range value is refused only past zero on that side. With min 10,
				// typing "1" is kept, because "15" may follow.
				if ((value < min && value < 0) || (value > max && value > 0)) {
					field.getToolkit().beep();
					return;
				}
			} catch (NumberFormatException e) {
				// A lone sign starts a number, so it is let through even though it does not parse.
				if (!text.equals("-") && !text.equals("+")) {
					field.getToolkit().beep();
					return;
				}
			}
		}
		super.insertString(offset, str, attr);
	}
}
