/**
 * ListenerFlags switches the selection listeners of the font lists off while a dialog fills them.
 */
public class ListenerFlags {

	/**
	 * This flag is static, so it covers every font list at once. Set it back once filling ends.
	 */
	public static boolean disabled;
}
