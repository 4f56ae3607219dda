/*
 * Drives the overlay panel of MainWindow with synthetic mouse events and with its menu items. The
 * first test draws a square outline and checks that the mask holds its centre. It then clicks the
 * popup item whose listener is a ToggleModeAction and checks that a second square adds no mask.
 * The second test chooses blue with OK, reopens the chooser, closes it, and paints the panel to
 * see that blue stayed. The package-visible helpers use CoverSheetTest.find to reach the chooser.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JMenu;

import org.junit.Test;

/** The screen shade (MainWindow): a freehand line drawn on it cuts an area out, until the lock item is chosen. */
public class ScreenShadeTest {

	@Test
	public void freehandLineCutsAnAreaOutUnlessLocked() throws Exception {
		PropertyLoader.getInstance().load();
		MainWindow[] window = new MainWindow[1];
		// The array holds the window because the lambda can only assign to an effectively final
		// local.
		EventQueue.invokeAndWait(() -> window[0] = new MainWindow());
		ScreenOverlayPanel shade = MainWindow.mainPanelOf(window[0]);
		try {
			EventQueue.invokeAndWait(() -> drawSquare(window[0], 100));
			// The square runs from (100,100) to (200,200), so (150,150) is its centre.
			assertTrue(shade.getMaskArea().contains(150, 150));

			EventQueue.invokeAndWait(() -> {
				// The click and the second square run in one event-thread task, so no queued event
				// comes between them.
				withListener(shade.getPopupMenu(), ToggleModeAction.class).doClick();
				drawSquare(window[0], 300);
			});
			// The second square spans (300,300) to (400,400), with its centre at (350,350).
			assertFalse(shade.getMaskArea().contains(350, 350));
		} finally {
			// Disposing in finally closes the window even when an assertion fails.
			EventQueue.invokeAndWait(() -> window[0].dispose());
		}
	}

	@Test
	public void cancelledColourChooserKeepsTheChosenFill() throws Exception {
		PropertyLoader.getInstance().load();
		MainWindow[] window = new MainWindow[1];
		EventQueue.invokeAndWait(() -> window[0] = new MainWindow());
		ScreenOverlayPanel shade = MainWindow.mainPanelOf(window[0]);
		// withListener gives null when no item has a ColorChooseAction listener.
		AbstractButton item = withListener(shade.getPopupMenu(), ColorChooseAction.class);
		try {
			chooseBlueThenCancel(item);
			assertEquals(Color.blue.getRGB(), paintedPixel(shade::paintComponent));
		} finally {
			EventQueue.invokeAndWait(() -> window[0].dispose());
		}
	}

	/** Presses the button, chooses blue in its colour chooser with OK, then presses it again and closes the chooser. */
	static void chooseBlueThenCancel(AbstractButton button) throws Exception {
		// doClick may block while the chooser is shown. It is therefore queued, which leaves the
		// test thread free to answer the chooser.
		EventQueue.invokeLater(button::doClick);
		answerColorChooser(true);
		EventQueue.invokeLater(button::doClick);
		answerColorChooser(false);
	}

	/** Paints into a 20x20 image and gives its pixel at (5,5). */
	static int paintedPixel(Consumer<Graphics> paint) throws Exception {
		// TYPE_INT_RGB has no alpha, so getRGB reports full alpha, which matches
		// Color.blue.getRGB().
		BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> paint.accept(image.getGraphics()));
		return image.getRGB(5, 5);
	}

	/** Waits for the colour chooser, chooses blue in it and presses OK, or closes it. */
	static void answerColorChooser(boolean ok) throws Exception {
		// Polls up to 100 times at 100 ms, about ten seconds. If no chooser appears, it returns
		// without acting, and the caller's assertion reports the failure.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && CoverSheetTest.find(w, JColorChooser.class) != null) {
					EventQueue.invokeAndWait(() -> {
						((JColorChooser) CoverSheetTest.find(w, JColorChooser.class)).setColor(Color.blue);
						// OK is the root pane's default button. The other branch sends
						// WINDOW_CLOSING instead of pressing any button.
						if (ok)
							((JDialog) w).getRootPane().getDefaultButton().doClick();
						else
							w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
					});
					return;
				}
		}
	}

	/**
	 * For at=100 the points are (100,100), (200,100), (200,200) and then (100,200). The release is
	 * at the fourth corner, so the line is not drawn back to its start.
	 */
	private static void drawSquare(Component c, int at) {
		mouse(c, MouseEvent.MOUSE_PRESSED, at, at);
		mouse(c, MouseEvent.MOUSE_DRAGGED, at + 100, at);
		mouse(c, MouseEvent.MOUSE_DRAGGED, at + 100, at + 100);
		mouse(c, MouseEvent.MOUSE_DRAGGED, at, at + 100);
		mouse(c, MouseEvent.MOUSE_RELEASED, at, at + 100);
	}

	/**
	 * Depth-first search for the first button with an action listener of the given type, giving
	 * null if there is none. For a JMenu it searches getMenuComponents, because a menu's items sit
	 * in its popup, not among its components.
	 */
	static AbstractButton withListener(Container c, Class<?> type) {
		Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
		for (Component child : children) {
			if (child instanceof AbstractButton)
				for (ActionListener l : ((AbstractButton) child).getActionListeners())
					if (type.isInstance(l))
						return (AbstractButton) child;
			if (child instanceof Container) {
				AbstractButton b = withListener((Container) child, type);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	private static void mouse(Component c, int id, int x, int y) {
		// Every event carries BUTTON1 and BUTTON1_DOWN_MASK, the release included.
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
				MouseEvent.BUTTON1));
	}
}
