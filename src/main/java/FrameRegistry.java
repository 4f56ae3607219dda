/**
 * FrameRegistry keeps the one random draw window, which the help menu and the toolbar open.
 */
public class FrameRegistry {

	/**
	 * Null until a window is stored; public and static, so any class can replace it.
	 */
	public static MainFrame2 frame;
}
