/*
 * Drives the cover sheet's popup menu items and checks what they do to its canvas: the opacity
 * dialog's slider and its closing button, a timed hide, and colour choices made through the font
 * dialog and the colour chooser. Each test loads the properties, builds its own OverlayFrame on
 * the event thread and disposes it in a finally block, so no sheet is left over for the next test.
 * Items that open a dialog are clicked with invokeLater, so the test thread stays free to find or
 * answer that dialog, while plain state changes use invokeAndWait. The colour chooser steps are
 * done by ScreenShadeTest's helpers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JSlider;

import org.junit.Test;

/** The cover sheet (OverlayFrame with PaintCanvas and its menu ContextMenu2). */
public class CoverSheetTest {

	@Test
	public void opacityDialogSetsTheSheetsAlphaAndCancelPutsItBack() throws Exception {
		PropertyLoader.getInstance().load();
		OverlayFrame[] frame = new OverlayFrame[1];
		// A one-element array lets the lambda assign the frame, because a local variable captured
		// by a lambda must be effectively final.
		EventQueue.invokeAndWait(() -> frame[0] = new OverlayFrame());
		PaintCanvas canvas = frame[0].getPanel();
		AbstractButton item = ScreenShadeTest.withListener(canvas.getPopupMenu(), ShowDialogListener2.class);
		// The click is only queued, so this thread is not held while it runs and can look for the
		// dialog it opens.
		EventQueue.invokeLater(item::doClick);
		OpacityDialog dialog = null;
		// Polls up to 100 times at 100 ms, about ten seconds in all; dialog stays null if no
		// OpacityDialog is showing by then.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof OpacityDialog && w.isShowing())
					dialog = (OpacityDialog) w;
		}
		// An effectively final copy of dialog, which the loop above reassigns, so the lambdas
		// below can use it.
		OpacityDialog shown = dialog;
		try {
			// The test expects a slider value of 80 to give the canvas an alpha of 0.2.
			EventQueue.invokeAndWait(() -> ((JSlider) find(shown.getContentPane(), JSlider.class)).setValue(80));
			assertEquals(0.2f, canvas.getAlpha(), 1e-6f);
			// After the ApplyAndCloseListener2 button is pressed, the alpha is expected to be back
			// at 1.0.
			EventQueue.invokeAndWait(() -> ScreenShadeTest.withListener(shown.getContentPane(), ApplyAndCloseListener2.class).doClick());
			assertEquals(1.0f, canvas.getAlpha(), 1e-6f);
		} finally {
			EventQueue.invokeAndWait(() -> {
				shown.dispose();
				frame[0].dispose();
			});
		}
	}

	@Test
	public void scheduledHideClosesTheSheet() throws Exception {
		PropertyLoader.getInstance().load();
		OverlayFrame[] frame = new OverlayFrame[1];
		EventQueue.invokeAndWait(() -> {
			frame[0] = new OverlayFrame();
			// The hide is scheduled on the event thread straight after the frame is built.
			frame[0].scheduleHide(50);
		});
		// Polls up to 50 times at 100 ms, about five seconds, and stops as soon as the frame is no
		// longer displayable.
		for (int i = 0; i < 50 && frame[0].isDisplayable(); i++)
			Thread.sleep(100);
		assertFalse(frame[0].isDisplayable());
		// Once hidden, the panel is expected to keep no mouse listeners.
		assertEquals(0, frame[0].getPanel().getMouseListeners().length);
	}

	@Test
	public void fontDialogsOkAppliesTheChosenColour() throws Exception {
		assertTrue(textIsBlueAfterFontDialog(false));
	}

	@Test
	public void cancelledColourChooserKeepsTheFontDialogsColour() throws Exception {
		// Same path as the test above, but a second colour choice is cancelled; the blue from the
		// first choice must still be painted.
		assertTrue(textIsBlueAfterFontDialog(true));
	}

	@Test
	public void cancelledColourChooserKeepsTheSheetsColour() throws Exception {
		PropertyLoader.getInstance().load();
		OverlayFrame[] frame = new OverlayFrame[1];
		EventQueue.invokeAndWait(() -> frame[0] = new OverlayFrame());
		PaintCanvas canvas = frame[0].getPanel();
		AbstractButton item = ScreenShadeTest.withListener(canvas.getPopupMenu(), ColorChooserListener4.class);
		try {
			// The painted pixel must still be blue once the blue choice is followed by a cancelled
			// one.
			ScreenShadeTest.chooseBlueThenCancel(item);
			assertEquals(Color.blue.getRGB(), ScreenShadeTest.paintedPixel(canvas::paintComponent));
		} finally {
			EventQueue.invokeAndWait(() -> frame[0].dispose());
		}
	}

	/** Chooses blue for the sheet's text in the font dialog (then cancels a second choice if asked) and presses OK. */
	private static boolean textIsBlueAfterFontDialog(boolean cancelAgain) throws Exception {
		PropertyLoader.getInstance().load();
		OverlayFrame[] frame = new OverlayFrame[1];
		EventQueue.invokeAndWait(() -> frame[0] = new OverlayFrame());
		PaintCanvas canvas = frame[0].getPanel();
		// The dialog is taken from the menu up front, so its buttons can be pressed and it can be
		// disposed in the finally block.
		FontSettingsDialog dialog = ContextMenu2.getHelpDialog(canvas.getPopupMenu());
		try {
			// Both clicks are queued in order on the event thread; answerColorChooser then answers
			// the chooser they open from this thread, true for the first choice and false for the
			// cancelled one.
			EventQueue.invokeLater(ScreenShadeTest.withListener(canvas.getPopupMenu(), ShowComponentAction.class)::doClick);
			EventQueue.invokeLater(dialog.colorButton::doClick);
			ScreenShadeTest.answerColorChooser(true);
			if (cancelAgain) {
				EventQueue.invokeLater(dialog.colorButton::doClick);
				ScreenShadeTest.answerColorChooser(false);
			}
			// OK runs with invokeAndWait, so the colour is applied before the text is set and
			// painted.
			EventQueue.invokeAndWait(dialog.okButton::doClick);
			canvas.setText("MMMM");
			BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
			EventQueue.invokeAndWait(() -> canvas.paintComponent(image.getGraphics()));
			// Scans every pixel of the RGB image and returns true at the first exact blue, so the
			// text needs only one blue pixel to pass.
			for (int x = 0; x < image.getWidth(); x++)
				for (int y = 0; y < image.getHeight(); y++)
					if (image.getRGB(x, y) == Color.blue.getRGB())
						return true;
			return false;
		} finally {
			EventQueue.invokeAndWait(() -> {
				dialog.dispose();
				frame[0].dispose();
			});
		}
	}

	/**
	 * Depth-first search in child order that returns the first component of the given type, or
	 * null if the tree holds none.
	 */
	static Component find(Container c, Class<?> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return child;
			if (child instanceof Container && find((Container) child, type) != null)
				return find((Container) child, type);
		}
		return null;
	}
}
