/*
 * Drives OptionsDialog through the running program, opening it from the menu and clicking its
 * buttons, pages, cards and check boxes. One class-wide start with a fresh home is shared, and so
 * is one settings file. The tests check that OK saves what was changed and shows it again, that
 * Cancel leaves the file and program values alone, and how export, import and reset behave. They
 * also check how the shape-card radio buttons lock the cards, and how the language chosen in the
 * menu and the one chosen in the list work together. Most steps run on the event thread. The
 * side-button helper runs off it, because it must find and answer a file chooser.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The order is fixed because every test shares one program and one settings file. optionsAre...
 * asserts that no settings file exists yet. The only test sorted before it, exportWrites...,
 * closes with Cancel.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OptionsDialogTest {

    private static MainFrame3 frame;
    /**
     * The settings path is read after newHome and before start, which matches the fresh home the
     * first test expects.
     */
    private static File settings;

    @BeforeClass
    public static void start() throws Exception {
        ProgramStart.newHome();
        settings = new File(Settings.getConfigPath());
        frame = ProgramStart.start();
    }

    /**
     * Clicks the menu item served by the given listener class. It then returns the first showing
     * OptionsDialog among all windows, or null when none is showing, which the first test asserts
     * against.
     */
    private static OptionsDialog open(Class<?> listener) {
        ProgramStart.menuItem(listener).doClick();
        for (Window w : Window.getWindows())
            if (w instanceof OptionsDialog && w.isShowing())
                return (OptionsDialog) w;
        return null;
    }

    /** The buttons of the given class that the dialog's MenuActionListener serves, in the order of their panels. */
    private static <T> List<T> buttons(Container c, Class<T> type, List<T> found) {
        // Searches depth first and keeps the order of the children. A button of the type whose
        // first action listener is a MenuActionListener is collected and not searched further. Any
        // other container, including a button that does not match, is searched inside. Two page
        // toggles give a list of two: index 0 is the first page, index 1 the second.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && ((AbstractButton) child).getActionListeners().length > 0
                    && ((AbstractButton) child).getActionListeners()[0] instanceof MenuActionListener)
                found.add(type.cast(child));
            else if (child instanceof Container)
                buttons((Container) child, type, found);
        }
        return found;
    }

    /**
     * Returns the card on show, meaning the first visible child of the card panel, or null when
     * none is visible.
     */
    private static Component shown(Container cards) {
        for (Component c : cards.getComponents())
            if (c.isVisible())
                return c;
        return null;
    }

    // from the menu: the dialog opens on a first start, shows its pages and shape cards, OK saves what is
    // changed on two cards and the second page and the dialog shows it again, Cancel keeps file and program values
    @Test
    public void optionsAreShownSavedAndShownAgainAndCancelKeepsThem() throws Exception {
        EventQueue.invokeAndWait(() -> {
            // This must hold before anything presses OK: a fresh home has no settings file yet.
            assertFalse(settings.exists());
            OptionsDialog dialog = open(DialogOpenListener2.class);
            assertNotNull(dialog);
            List<JToggleButton> toggles = buttons(dialog.getContentPane(), JToggleButton.class, new ArrayList<>());
            assertEquals(2, toggles.size());
            toggles.get(1).doClick();
            assertTrue(dialog.getSecondCard().isVisible());
            toggles.get(0).doClick();
            assertTrue(dialog.getFirstCard().isVisible());

            ThemeSettingsPanel shapes = dialog.getFirstCard();
            // The cards are captured up front so that cards can be compared by position. Index 0
            // is the SettingsPanel shown at first, and index 4 is the card that toggle button 5
            // brings up.
            Component[] cards = shapes.getCardPanel().getComponents();
            assertEquals(SettingsPanel.class, shown(shapes.getCardPanel()).getClass());
            shapes.toggleButtons[5].doClick();
            ToolWindow line = (ToolWindow) shown(shapes.getCardPanel());
            assertEquals(cards[4], line);
            shapes.toggleButtons[13].doClick();
            assertEquals(NamedPanel3.class, shown(shapes.getCardPanel()).getClass());

            ((SettingsPanel) cards[0]).slider.setValue(7);
            // Card 0 is set to 7. The line card gets width 5, second value 30 and offset 3. The
            // second page gets a title and its third box ticked. OK must save all of these, and
            // the reopened dialog must show them again.
            line.slider.setValue(5);
            line.secondSlider.setValue(30);
            line.setOffset(3);
            ColorSettingsPanel3 page = dialog.getSecondCard();
            page.getTextField().setText("title");
            page.getThirdCheckBox().setSelected(true);
            dialog.okButton.doClick();
            assertFalse(dialog.isShowing());
            assertTrue(settings.exists());
            assertEquals("title", Preferences.instance.getNewItemTitle());
            // autoSave turning true shows that the third check box feeds that flag.
            assertTrue(Preferences.instance.autoSave);

            dialog = open(OpenDialogListener3.class);
            // The cards are read again from the reopened dialog rather than reused, so the checks
            // see what that dialog holds.
            cards = dialog.getFirstCard().getCardPanel().getComponents();
            assertEquals(7, ((SettingsPanel) cards[0]).getValue());
            line = (ToolWindow) cards[4];
            assertEquals(5, line.getValue());
            assertEquals(30, line.getSecondValue());
            assertEquals(3, line.getOffset());
            assertEquals("title", dialog.getSecondCard().getTextField().getText());
            assertTrue(dialog.getSecondCard().getThirdCheckBox().isSelected());

            // This is the file as OK left it. After further edits and Cancel it must match byte
            // for byte, and Preferences must keep the title and autoSave.
            byte[] saved = read();
            line.slider.setValue(9);
            dialog.getSecondCard().getTextField().setText("other");
            dialog.getSecondCard().getThirdCheckBox().setSelected(false);
            dialog.cancelButton.doClick();
            assertFalse(dialog.isShowing());
            assertArrayEquals(saved, read());
            assertEquals("title", Preferences.instance.getNewItemTitle());
            assertTrue(Preferences.instance.autoSave);
        });
    }

    /**
     * Turns an IOException into an AssertionError so the Runnable lambdas, which cannot throw
     * checked exceptions, can call this.
     */
    private static byte[] read() {
        try {
            return Files.readAllBytes(settings.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // the first radio button locks the shape buttons and shows the empty card, the second unlocks them
    // and shows the card of the chosen button again
    @Test
    public void radioButtonsLockAndUnlockTheShapeCards() throws Exception {
        EventQueue.invokeAndWait(() -> {
            ThemeSettingsPanel shapes = new ThemeSettingsPanel();
            Component[] cards = shapes.getCardPanel().getComponents();
            // Button 4 is chosen first so the second radio can be seen to bring its card,
            // cards[3], back. The first radio shows the last card, the empty one, and disables the
            // buttons.
            shapes.toggleButtons[4].doClick();
            shapes.firstRadio.doClick();
            assertTrue(shapes.isActive());
            assertFalse(shapes.toggleButtons[4].isEnabled());
            assertTrue(cards[cards.length - 1].isVisible());
            shapes.secondRadio.doClick();
            assertFalse(shapes.isActive());
            assertTrue(shapes.toggleButtons[4].isEnabled());
            assertTrue(cards[3].isVisible());
        });
    }

    /** Presses a side button (0 reset, 1 import, 2 export); for import and export chooses the file in the chooser. */
    private static void side(OptionsDialog dialog, int place, File file) throws Exception {
        // The click is posted with invokeLater, not run here. That keeps this thread free to find
        // and answer the file chooser that import or export opens.
        EventQueue.invokeLater(buttons(dialog.getContentPane(), JButton.class, new ArrayList<>()).get(place)::doClick);
        JFileChooser chooser = null;
        // Polls every 50 ms, for up to 10 s, for a showing JDialog whose first content component
        // is a JFileChooser. When file is null, as for reset, the loop body never runs. Passing
        // the deadline fails the assertion.
        for (long end = System.currentTimeMillis() + 10000; file != null && chooser == null; Thread.sleep(50)) {
            assertTrue(System.currentTimeMillis() < end);
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser)
                    chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
        }
        JFileChooser shown = chooser;
        // approveSelection with the file set closes the chooser as a user's approve button would.
        EventQueue.invokeAndWait(() -> {
            if (shown != null) {
                shown.setSelectedFile(file);
                shown.approveSelection();
            }
        });
        // The empty invokeAndWait lets the events queued after the chooser closes run before the
        // caller checks.
        EventQueue.invokeAndWait(() -> { });
    }

    // export writes the dialog's values to the chosen file; import of that file shows them again
    @Test
    public void exportWritesTheDialogsValuesAndImportShowsThem() throws Exception {
        File file = new File(Files.createTempDirectory("export").toFile(), "options");
        // A one-element array lets the event-thread lambdas hand the dialog back to the test
        // thread.
        OptionsDialog[] dialog = new OptionsDialog[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = open(DialogOpenListener2.class);
            ((SettingsPanel) dialog[0].getFirstCard().getCardPanel().getComponent(0)).slider.setValue(6);
            dialog[0].getSecondCard().getTextField().setText("exported");
            dialog[0].getSecondCard().getFourthCheckBox().setSelected(true);
        });
        // Export is button 2. Options reading the written file proves it is an options file
        // holding the dialog's values.
        side(dialog[0], 2, file);
        Options written = new Options(file.getPath(), false);
        assertEquals("exported", written.text);
        assertTrue(written.fourthFlag);

        EventQueue.invokeAndWait(() -> {
            ((SettingsPanel) dialog[0].getFirstCard().getCardPanel().getComponent(0)).slider.setValue(2);
            dialog[0].getSecondCard().getTextField().setText("other");
            dialog[0].getSecondCard().getFourthCheckBox().setSelected(false);
        });
        side(dialog[0], 1, file);
        EventQueue.invokeAndWait(() -> {
            assertEquals(6, ((SettingsPanel) dialog[0].getFirstCard().getCardPanel().getComponent(0)).getValue());
            assertEquals("exported", dialog[0].getSecondCard().getTextField().getText());
            assertTrue(dialog[0].getSecondCard().getFourthCheckBox().isSelected());
            dialog[0].cancelButton.doClick();
        });
    }

    // reset shows the first page, unticks the four options and sets the language list to the default language
    // (the defaults file that its branch names is hidden: the cards and the text keep their values)
    @Test
    public void resetShowsTheDefaults() throws Exception {
        OptionsDialog[] dialog = new OptionsDialog[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = open(DialogOpenListener2.class);
            // Shows the second page, ticks its first box and moves the list to index 2, so reset
            // has something to put back.
            buttons(dialog[0].getContentPane(), JToggleButton.class, new ArrayList<>()).get(1).doClick();
            dialog[0].getSecondCard().getFirstCheckBox().setSelected(true);
            dialog[0].getSecondCard().loadValues(2);
        });
        // Reset is button 0 and opens no chooser, so no file is passed.
        side(dialog[0], 0, null);
        EventQueue.invokeAndWait(() -> {
            assertTrue(dialog[0].getFirstCard().isVisible());
            assertFalse(dialog[0].getSecondCard().getFirstCheckBox().isSelected());
            assertEquals(DisplayInfo.getInstance().getDefaults(), dialog[0].getSecondCard().getSelectedIndex());
            dialog[0].cancelButton.doClick();
        });
    }

    // a language chosen in the menu shows in the dialog's list and stays after OK; one chosen in the list is taken
    @Test
    public void theLanguageOfTheMenuStaysAndThatOfTheListIsTaken() throws Exception {
        EventQueue.invokeAndWait(() -> {
            // This finds the menu item served by MainFrame3ActionListener, then clicks its sibling
            // at index 1 in the same menu. That makes display index 2 current.
            JMenuItem first = ProgramStart.menuItem(MainFrame3ActionListener.class);
            ((JMenuItem) first.getParent().getComponent(1)).doClick();
            assertEquals(2, DisplayInfo.getInstance().getDisplayIndex());
            OptionsDialog dialog = open(DialogOpenListener2.class);
            assertEquals(2, dialog.getSecondCard().getSelectedIndex());
            // OK with the list untouched keeps the menu's choice, index 2.
            dialog.okButton.doClick();
            assertEquals(2, DisplayInfo.getInstance().getDisplayIndex());

            dialog = open(DialogOpenListener2.class);
            // A choice made in the list, index 1, becomes the display index once OK is pressed.
            dialog.getSecondCard().loadValues(1);
            dialog.okButton.doClick();
            assertEquals(1, DisplayInfo.getInstance().getDisplayIndex());
        });
    }
}
