/*
 * Drives the dice drawing window, MainFrame2, and checks its results. One test presses the second
 * button directly in the content pane, waits for the drawing, and checks that each slot holds a
 * different number between 1 and the die's sides. The other test sets the count and level spinners
 * of SettingsDialog and presses its first button. The texts are loaded once before any frame is
 * built, and each frame is disposed after its test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class RandomDrawTest {

    private MainFrame2 frame;

    @BeforeClass
    public static void loadTexts() {
        PropertyLoader.getInstance().load();
    }

    @After
    public void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    /**
     * Only direct children are searched; n counts JButtons from zero, so other component types do
     * not shift the index.
     */
    private static JButton button(Component[] components, int n) {
        for (Component c : components)
            if (c instanceof JButton && n-- == 0)
                return (JButton) c;
        throw new AssertionError("no button " + n);
    }

    @Test
    public void drawFillsEverySlotWithADistinctNumberOfTheDie() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame = new MainFrame2());
        SwingUtilities.invokeAndWait(() -> button(frame.getContentPane().getComponents(), 1).doClick());
        // Waits at most 20 seconds on what getWindow returns before reading the values.
        MainFrame2.getWindow(frame).join(20000);

        int[] values = frame.getPanel().getValues();
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < frame.getPanel().getSlotCount(); i++) {
            assertTrue(values[i] >= 1 && values[i] <= frame.getModel().getSides());
            // HashSet.add returns false for a number already seen, so any repeat among the slots
            // fails the test.
            assertTrue(seen.add(values[i]));
        }
    }

    @Test
    public void settingsChangeTheDieAndTheNumberOfSlots() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame = new MainFrame2();
            SettingsDialog dialog = new SettingsDialog(frame);
            // The asserts show the count spinner sets the die's sides (20) and the level spinner
            // the slot count (3).
            SettingsDialog.getCountSpinner(dialog).setValue(20);
            SettingsDialog.getLevelSpinner(dialog).setValue(3);
            button(dialog.getContentPane().getComponents(), 0).doClick();
        });
        assertEquals(20, frame.getModel().getSides());
        assertEquals(3, frame.getPanel().getSlotCount());
    }
}
