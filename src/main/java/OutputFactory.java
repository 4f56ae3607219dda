import java.io.OutputStream;

public class OutputFactory {
	/**
	 * Creates and returns an instance of the BmpWriter class
	 */
	public static ImageWriter create(OutputStream out) {
		return new BmpWriter(out);
	}
}
