import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JMenu;

import org.junit.Test;

/** The screen shade (MainWindow): a freehand line drawn on it cuts an area out, until the lock item is chosen. */
public class ScreenShadeTest {

	@Test
	public void freehandLineCutsAnAreaOutUnlessLocked() throws Exception {
		PropertyLoader.getInstance().load();
		// A one-element array, because the lambda can only capture an effectively final local.
		MainWindow[] window = new MainWindow[1];
		EventQueue.invokeAndWait(() -> window[0] = new MainWindow());
		ScreenOverlayPanel shade = MainWindow.mainPanelOf(window[0]);
		try {
			EventQueue.invokeAndWait(() -> drawSquare(window[0], 100));
			// The first square runs from 100,100 to 200,200, so 150,150 is its centre.
			assertTrue(shade.getMaskArea().contains(150, 150));

			EventQueue.invokeAndWait(() -> {
				// The popup item is found by its ToggleModeAction listener rather than its place.
				// The second square spans 300 to 400, so 350,350 is its centre.
				withListener(shade.getPopupMenu(), ToggleModeAction.class).doClick();
				drawSquare(window[0], 300);
			});
			assertFalse(shade.getMaskArea().contains(350, 350));
		} finally {
			// Disposing in finally keeps a failed assertion from leaving the window open.
			EventQueue.invokeAndWait(() -> window[0].dispose());
		}
	}

	private static void drawSquare(Component c, int at) {
		mouse(c, MouseEvent.MOUSE_PRESSED, at, at);
		mouse(c, MouseEvent.MOUSE_DRAGGED, at + 100, at);
		mouse(c, MouseEvent.MOUSE_DRAGGED, at + 100, at + 100);
		mouse(c, MouseEvent.MOUSE_DRAGGED, at, at + 100);
		mouse(c, MouseEvent.MOUSE_RELEASED, at, at + 100);
	}

	/**
	 * Depth-first search that returns null when no button has a listener of that type. A JMenu's
	 * items sit in its popup, so they are reached through getMenuComponents and not getComponents.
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

	/**
	 * Every event, the release included, carries the button-1-down mask.
	 */
	private static void mouse(Component c, int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
				MouseEvent.BUTTON1));
	}
}
