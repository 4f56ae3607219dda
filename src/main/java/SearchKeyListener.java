/*
 * Keeps the owner's font name list in step with typing in its name field. Key listeners run before
 * the field inserts the typed character, so each keystroke works out the text the field is about
 * to hold. It then selects the list entry that findListValue returns for that text, scrolled into
 * view.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchKeyListener extends KeyAdapter {
	
	
	final FontChooserDialog owner;

	SearchKeyListener(FontChooserDialog owner) {
		super();
		this.owner = owner;
	}


	public void keyTyped(KeyEvent event) {
		boolean flag = ControlFlags.alternate;
		String oldString = FontChooserDialog.getFontNameField(owner).getText();
		String newString = "";
		if (!flag) {
			if (newString.equals(FontChooserDialog.getFontNameField(owner).getSelectedText())) {
				newString = FontChooserDialog.getFontNameField(owner).getSelectedText();
				if (newString == null) {
					newString = FontChooserDialog.getFontNameField(owner).getText() + event.getKeyChar();
					FontChooserDialog.setNameEventsEnabled(owner, false);
					FontChooserDialog.getFontNameList(owner).setSelectedValue(
							FontChooserDialog.findListValue(owner, FontChooserDialog.getFontNameList(owner), newString), true);
					FontChooserDialog.setNameEventsEnabled(owner, true);
					return;
				}
			}
			// replace the selected part of the field with the typed character
			newString = oldString.substring(0, FontChooserDialog.getFontNameField(owner)
					.getSelectionStart())
					+ event.getKeyChar()
					+ oldString.substring(FontChooserDialog.getFontNameField(owner).getSelectionEnd());
		}
		// The list selection is changed only while name events are switched off, and they are
		// switched on again straight after.
		FontChooserDialog.setNameEventsEnabled(owner, false);
		FontChooserDialog.getFontNameList(owner).setSelectedValue(
				FontChooserDialog.findListValue(owner, FontChooserDialog.getFontNameList(owner), newString), true);
		FontChooserDialog.setNameEventsEnabled(owner, true);
	}
}
