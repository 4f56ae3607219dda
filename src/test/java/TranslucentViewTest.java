/*
 * Drives a TranslucentView on the event queue: a synthetic right-button press opens a
 * VolumeDialog, which the test finds by polling the open windows. It then moves the dialog's
 * slider and clicks its fourth panel component, checks the view's opacity after each step, and
 * disposes both windows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JSlider;

import org.junit.Test;

/** A right click on the see-through sheet opens the transparency dialog, whose slider sets the sheet's opacity. */
public class TranslucentViewTest {

	@Test
	public void sliderOfTheOpenedDialogSetsTheOpacityAndCancelRestoresIt() throws Exception {
		PropertyLoader.getInstance().load();
		TranslucentView[] view = new TranslucentView[1];
		EventQueue.invokeAndWait(() -> view[0] = new TranslucentView());
		// Posted with invokeLater so this thread returns at once and can poll for the dialog.
		EventQueue.invokeLater(() -> view[0].dispatchEvent(new MouseEvent(view[0], MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON3)));
		VolumeDialog dialog = null;
		// Polls up to 100 times at 100 ms; if no dialog shows, dialog stays null.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w instanceof VolumeDialog && w.isShowing())
					dialog = (VolumeDialog) w;
			}
		}
		// Effectively final copy, so the lambdas can capture it.
		VolumeDialog shown = dialog;
		try {
			EventQueue.invokeAndWait(() -> slider(shown.getContentPane()).setValue(80));
			assertEquals(0.2f, TranslucentView.opacityOf(view[0]), 1e-6f);
			// the second button cancels: the first opacity comes back and the dialog closes
			EventQueue.invokeAndWait(() -> ((JButton) slider(shown.getContentPane()).getParent().getComponent(3)).doClick());
			assertEquals(0.5f, TranslucentView.opacityOf(view[0]), 1e-6f);
			assertFalse(shown.isShowing());
		} finally {
			EventQueue.invokeAndWait(() -> {
				shown.dispose();
				view[0].dispose();
			});
		}
	}

	/**
	 * Depth-first search for the first JSlider; a nested match is searched twice.
	 */
	private static JSlider slider(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JSlider)
				return (JSlider) child;
			if (child instanceof Container && slider((Container) child) != null)
				return slider((Container) child);
		}
		return null;
	}
}
