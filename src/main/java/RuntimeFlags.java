/**
 * Static switches read by ButtonGridDialog, ToggleMenuPopup, ShortcutPopupMenu and TextBox.
 */
public class RuntimeFlags {

	/**
	 * Shared by all their users; they start false, false and 0.
	 */
	public static boolean enabled;
	public static boolean frozen;
	public static int count;
}
