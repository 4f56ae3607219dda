/**
 * MenuFlags holds the switches of the popup menus of the series dialog and the file tree.
 */
public class MenuFlags {

	/**
	 * These fields are static, so one value is shared by every dialog and tree that reads it.
	 */
	public static int state;

	public static int guard;
}
