/*
 * Tests the text overlay window through its context menu. Each test builds a window on the event
 * thread and finds a menu item by the class of its action listener. Items that open a dialog are
 * clicked with invokeLater, and the test thread polls the open windows until that dialog shows,
 * then drives it on the event thread. The tests cover the hide-time dialog closing the window, the
 * menu's text field and reset, a cancelled colour chooser, and loading a picture.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Color;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;

import org.junit.Test;

/** The text window (File menu item NewWindowListener2) and its context menu Flags. */
public class TextOverlayFrameTest {

	/**
	 * The properties are loaded before the window is built; the one-element array carries the
	 * frame out of the lambda, which cannot assign a local.
	 */
	private static TextOverlayFrame open() throws Exception {
		PropertyLoader.getInstance().load();
		TextOverlayFrame[] frame = new TextOverlayFrame[1];
		EventQueue.invokeAndWait(() -> frame[0] = new TextOverlayFrame());
		return frame[0];
	}

	/**
	 * Only the menu's direct children are searched; a missing item fails with an AssertionError
	 * that names the listener class.
	 */
	private static JMenuItem item(Flags menu, Class<?> listener) {
		for (Component c : menu.getComponents())
			if (c instanceof JMenuItem)
				for (ActionListener l : ((JMenuItem) c).getActionListeners())
					if (listener.isInstance(l))
						return (JMenuItem) c;
		throw new AssertionError(listener.getSimpleName());
	}

	/**
	 * Depth-first in component order, so an index such as spinners.get(2) depends on the dialog's
	 * layout order; a matching child that is a container is searched too.
	 */
	private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				find((Container) child, type, found);
		}
		return found;
	}

	@Test
	public void hideTimeChosenInTheMenuClosesTheWindow() throws Exception {
		TextOverlayFrame frame = open();
		Flags menu = TextOverlayFrame.popupMenuOf(frame);
		// The click is queued rather than run with invokeAndWait, so the test thread stays free to
		// look for the dialog it opens.
		EventQueue.invokeLater(() -> item(menu, DurationDialogListener.class).doClick());
		TimeDurationDialog dialog = null;
		// Polls up to 100 times at 100 ms, about ten seconds; if nothing shows, dialog stays null
		// and the check below fails.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof TimeDurationDialog && w.isShowing())
					dialog = (TimeDurationDialog) w;
		}
		TimeDurationDialog shown = dialog;
		assertTrue(Flags.getWindow(menu) == shown);
		EventQueue.invokeAndWait(() -> {
			List<JSpinner> spinners = find(shown.getContentPane(), JSpinner.class, new ArrayList<>());
			// Third spinner 1 gives 1000 ms, so it counts seconds; second spinner 2 then gives 2 *
			// 60000 + 1000 = 121000, so it counts minutes.
			spinners.get(2).setValue(1);
			assertEquals(1000L, shown.getTotalMillis());
			spinners.get(1).setValue(2);
			assertEquals(121000L, shown.getTotalMillis());
			// Minutes go back to 0, leaving a one-second hide time before the tick button is
			// pressed.
			spinners.get(1).setValue(0);
			for (JButton b : find(shown.getContentPane(), JButton.class, new ArrayList<>()))
				if (b.getActionListeners()[0] instanceof TickListener)
					b.doClick();
		});
		assertFalse(shown.isVisible());
		assertFalse(frame.getFirstButton().isVisible());
		// Waits up to five seconds for the window to be disposed once the hide time has run out.
		for (int i = 0; i < 50 && frame.isDisplayable(); i++)
			Thread.sleep(100);
		assertFalse(frame.isDisplayable());
		EventQueue.invokeAndWait(shown::dispose);
	}

	@Test
	public void textOfTheMenuFieldShowsAndResetRestoresTheStart() throws Exception {
		TextOverlayFrame frame = open();
		Flags menu = TextOverlayFrame.popupMenuOf(frame);
		String start = frame.getText();
		try {
			EventQueue.invokeAndWait(() -> {
				Flags.textFieldOf(menu).setText("abc");
				// postActionEvent fires the field's action listeners as Enter would.
				Flags.textFieldOf(menu).postActionEvent();
				assertEquals("abc", frame.getText());
				item(menu, GrayColorAction.class).doClick();
				assertEquals(java.awt.Color.GRAY, frame.getBackground());
				item(menu, OwnerActionListener.class).doClick();
				assertEquals(start, frame.getText());
				assertEquals(java.awt.Color.black, frame.getBackground());
				// Painting the reset window must complete without an exception.
				frame.paint(frame.getGraphics());
			});
		} finally {
			EventQueue.invokeAndWait(frame::dispose);
		}
	}

	@Test
	public void cancelledColourChooserKeepsTheTextColour() throws Exception {
		TextOverlayFrame frame = open();
		JMenuItem colour = item(TextOverlayFrame.popupMenuOf(frame), PaletteColorAction.class);
		try {
			ScreenShadeTest.chooseBlueThenCancel(colour);
			EventQueue.invokeAndWait(() -> assertEquals(java.awt.Color.blue, frame.getTextColor()));
		} finally {
			EventQueue.invokeAndWait(frame::dispose);
		}
	}

	/** Chooses the file in the chooser that the item opens; gives what the item threw, if anything. */
	private static Throwable choose(JMenuItem item, File file) throws Exception {
		// Holds a RuntimeException thrown by the click, read only after the chooser has closed.
		Throwable[] thrown = new Throwable[1];
		EventQueue.invokeLater(() -> {
			try {
				item.doClick();
			} catch (RuntimeException e) {
				thrown[0] = e;
			}
		});
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && CoverSheetTest.find(w, JFileChooser.class) != null) {
					JFileChooser chooser = (JFileChooser) CoverSheetTest.find(w, JFileChooser.class);
					EventQueue.invokeAndWait(() -> {
						chooser.setSelectedFile(file);
						chooser.approveSelection();
					});
					// This empty task runs after the events already queued, so the item's work
					// after approval is done before thrown[0] is read.
					EventQueue.invokeAndWait(() -> { });
					return thrown[0];
				}
		}
		throw new AssertionError("no file chooser");
	}

	/** A file that is no picture leaves the window as it is; a small picture shows in the window's middle. */
	@Test
	public void pictureChosenInTheMenuShowsInTheMiddle() throws Exception {
		TextOverlayFrame frame = open();
		JMenuItem picture = item(TextOverlayFrame.popupMenuOf(frame), OpenImageListener.class);
		// A .png name over text bytes: the item must neither throw nor set a background image.
		File text = File.createTempFile("text", ".png");
		Files.write(text.toPath(), "abc".getBytes());
		File red = File.createTempFile("red", ".png");
		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 10, 10);
		ImageIO.write(image, "png", red);
		try {
			assertEquals(null, choose(picture, text));
			assertEquals(null, frame.getBackgroundImage());
			assertEquals(null, choose(picture, red));
			// The 10 by 10 red picture is centred, so the window's middle pixel must be red.
			assertEquals(Color.red.getRGB(), frame.getBackgroundImage().getRGB(frame.getWidth() / 2, frame.getHeight() / 2));
		} finally {
			EventQueue.invokeAndWait(() -> {
				frame.setBackgroundImage(null);
				frame.dispose();
			});
		}
	}
}
