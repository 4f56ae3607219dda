/*
 * Drives the desktop canvas's menu: two items set the shape mode, the clear item brings back the
 * default size and centre, and a cancelled second colour choice keeps blue. Each test builds its
 * own OverlayFrame2 on the event thread and disposes it in a finally block.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;

import javax.swing.AbstractButton;

import org.junit.Test;

/** The desktop canvas (OverlayFrame2): its menu ContextMenu3 chooses the shape and clears it. */
public class DesktopCanvasTest {

	@Test
	public void menuChoosesTheShapeAndClearBringsItBack() throws Exception {
		PropertyLoader.getInstance().load();
		OverlayFrame2[] frame = new OverlayFrame2[1];
		EventQueue.invokeAndWait(() -> frame[0] = new OverlayFrame2());
		ShapeCanvas canvas = OverlayFrame2.peekContentPanel(frame[0]);
		ContextMenu3 menu = canvas.getHandlePanel();
		try {
			EventQueue.invokeAndWait(() -> ScreenShadeTest.withListener(menu, RefreshActionListener4.class).doClick());
			// The RefreshActionListener4 item is expected to select rectangle mode and the
			// RefreshListener3 item diamond mode.
			assertEquals(ShapeCanvas.MODE_RECTANGLE.intValue(), canvas.getMode());
			EventQueue.invokeAndWait(() -> ScreenShadeTest.withListener(menu, RefreshListener3.class).doClick());
			assertEquals(ShapeCanvas.MODE_DIAMOND.intValue(), canvas.getMode());
			// Width and centre are first moved away from their defaults, so the clear has
			// something to put back.
			EventQueue.invokeAndWait(() -> {
				canvas.setWidth(120);
				canvas.getCenter().setLocation(10, 10);
				canvas.updateShape();
				ScreenShadeTest.withListener(menu, ClearDrawingListener.class).doClick();
			});
			// After the clear, getWidth2 reads 500, the centre lies at half the screen buffer's
			// width, and the shape covers the buffer's middle point.
			assertEquals(500.0, canvas.getWidth2(), 0);
			assertEquals(ScreenBuffer.width / 2, canvas.getCenter().getX(), 0);
			assertTrue(canvas.getShape().contains(ScreenBuffer.width / 2, ScreenBuffer.height / 2));
		} finally {
			EventQueue.invokeAndWait(() -> frame[0].dispose());
		}
	}

	@Test
	public void cancelledColourChooserKeepsTheCoverColour() throws Exception {
		PropertyLoader.getInstance().load();
		OverlayFrame2[] frame = new OverlayFrame2[1];
		EventQueue.invokeAndWait(() -> frame[0] = new OverlayFrame2());
		ShapeCanvas canvas = OverlayFrame2.peekContentPanel(frame[0]);
		AbstractButton item = ScreenShadeTest.withListener(canvas.getHandlePanel(), SwatchColorListener.class);
		try {
			ScreenShadeTest.chooseBlueThenCancel(item);
			// Blue is chosen and then a second choice is cancelled; the painted pixel must still
			// be blue.
			assertEquals(Color.blue.getRGB(), ScreenShadeTest.paintedPixel(canvas::paintComponent));
		} finally {
			EventQueue.invokeAndWait(() -> frame[0].dispose());
		}
	}
}
