import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Asks the user before the pages of the current document are dropped: on exit
 * (Shutdown), on File > New (RefreshActionListener2) and on the reset of the
 * page list (TabRefreshListener). Each check returns true when the job may go on.
 */
public class Platform {

	private static final String[] keys = { "", "" };

	private static boolean confirm() {
		Properties properties = PropertyLoader.getInstance().getProperties();
		// The message and the title are read from the loaded properties; a null parent centres the
		// dialog on the screen.
		int answer = JOptionPane.showConfirmDialog(null, properties.getProperty(keys[0]),
				properties.getProperty(keys[1]), JOptionPane.YES_NO_OPTION);
		// Closing the dialog counts as No, so the job does not go on.
		return answer == JOptionPane.YES_OPTION;
	}

	/** Shutdown: may the program quit? */
	public static boolean confirmExit() {
		return confirm();
	}

	/** File > New: may the pages be cleared? */
	public static boolean confirmNew() {
		return confirm();
	}

	/** Reset of the page list: may the pages be dropped? */
	public static boolean confirmReset() {
		return confirm();
	}
}
