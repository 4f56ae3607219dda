/*
 * Drives the arrow canvas with synthetic left-button mouse events and checks that dragging the
 * arrow's stem moves the whole shape by the drag distance.
 */
import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ArrowCanvasTest {

	private static void send(ShapeCanvas2 canvas, int id, int x, int y) {
		canvas.dispatchEvent(new MouseEvent(canvas, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
				MouseEvent.BUTTON1));
	}

	@Test
	public void draggingTheStemMovesTheArrow() {
		ShapeCanvas2 canvas = new ShapeCanvas2();
		canvas.setSize(500, 500);
		// The canvas is painted once before any event is sent.
		canvas.paint(new BufferedImage(500, 500, BufferedImage.TYPE_INT_ARGB).getGraphics());
		// the arrow points right from (300,300): its stem runs from x 345 to 400
		send(canvas, MouseEvent.MOUSE_PRESSED, 370, 300);
		send(canvas, MouseEvent.MOUSE_DRAGGED, 380, 310);
		// The drag of (10, 10) from (370, 300) to (380, 310) shifts the location from (300, 300)
		// to (310, 310).
		assertEquals(new Point(310, 310), canvas.getShape().getLocation());
	}
}
