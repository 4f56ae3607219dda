/*
 * Checks that the two radio buttons of a LanguageSelectDialog set Preferences.instance.autoSave:
 * the second sets it true and the first sets it false. A press on the first also hides the dialog.
 * Each time the dialog is shown again, the button pressed last is the one selected.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JRadioButton;

import org.junit.Test;

/** The option window of the capture popup keeps the choice pressed last and shows it when it opens again. */
public class LanguageSelectDialogTest {

	/**
	 * Fakes a press by calling mousePressed on each mouse listener of the button with one
	 * synthetic event, so nothing goes through the event queue.
	 */
	private static void press(JRadioButton button) {
		MouseEvent e = new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
		for (MouseListener l : button.getMouseListeners()) {
			l.mousePressed(e);
		}
	}

	@Test
	public void choiceIsStoredAndShownAgain() {
		PropertyLoader.getInstance().load();
		JFrame frame = new JFrame();
		PopupMenuBase popup = new PopupMenuBase();
		LanguageSelectDialog dialog = new LanguageSelectDialog(popup, frame);
		try {
			// The radio buttons are found by position: the first child of the content pane is
			// their panel, and its children 0 and 1 are the two choices.
			Container panel = (Container) dialog.getContentPane().getComponent(0);
			JRadioButton primary = (JRadioButton) panel.getComponent(0);
			JRadioButton secondary = (JRadioButton) panel.getComponent(1);
			press(secondary);
			assertTrue(Preferences.instance.autoSave);
			dialog.setVisible(true);
			assertTrue(secondary.isSelected());
			press(primary);
			assertFalse(Preferences.instance.autoSave);
			assertFalse(dialog.isVisible());
			dialog.setVisible(true);
			assertTrue(primary.isSelected());
		} finally {
			popup.setVisible(false);
			dialog.dispose();
			frame.dispose();
		}
	}
}
