/**
 * State switch that the file filters read.
 */
public class ViewFlags {

	/**
	 * Static, so one value is shared by every reader in the program.
	 */
	public static int state;
}
