import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The second button of the text window closes it together with its open dialogs. */
class CloseDialogListener6 implements ActionListener {

	final TextOverlayFrame frame;

	CloseDialogListener6(TextOverlayFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Flags menu = TextOverlayFrame.popupMenuOf(frame);
		// Either window may be null. Both are disposed before the frame closes, so neither stays
		// open after it.
		if (Flags.getChildWindow(menu) != null)
			Flags.getChildWindow(menu).dispose();
		if (Flags.getWindow(menu) != null)
			Flags.getWindow(menu).dispose();
		frame.close();
	}
}
