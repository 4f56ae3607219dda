import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;

public class DrawingTest {

	/** A table spanned by drag as RectangleSelectTool spans it, wrapped in a drawing. */
	private static Drawing table() {
		GridShape tracker = new GridShape(2, 3, 10, 10);
		tracker.setDragMode(false);
		Drawing overlay = new Drawing(tracker);
		tracker.beginDrag(new Point2D.Float(10, 20));
		tracker.endDrag(null, new Point2D.Float(70, 60));
		overlay.commit();
		return overlay;
	}

	@Test
	public void aDraggedTableIsADrawingWithItsBounds() {
		Drawing d = table();
		assertFalse(d.isEmpty());
		assertEquals(new Rectangle(10, 20, 60, 40), d.getBounds());
		assertTrue(new Drawing(new GridShape(1, 1, 0, 0)).isEmpty());
	}

	@Test
	public void pressesSelectByHandleAndRegion() {
		Drawing d = table();
		assertEquals(1, d.hitTest(40, 40));             // inside: move
		assertEquals(3, d.hitTest(40, 0));              // knob above the frame: rotate
		assertEquals(0, d.hitTest(200, 200));
		d.testPoint(200, 200);
		assertFalse(d.isHit());
		d.selectIntersecting(new Rectangle(0, 0, 15, 25));
		assertTrue(d.isHit());
		// the band's start point alone picks a drawing; lying inside the band is the area pass's
		d.selectInRect(new Rectangle(0, 0, 300, 300), new java.awt.Point(5, 5));
		assertFalse(d.isHit());
		d.selectInRect(new Rectangle(30, 30, 300, 300), new java.awt.Point(30, 30));
		assertTrue(d.isHit());
		d.setLocked(true);
		assertEquals(0, d.hitTest(40, 0)); // a locked drawing offers no rotate knob
		d.setVisible(false);
		assertTrue(d.isTemporary());
		assertEquals(0, d.hitTest(40, 40));
	}

	/** The bottom right handle and the knob give the mode that ShapeEditTool runs for the drawing's kind. */
	@Test
	public void handlesGiveTheModeOfTheDrawingsKind() {
		Drawing line = new Drawing(new ColorSpaceLab(java.awt.Color.black, (byte) 0, (byte) 0));
		line.addPoint(new Point2D.Float(10, 20));
		line.addPoint(new Point2D.Float(70, 60));
		assertEquals(2, line.hitTest(70, 60));          // corner: scale the selected drawings
		assertEquals(3, line.hitTest(40, 0));           // knob: turn them
		assertEquals(10, table().hitTest(70, 60));      // a table sizes its cells
		assertEquals(3, table().hitTest(40, 0));
		Drawing chart = new Drawing(new RotatableShape("", (byte) 0, 10, 20, 60, 40, java.awt.Color.white, false, (byte) 0));
		assertEquals(7, chart.hitTest(40, 0));          // a chart turns about its own centre
		assertEquals(2, chart.hitTest(70, 60));
	}

	@Test
	public void theCopyKeptForUndoDoesNotMoveWithTheDrawing() {
		Drawing d = table();
		Drawing copy = (Drawing) d.clone();
		d.translate(5, 7);
		assertEquals(new Rectangle(15, 27, 60, 40), d.getBounds());
		assertEquals(new Rectangle(10, 20, 60, 40), copy.getBounds());
		assertNotSame(d.getElement(false), copy.getElement(false));
	}

	@Test
	public void rotatingAQuarterTurnKeepsTheCentre() {
		Drawing d = table();
		d.rotate((float) (Math.PI / 2));
		Rectangle2D r = d.getFrame();
		assertEquals(40, r.getWidth(), 0.01);
		assertEquals(60, r.getHeight(), 0.01);
		assertEquals(40, r.getCenterX(), 0.01);
		assertEquals(40, r.getCenterY(), 0.01);
		d.setRotation((float) (-Math.PI / 2));
		assertEquals(0, d.getRotation(), 0);
		assertEquals(60, d.getFrame().getWidth(), 0.01);
		assertEquals(10, d.getFrame().getX(), 0.01);
	}

	@Test
	public void aSavedDrawingLoadsBackAsProjectLoaderReadsIt() throws Exception {
		Drawing d = table();
		((GridShape) d.getElement(false)).setCell(1, 2, "x");
		File f = File.createTempFile("drawing", ".bin");
		f.deleteOnExit();
		try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
			d.write(raf);
			raf.seek(0);
			assertEquals(1, raf.readShort());
			raf.readShort();
			Drawing back = new Drawing();
			back.read(raf, 1f);
			assertEquals(d.getBounds(), back.getBounds());
			assertEquals("x", ((GridShape) back.getElement(false)).getText(1, 2));
		}
	}

	/** A turned picture that is not square keeps its far corner on the frame when it is stretched sideways. */
	@Test
	public void aTurnedPictureStretchesByItsOwnSize() {
		BoxView picture = new BoxView(new java.awt.image.BufferedImage(100, 20, java.awt.image.BufferedImage.TYPE_INT_ARGB), 0, 0);
		Drawing d = new Drawing(picture);
		d.rotate((float) (Math.PI / 4));
		d.scale(85, 0); // the frame, 85 wide, twice as wide
		assertEquals(140, picture.getWidth(), 0.5);
		assertEquals(20, picture.getHeight(), 0.5);
	}

	/** A stretched picture is framed at its new size, so stretching it again goes on from there. */
	@Test
	public void aStretchedPictureIsFramedAtItsNewSize() {
		BoxView picture = new BoxView(new java.awt.image.BufferedImage(100, 20, java.awt.image.BufferedImage.TYPE_INT_ARGB), 0, 0);
		Drawing d = new Drawing(picture);
		d.scale(100, 0);
		d.scale(100, 0);
		assertEquals(300, d.getFrame().width, 0.5);
	}

	/** A file that holds no picture gives an empty picture, as a missing file does, which inserting a picture leaves out. */
	@Test
	public void aFileThatIsNoPictureGivesAnEmptyPicture() throws Exception {
		File f = File.createTempFile("picture", ".png");
		f.deleteOnExit();
		java.nio.file.Files.writeString(f.toPath(), "no picture");
		assertTrue(new Drawing(new BoxView(f.getPath(), 0f, 0f)).isEmpty());
		assertTrue(new Drawing(new BoxView(f.getPath(), 0f, 0f, 50f, 50f)).isEmpty());
	}
}
