/*
 * Checks a gradient border style end to end: what configure keeps, a copy whose colour array is
 * its own, and a save and load that give back the same type, colours and stops.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;

public class Border2Test {

	@Test
	public void aGradientStyleSavesLoadsAndCopiesWithItsStops() throws Exception {
		Border2 b = new Border2();
		float[] fractions = { 0f, 0.5f, 1f };
		b.configure((byte) 4, null, (byte) 0, null, null, null, (byte) 1,
				new Color[] { Color.black, Color.red, Color.white }, fractions, 2);
		// Three fractions go in, but only the first two are read back.
		assertArrayEquals(new float[] { 0f, 0.5f }, b.getFractions(), 0f);

		Border2 copy = (Border2) b.copy();
		// Changing the copy's colour leaves the original black, so the copy does not share its
		// array.
		copy.getColors()[0] = Color.blue;
		assertEquals(Color.black, b.getColors()[0]);

		File f = File.createTempFile("border", ".bin");
		f.deleteOnExit();
		try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
			b.save(raf);
			raf.seek(0);
			Border2 back = new Border2();
			back.load(raf, 1f);
			assertEquals(4, back.getType());
			// The gradient style loads with no single colour.
			assertNull(back.getColor());
			assertArrayEquals(b.getColors(), back.getColors());
			assertArrayEquals(b.getFractions(), back.getFractions(), 0f);
		}
	}
}
