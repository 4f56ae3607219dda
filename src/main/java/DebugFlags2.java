import javax.swing.JPopupMenu;

/**
 * Base of the context menus MainPopupMenu, TreeContextMenu and TreeNodeMenu,
 * with the static switches that the popup code reads.
 */
public class DebugFlags2 extends JPopupMenu {

	private static final long serialVersionUID = 1L;

	/**
	 * Static, so every context menu shares them; both start false.
	 */
	public static boolean debug;
	public static boolean enabled;
}
