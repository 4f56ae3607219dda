/**
 * Switch read by ExportFileChooser and SearchKeyListener (false = the normal
 * path), kept like MainFrame3.guard.
 */
public class ControlFlags {

	/**
	 * Static, so there is one value for the whole program; it is false until set.
	 */
	public static boolean alternate;
}
