/*
 * Handles every action of an options dialog that pages through a CardLayout panel. OK and Cancel
 * are known by the pressed component, and page toggles by their place among their siblings. Other
 * commands are matched against entries of a string table filled once at class load, and each match
 * shows a card. The three side buttons are known by their place: they reset to defaults, load
 * settings from a chosen file, or save the gathered settings to one. OK saves the state that
 * collectState gathers from every card to the config path, refreshes many static panels, applies
 * the display choice and closes the dialog. Past the toggles, each branch runs only while
 * Shutdown.exitCode is zero, and a nonzero PopupMenuBase.popupCount adds one to that code after
 * any event.
 */
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class MenuActionListener implements ActionListener {

    /**
     * The dialog whose cards, buttons and dispose this listener uses.
     */
    private OptionsDialog owner;
    /**
     * Filled once by the static block; the indices serve as card names, command strings, settings
     * names and file name parts.
     */
    private static final String[] lookupStrings;

    static {
        // Decodes the XOR-obfuscated lookup strings
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", ""
        };
        // Each entry is turned back character by character into a new array, leaving the source
        // strings as they are.
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            while (position < chars.length) {
                int key;
                // The key repeats every five characters, so position 7 gives 7 % 5 = 2 and takes
                // the third key.
                switch (position % 5) {
                    case 0:
                        key = 120;
                        break;
                    case 1:
                        key = 82;
                        break;
                    case 2:
                        key = 48;
                        break;
                    case 3:
                        key = 52;
                        break;
                    default:
                        key = 108;
                        break;
                }
                // XOR with the same key twice gives back the input, so one pass both encodes and
                // decodes.
                chars[position] = (char)(chars[position] ^ key);
                position++;
            }
            // Interning lets equal strings share one instance; the comparisons below still use
            // equals.
            decoded[index] = new String(chars).intern();
        }
        lookupStrings = decoded;
    }

    public MenuActionListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Read once when the event arrives, so every gate in this call sees the same value; the
        // end of the method writes it back.
        int exitCode = Shutdown.exitCode;
        JPanel panel = this.owner.getCardPanel();
        String command = e.getActionCommand();
        // The card panel must use a CardLayout or this cast throws.
        CardLayout cl = (CardLayout)panel.getLayout();
        Object source = e.getSource();
        // the three side buttons have blank commands too: their place gives the branch, in the order of
        // reset, import and export below; the branches of the pages are left to the other components
        int side = source instanceof JButton ? ((Component)source).getParent().getComponentZOrder((Component)source) : -1;
        // Only sources that are not JButtons are compared by command in the first branches.
        boolean matches = side < 0 && command.equals(lookupStrings[8]);
        handled : {
            // OK, Cancel and the two page toggles are told apart by the pressed component (their commands are blank)
            if (source == this.owner.okButton) {
                // OK saves and applies the options before the dialog closes.
                this.closeAndRestore();
                break handled;
            }
            if (source == this.owner.cancelButton) {
                this.owner.dispose();
                break handled;
            }
            if (source instanceof JToggleButton) {
                // both pages stand under one blank name: the toggle's place gives the page's place
                Component toggle = (Component)source;
                cl.first(panel);
                if (toggle.getParent().getComponentZOrder(toggle) > 0) {
                    // A toggle at z-order 0 leaves the first card showing, and any later toggle, 1
                    // or 2 alike, moves one step to the second card.
                    cl.next(panel);
                }
                break handled;
            }
            // Each block tries one match and on a miss prepares matches for the next, so the first
            // match wins and ends the event.
            if (exitCode == 0) {
                if (matches) {
                    cl.show(panel, lookupStrings[17]);
                    if (exitCode == 0) break handled;
                }
                matches = side < 0 && command.equals(lookupStrings[15]);
            }
            if (exitCode == 0) {
                if (matches) {
                    cl.show(panel, lookupStrings[1]);
                    if (exitCode == 0) break handled;
                }
                matches = side < 0 && command.equals(lookupStrings[5]);
            }
            if (exitCode == 0) {
                if (matches) {
                    cl.show(panel, lookupStrings[4]);
                    if (exitCode == 0) break handled;
                }
                matches = side < 0 && command.equals(lookupStrings[14]);
            }
            if (exitCode == 0) {
                if (matches) {
                    cl.show(panel, lookupStrings[9]);
                    if (exitCode == 0) break handled;
                }
                // From here the side buttons are matched by place, not by command.
                matches = side == 0;
            }
            if (exitCode == 0) {
                if (matches) {
                    // The reset loads the settings named by entry 13 in DOUBLE colour mode and by
                    // entry 6 otherwise, then fills the second card with the display defaults and
                    // clears its third check box.
                    if (Settings.colorMode == ColorMode.DOUBLE) {
                        this.owner.showSettings(lookupStrings[13], false);
                        if (exitCode != 0) {
                            this.owner.showSettings(lookupStrings[6], false);
                        }
                    } else {
                        this.owner.showSettings(lookupStrings[6], false);
                    }
                    this.owner.getSecondCard().loadValues(DisplayInfo.getInstance().getDefaults());
                    this.owner.getSecondCard().getThirdCheckBox().setSelected(false);
                    if (exitCode == 0) break handled;
                }
                matches = side == 1;
            }
            if (exitCode == 0) {
                if (matches) {
                    // Import: a null file name ends the event with nothing loaded, while any other
                    // name goes to showSettings with true, against the false that reset passes.
                    ExportFileChooser chooser = new ExportFileChooser((byte)21, lookupStrings[2]);
                    String fileName = chooser.chooseOpenFile(this.owner);
                    if (exitCode == 0) {
                        if (fileName == null) break handled;
                        this.owner.showSettings(fileName, true);
                    }
                    if (exitCode == 0) break handled;
                }
                matches = side == 2;
            }
            if (exitCode == 0) {
                if (matches) {
                    ExportFileChooser chooser = new ExportFileChooser((byte)21, lookupStrings[2]);
                    String fileName = chooser.chooseSaveFile(this.owner);
                    String target = fileName;
                    if (exitCode == 0) {
                        if (target == null) break handled;
                        // target now holds the extension of the chosen name, which may be null.
                        target = PathUtil.getExtension(fileName);
                    }
                    // Appends the default extension unless the chosen name already has it
                    extensionCheck : {
                        if (exitCode == 0) {
                            // The chosen name is kept when its extension equals entry 3;
                            // otherwise, including when there is no extension, entry 0 is
                            // appended.
                            if (target != null && target.equals(lookupStrings[3])) {
                                break extensionCheck;
                            }
                            target = new StringBuilder(String.valueOf(fileName)).append(lookupStrings[0]).toString();
                        }
                        fileName = target;
                    }
                    // Export writes the gathered state to the chosen file with true as the last
                    // argument, where closeAndRestore writes to the config path with false.
                    Options options = this.collectState();
                    XmlConfigStore store = new XmlConfigStore();
                    store.save(fileName, options.getEntries(), options.getEntries(), options.getProperties(), true);
                    if (exitCode == 0) break handled;
                }
                // These two commands are compared for every source, buttons included, with no
                // check on place.
                matches = command.equals(lookupStrings[16]);
            }
            if (exitCode == 0) {
                if (matches) {
                    this.closeAndRestore();
                    if (exitCode == 0) break handled;
                }
                matches = command.equals(lookupStrings[12]);
            }
            if (matches) {
                this.owner.dispose();
            }
        }
        // Runs after whichever branch was taken and writes back the value read on entry plus one.
        if (PopupMenuBase.popupCount != 0) {
            ++exitCode;
            Shutdown.exitCode = exitCode;
        }
    }

    /**
     * Saves before it refreshes; the display index is switched only when the second card's choice
     * differs, so a choice of 1 over 0 sets 1 and reloads the main frame with 0.
     */
    private void closeAndRestore() {
        Options snapshot = this.collectState();
        XmlConfigStore storage = new XmlConfigStore();
        storage.save(Settings.getConfigPath(), snapshot.getEntries(), snapshot.getEntries(), snapshot.getProperties(), false);
        // OK wrote the options over the tools' group too: Quit writes the tools' values again
        Preferences.instance.modified = true;
        // Calls the static refreshers in a fixed order and passes them no state.
        this.resetAll();
        ColorSettingsPanel3 secondCard = this.owner.getSecondCard();
        DisplayInfo display = DisplayInfo.getInstance();
        ColorSettingsPanel3 activePanel = secondCard;
        if (Shutdown.exitCode == 0) {
            if (activePanel.getSelectedIndex() != display.getDisplayIndex()) {
                int previousIndex = display.getDisplayIndex();
                display.setDisplayIndex(secondCard.getSelectedIndex());
                MainFrame3.getInstance().reload(previousIndex);
            }
            activePanel = secondCard;
        }
        // The second card's values are applied after any reload.
        activePanel.applyValues();
        // The first toolbar button is clicked just before the dialog closes.
        MainFrame3.getInstance().getToolbar().getFirstButton().doClick();
        this.owner.dispose();
    }

    /**
     * Ten static calls with no arguments and no result; each class draws on its own stored values.
     */
    private void resetAll() {
        ColorPaletteBar.applyColors();
        StylePanel.applyColors();
        ColorPickerPanel2.applyStoredSettings();
        ThemePanel.loadColors();
        ColorPalette.loadSettings();
        ColorPalettePanel.loadSettings();
        OptionsPopupMenu.applySettings();
        PaintToolbar.applyColorSettings();
        ColorSettingsPanel2.loadSettings();
        ColorSchemeX.syncFromSettings();
    }

    // Reads every card of the first page, told apart by its class, then the values of the second page
    private Options collectState() {
        int exitCode = Shutdown.exitCode;
        Options snapshot = new Options();
        // Taken from the first card itself, before its components are read.
        snapshot.modeEnabled = this.owner.getFirstCard().isActive();
        Component[] components = this.owner.getFirstCard().getCardPanel().getComponents();
        int index = 0;
        // The flag alternates, so each component is read on one pass and the bound is checked on
        // the next; with two components that gives check, read 0, check, read 1, then a failed
        // check that reads the second card and returns.
        boolean checkBounds = exitCode == 0;
        while (true) {
            Component component;
            if (checkBounds) {
                if (index < components.length) {
                    checkBounds = false;
                    continue;
                }
                // With no components left, the second card's text, three button backgrounds and
                // four check boxes finish the snapshot.
                component = this.owner.getSecondCard();
                if (exitCode == 0) {
                    ColorSettingsPanel3 secondCard = (ColorSettingsPanel3)component;
                    snapshot.text = secondCard.getTextField().getText();
                    snapshot.firstColor = secondCard.getFirstColorButton().getBackground();
                    snapshot.secondColor = secondCard.getSecondColorButton().getBackground();
                    snapshot.thirdColor = secondCard.getThirdColorButton().getBackground();
                    snapshot.firstFlag = secondCard.getFirstCheckBox().isSelected();
                    snapshot.secondFlag = secondCard.getSecondCheckBox().isSelected();
                    snapshot.thirdFlag = secondCard.getThirdCheckBox().isSelected();
                    snapshot.fourthFlag = secondCard.getFourthCheckBox().isSelected();
                    return snapshot;
                }
            } else {
                component = components[index];
            }
            // Classes are compared with ==, so a subclass matches no branch and is skipped.
            Class<?> type = component.getClass();
            named : {
                boolean matches = type == SettingsPanel.class;
                if (exitCode == 0) {
                    if (matches) {
                        SettingsPanel panel = (SettingsPanel)component;
                        // Each matching component overwrites one snapshot field, so if two
                        // components share a class, the later one wins.
                        snapshot.settingsData = snapshot.createEntry(lookupStrings[31], panel.getAccentColor(), panel.getValue(), panel.getSecondValue(), 0, lookupStrings[21], 0, 0);
                        if (exitCode == 0) break named;
                    }
                    matches = type == NamedPanel.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        NamedPanel panel = (NamedPanel)component;
                        snapshot.namedData = snapshot.createEntry(lookupStrings[23], panel.getAccentColor(), panel.getValue(), panel.getSecondValue(), null);
                        if (exitCode == 0) break named;
                    }
                    matches = type == FlagMenuItem.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        FlagMenuItem item = (FlagMenuItem)component;
                        snapshot.flagData = snapshot.createEntry(lookupStrings[28], item.getAccentColor(), item.getValue(), item.getSecondValue(), null);
                        if (exitCode == 0) break named;
                    }
                    matches = type == NamedPanel2.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        NamedPanel2 panel = (NamedPanel2)component;
                        snapshot.namedData2 = snapshot.createEntry(lookupStrings[25], panel.getAccentColor(), panel.getValue(), panel.getSecondValue(), null);
                        if (exitCode == 0) break named;
                    }
                    matches = type == ColorEditorPanel.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        ColorEditorPanel panel = (ColorEditorPanel)component;
                        // This entry carries the panel's colours in place of an accent colour.
                        snapshot.colorData = snapshot.createEntry(lookupStrings[22], null, panel.getValue(), panel.getSecondValue(), panel.getColors());
                        if (exitCode == 0) break named;
                    }
                    matches = type == SettingsPanel.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        SettingsPanel panel = (SettingsPanel)component;
                        snapshot.componentData = snapshot.createEntry(lookupStrings[30], panel.getAccentColor(), panel.getValue(), panel.getSecondValue(), null);
                        if (exitCode == 0) break named;
                    }
                    matches = type == ToolWindow.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        ToolWindow window = (ToolWindow)component;
                        snapshot.toolData = snapshot.createEntry(lookupStrings[18], window.getAccentColor(), window.getValue(), window.getSecondValue(), window.getOffset(), window.getMode(), 0, 0);
                        if (exitCode == 0) break named;
                    }
                    matches = type == NamedTogglePanel.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        NamedTogglePanel panel = (NamedTogglePanel)component;
                        snapshot.toggleData = snapshot.createEntry(lookupStrings[26], panel.getAccentColor(), panel.getValue(), panel.getSecondValue(), panel.getOffset(), panel.getMode(), 0, 0);
                        if (exitCode == 0) break named;
                    }
                    matches = type == PrivacyPanel.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        PrivacyPanel panel = (PrivacyPanel)component;
                        snapshot.privacyData = snapshot.createEntry(lookupStrings[29], panel.getAccentColor(), panel.getValue(), panel.getSecondValue(), panel.getOffset(), panel.getMode(), 0, 0);
                        if (exitCode == 0) break named;
                    }
                    matches = type == ColorSettingsDialog3.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        ColorSettingsDialog3 dialog = (ColorSettingsDialog3)component;
                        int opacity = dialog.getSecondaryIndex();
                        snapshot.colorDialogData = snapshot.createEntry(lookupStrings[32], dialog.getAccentColor(), dialog.getValue(), dialog.getSecondValue(), dialog.getOffset(), opacity);
                        if (exitCode == 0) break named;
                    }
                    matches = type == FontOptionsPanel.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        FontOptionsPanel panel = (FontOptionsPanel)component;
                        // Font options pass ten values: the name, colour, size and style, and five
                        // flags.
                        snapshot.fontData = snapshot.createEntry(lookupStrings[24], panel.getFontName(), panel.getColor(), panel.isOptionOne(), panel.isOptionTwo(), panel.getFontSize(), panel.getStyle(), panel.isOptionThree(), panel.isOptionFour(), panel.isOptionFive());
                        if (exitCode == 0) break named;
                    }
                    matches = type == RgbPanel.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        RgbPanel panel = (RgbPanel)component;
                        snapshot.rgbData = snapshot.createEntry(lookupStrings[27], panel.getAccentColor(), panel.getValue(), panel.getSecondValue(), panel.getOffset(), panel.getMode(), 0, 0);
                        if (exitCode == 0) break named;
                    }
                    matches = type == DefaultNamedPanel.class;
                }
                if (exitCode == 0) {
                    if (matches) {
                        DefaultNamedPanel panel = (DefaultNamedPanel)component;
                        snapshot.defaultData = snapshot.createEntry(lookupStrings[20], panel.getAccentColor(), panel.getValue(), panel.getSecondValue(), panel.getOffset(), null, 0, 0);
                        if (exitCode == 0) break named;
                    }
                    matches = type == NamedPanel3.class;
                }
                if (matches) {
                    NamedPanel3 panel = (NamedPanel3)component;
                    // The secondary index is stored as a string, unlike the numeric entries above.
                    snapshot.namedData3 = snapshot.createEntry(lookupStrings[19], panel.getAccentColor(), panel.getValue(), panel.getSecondValue(), panel.getOffset(), panel.getMode(), String.valueOf(panel.getSecondaryIndex()));
                }
            }
            ++index;
            checkBounds = true;
        }
    }
}
