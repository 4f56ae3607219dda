/**
 * Counter of the popups and filters that were shown.
 */
public class Statistics {

	/**
	 * A static counter that starts at zero; nothing here resets it.
	 */
	public static int popupCount;
}
