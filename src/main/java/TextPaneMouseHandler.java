import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse clicks in the text pane of the text tool: the editor and its font bar
 * come to the front, and after a click or a selection the font bar shows the
 * font of the text there.
 */
class TextPaneMouseHandler extends MouseAdapter {

	private final ImageSource source;

	TextPaneMouseHandler(ImageSource source) {
		this.source = source;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Only a press raises the window and only a release syncs the font, so a drag ends showing
		// the font of the selection.
		ImageSource.setAlwaysOnTopOf(source, true);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		ImageSource.syncFontControlsOf(source);
	}
}
