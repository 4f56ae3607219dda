/*
 * Contract for writing out a BufferedImage, which may fail with IOException, with constants for
 * bit depths 1, 4, 8 and 24.
 */
import java.awt.image.BufferedImage;
import java.io.IOException;

public interface ImageWriter {
	public static final int BIT_DEPTH_1 = 1;
	public static final int BIT_DEPTH_4 = 4;
	public static final int BIT_DEPTH_8 = 8;
	public static final int BIT_DEPTH_24 = 24;

	public void write(BufferedImage source) throws IOException;
}
