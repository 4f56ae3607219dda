/**
 * Holds one static int that starts at zero and is shared program-wide, with no locking around
 * reads or writes.
 */
public class Counters {

	public static int counter;
}
