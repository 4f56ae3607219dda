/**
 * Flow switch read by InfoPanel and PopupMouseAdapter2 (0 = the normal path),
 * kept like MainFrame3.guard.
 */
public class FlowState {

	/**
	 * Public and static: one value for the whole program, with no range checked here.
	 */
	public static int level;
}
