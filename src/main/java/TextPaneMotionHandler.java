import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Mouse moves in the text pane of the text tool: the pane shows the text cursor
 * (the frame around it shows move and resize cursors), and while text is
 * selected by dragging the window grows with the text.
 */
class TextPaneMotionHandler extends MouseMotionAdapter {

	private final ImageSource source;

	TextPaneMotionHandler(ImageSource source) {
		this.source = source;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		// Set on every move, since the frame around the pane shows its own move and resize
		// cursors.
		ImageSource.textPaneOf(source).setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Any drag in the pane refits the window, not only drags that select text.
		ImageSource.fitToText(source);
	}
}
