/**
 * Switch of the gallery tree: with alternate set, only the first categories are shown.
 */
public class StateFlags {

	/**
	 * Static, so shared by every gallery tree; false until set.
	 */
	public static boolean alternate;
}
