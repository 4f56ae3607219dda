/*
 * Caps the series name field: when a key is typed and the field already holds 20 or more
 * characters, the text is cut to its first 19 before the typed character is added.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

class TextLengthLimiter implements KeyListener {
	
	final SeriesDialog target;
	
	TextLengthLimiter(SeriesDialog base) {
		this.target = base;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		
	}

	@Override
	public void keyReleased(KeyEvent e) {
		
	}

	@Override
	public void keyTyped(KeyEvent e) {
	    // A nonzero ColorPickerDialog.mode forces this cut whatever the current length.
	    if (ColorPickerDialog.mode != 0 || SeriesDialog.getNameField(this.target).getText().length() >= 20) {
		SeriesDialog.getNameField(this.target).setText(SeriesDialog.getNameField(this.target).getText().substring(0, 19));
	    }
	  }
}
