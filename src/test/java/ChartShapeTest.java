/*
 * Builds a two-series pie chart, paints it, writes and reads it through a Drawing, and turns it.
 * Each test checks one part: the pixel colours of the slices, the series and alpha kept in the
 * page file, and the bounds after a quarter turn.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;

public class ChartShapeTest {

	/** A pie chart as BrushTool places it from the series dialog. */
	private static RotatableShape pie() {
		RotatableShape chart = new RotatableShape("", (byte) 0, 100, 100, 200, 100, Color.white, false, (byte) 0);
		// Values 3 and 1 give red three quarters of the pie and blue one quarter.
		chart.addSeries(3, Color.red, "a");
		chart.addSeries(1, Color.blue, "b");
		chart.setAlpha(128);
		return chart;
	}

	@Test
	public void aChartPaintsItsSeriesAsSlices() {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
		new Drawing(pie()).draw(img.getGraphics(), false);
		// the pie sits in the middle of the box (centre 200,152); red takes three quarters
		// clockwise from the top, blue the last quarter
		assertEquals(Color.red.getRGB(), img.getRGB(230, 152));
		assertEquals(Color.blue.getRGB(), img.getRGB(185, 135));
	}

	@Test
	public void aChartKeepsItsSeriesInThePageFile() throws Exception {
		File f = File.createTempFile("chart", ".page");
		f.deleteOnExit();
		try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
			new Drawing(pie()).write(raf);
			raf.seek(0);
			// Two shorts that write puts ahead of the drawing are skipped, because Drawing.read
			// starts after them.
			raf.readShort();
			raf.readShort();
			Drawing back = new Drawing();
			back.read(raf, 1f);
			RotatableShape chart = (RotatableShape) back.getElement(false);
			assertEquals(2, chart.getCount());
			assertEquals(3f, chart.getValue(0), 0f);
			assertEquals(Color.blue, chart.getColor(1));
			assertEquals("b", chart.getName(1));
			assertEquals(128, chart.getAlpha());
		}
	}

	@Test
	public void aTurnedChartTurnsAboutItsCentre() {
		Drawing d = new Drawing(pie());
		// The box spans x 100..300 and y 100..200 with its centre at (200, 150). A quarter turn
		// swaps 200 by 100 into 100 by 200 and keeps that centre.
		d.rotate((float) (Math.PI / 2));
		Rectangle2D.Float b = d.getElement(false).getBounds((byte) 0);
		assertEquals(100, b.width, 0.01);
		assertEquals(200, b.height, 0.01);
		assertEquals(200, b.getCenterX(), 0.01);
		assertEquals(150, b.getCenterY(), 0.01);
	}
}
