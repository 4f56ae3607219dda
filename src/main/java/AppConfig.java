/**
 * Static switch read by the settings dialog of the edit steps.
 */
public class AppConfig {

	/**
	 * One static value shared by the whole program; false until set.
	 */
	public static boolean mode;
}
