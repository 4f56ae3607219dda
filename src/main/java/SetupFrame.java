import javax.swing.JFrame;

/**
 * The setup window; the one open at a time is kept in instance, so that the closing
 * message (MessageDialog2, ExitListener2) can close it.
 */
public class SetupFrame extends JFrame {

	private static final long serialVersionUID = 1939484460283136427L;

	static SetupFrame instance;

	public SetupFrame(String title) {
		super(title);
		// Each new frame replaces the last one in instance; an earlier frame can no longer be
		// closed through it.
		instance = this;
	}
}
