import java.util.Properties;

/**
 * Tells the user the status after the setup window has been closed, in a MessageDialog3
 * with the text of the UI language.
 */
class StatusReporter {

	private static final String statusKey = "".intern();

	void report() {
		// The text is read from the loaded properties each time report runs; a missing key gives
		// null.
		Properties properties = PropertyLoader.getInstance().getProperties();
		MessageDialog3 dialog = new MessageDialog3(properties.getProperty(statusKey));
		dialog.setVisible(true);
	}
}
