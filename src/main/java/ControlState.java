/**
 * ControlState holds the toggle that each press of the mouse tracker switches.
 */
public class ControlState {

	/**
	 * Flipped by each press of the mouse tracker; as a static boolean it starts false.
	 */
	public static boolean toggled;
}
