/*
 * A plain text document that refuses any insert that would take its length past maxLength. When
 * digitsOnly is set, it drops every character outside '0' to '9' before inserting. A null string
 * is ignored.
 */
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedDocument2 extends PlainDocument {

   private static final long serialVersionUID = 3907900327656273133L;

   private int maxLength;

   private boolean digitsOnly;

   public LimitedDocument2(int max, boolean numbersOnly) {
      this.maxLength = max;
      this.digitsOnly = numbersOnly;
   }

   @Override
   public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
      if (str == null) {
         return;
      }
      // The limit uses the unfiltered length: with max 4, length 2 and digitsOnly, inserting "1a2"
      // is refused even though only "12" would be kept.
      if ((getLength() + str.length()) <= maxLength) {
         if (digitsOnly) {
            // Keep only the characters '0' to '9'
            char[] digits = str.toCharArray();
            int count = 0;
            for (int i = 0; i < digits.length; i++) {
               if ((digits[i] >= '0') && (digits[i] <= '9')) {
                  // Digits are packed to the front of the array in place, and count ends as the
                  // number kept.
                  digits[count++] = digits[i];
               }
            }
            super.insertString(offset, new String(digits, 0, count), attr);
         } else {
            super.insertString(offset, str, attr);
         }
      }
   }
}
