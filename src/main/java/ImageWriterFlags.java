/**
 * Switch read by BmpWriter (false = the normal path), kept like MainFrame3.guard.
 */
public class ImageWriterFlags {

	/**
	 * Static and mutable, so one value holds for the whole program.
	 */
	public static boolean reversed;
}
