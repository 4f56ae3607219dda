/*
 * Keeps a font dialog's size list and preview font in step with what is typed into its size field.
 */
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumericKeyListener extends KeyAdapter {

	private static final String numberPattern = "";

	final FontChooserDialog owner;

	NumericKeyListener(FontChooserDialog fontChooserDialog) {
		this.owner = fontChooserDialog;
	}

	@Override
	public void keyTyped(KeyEvent e) {
		String text = FontChooserDialog.getSizeField(owner).getText();
		String message;
		String selection = "";
		if (selection
				.equals(FontChooserDialog.getSizeField(owner).getSelectedText())
					&& 
					((selection = FontChooserDialog.getSizeField(owner).getSelectedText()) == null)) {
			message = FontChooserDialog.getSizeField(owner).getText()
					+ e.getKeyChar();
		} else {
			// Builds the text the field will hold, with the typed character in place of the
			// selected range. For example, text "124" with selection 1 to 2 and key '8' gives
			// "184". With no selection both ends sit at the caret.
			message = text.substring(0, FontChooserDialog.getSizeField(owner)
					.getSelectionStart())
					+ e.getKeyChar()
					+ text.substring(FontChooserDialog.getSizeField(owner)
							.getSelectionEnd());
		}
		// Size events stay off while the list selection and preview font are set from code, and
		// are turned back on at the end.
		FontChooserDialog.setSizeEventsEnabled(owner, false);
		FontChooserDialog.getSizeList(owner)
				.setSelectedValue(
				FontChooserDialog.findListValue(owner, FontChooserDialog.getSizeList(owner), message),
						true);
		if (message.matches(numberPattern)) {
			FontChooserDialog
					.getPreviewLabel()
					.setFont(
					new Font(
									FontChooserDialog.getPreviewLabel()
									.getFont().getFontName(),
									FontChooserDialog.getPreviewLabel()
											.getFont().getStyle(), Integer
											.parseInt(message)));
		}
		FontChooserDialog.setSizeEventsEnabled(owner, true);

	}

}
