import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Puts the text stored under its key in the application properties on the cover sheet. */
class PropertyActionListener implements ActionListener {

	final ContextMenu2 owner;
	private final PaintCanvas canvas;
	// the key is blank, as all strings of the program are
	private static final String textKey = "";

	PropertyActionListener(ContextMenu2 owner, PaintCanvas canvas) {
		this.owner = owner;
		this.canvas = canvas;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Properties.getProperty gives null when the key is absent, and that null goes on to
		// setText.
		canvas.setText(ContextMenu2.getProperties(owner).getProperty(textKey));
		// Repaint so the new text shows at once.
		canvas.repaint();
	}
}
