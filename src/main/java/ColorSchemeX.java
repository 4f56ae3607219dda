/*
 * Builds a popup from a color picker, a tool palette, a selector panel and a small grid holding
 * two labelled number spinners, laid out in a row or a column depending on orientation. The
 * spinners mirror Preferences.instance: show loads primaryValue and secondaryValue into them, and
 * stateChanged writes any edit back and marks the preferences modified. The static fields hold six
 * preset colors and three slots each for width and level. colorIndex, modeA and modeB name the
 * active slots, and syncFromSettings copies freshly loaded settings into them. initComponents must
 * run before show, because show uses the sections it creates.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ColorSchemeX extends PopupMenuBase implements ChangeListener {

    private static final long serialVersionUID = -5589582332404327301L;

    private Properties properties;
    private JPanel panel;
    private JLabel firstLabel;
    private JLabel secondLabel;
    private NumberSpinner secondarySlider;
    private NumberSpinner primarySlider;

    private ColorPickerPanel firstSection;
    private ToolPalette2 secondSection;
    private SelectorPanel thirdSection;

    public static Color selectedColor;
    public static Color redColor;
    public static Color blueColor;
    public static Color greenColor;
    public static Color yellowColor;
    public static Color whiteColor;

    /**
     * colorIndex picks one of the six colors (1 to 6), modeA one of widthMin, widthMid and
     * widthMax, and modeB one of sizeStepA, sizeStepB and sizeStepC. A value of 0 picks none of
     * them.
     */
    public static byte colorIndex;
    public static byte widthMin;
    public static byte widthMid;
    public static byte widthMax;
    public static byte modeA;
    public static byte sizeStepA;
    public static byte sizeStepB;
    public static byte sizeStepC;
    public static byte modeB;

    public ColorSchemeX(final byte orientation) {
        super(orientation);
    }

    @Override
    public void show(final Component component, final int x, final int y) {
        // The base popup is shown first, then each section restores its state and the spinners are
        // reloaded, so every showing reflects the current preferences.
        super.show(component, x, y);
        firstSection.restoreColors();
        secondSection.loadState();
        thirdSection.refreshIcons();
        refreshFromSettings();
    }

    private void refreshFromSettings() {
        final Preferences prefs = Preferences.instance;
        primarySlider.setValue(prefs.primaryValue);
        secondarySlider.setValue(prefs.secondaryValue);
    }

    @Override
    public void initComponents() {
        addMouseListener(new HoverCursorListener(this));
        properties = PropertyLoader.getInstance().getProperties();

        final GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.insets = new Insets(1, 1, 1, 1);
        gbc.gridwidth = 1;
        gbc.gridy = 0;
        gbc.gridx = 0;

        panel = new JPanel(new GridBagLayout());
        // Label text comes from the loaded properties under lookupKeys[2] and lookupKeys[3], and
        // refreshLabels repeats the same lookups.
        firstLabel = new JLabel(properties.getProperty(lookupKeys[2]));
        secondLabel = new JLabel(properties.getProperty(lookupKeys[3]));
        secondarySlider = new NumberSpinner(4, 1, 20, 1);
        primarySlider = new NumberSpinner(4, 1, 20, 1);
        // Both spinners share one listener, so stateChanged relies on these names to tell them
        // apart.
        secondarySlider.setName(lookupKeys[1]);
        primarySlider.setName(lookupKeys[0]);
        secondarySlider.setPreferredSize(new Dimension(50, 24));
        primarySlider.setPreferredSize(new Dimension(50, 24));
        secondarySlider.addChangeListener(this);
        primarySlider.addChangeListener(this);

        // With ORIENTATION_X the grid is two by two, with labels in column 0 and spinners in
        // column 1. With ORIENTATION_Y all four items stack in column 0, rows 0 to 3.
        panel.add(firstLabel, gbc);
        if (orientation == PopupMenuBase.ORIENTATION_X) {
            gbc.gridx = 1;
            gbc.gridy = 0;
        } else if (orientation == PopupMenuBase.ORIENTATION_Y) {
            gbc.gridx = 0;
            gbc.gridy = 1;
        }
        panel.add(primarySlider, gbc);

        if (orientation == PopupMenuBase.ORIENTATION_X) {
            gbc.gridx = 0;
            gbc.gridy = 1;
        } else if (orientation == PopupMenuBase.ORIENTATION_Y) {
            gbc.gridx = 0;
            gbc.gridy = 2;
        }
        panel.add(secondLabel, gbc);

        if (orientation == PopupMenuBase.ORIENTATION_X) {
            gbc.gridx = 1;
            gbc.gridy = 1;
        } else if (orientation == PopupMenuBase.ORIENTATION_Y) {
            gbc.gridx = 0;
            gbc.gridy = 3;
        }
        panel.add(secondarySlider, gbc);

        // The outer BoxLayout runs along a line for ORIENTATION_X and down the page for
        // ORIENTATION_Y.
        if (orientation == PopupMenuBase.ORIENTATION_X) {
            setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        } else if (orientation == PopupMenuBase.ORIENTATION_Y) {
            setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        }

        // Each section is registered through addItem and also added as a child, with vertical
        // separators between the sections and the spinner panel last.
        firstSection = new ColorPickerPanel(this);
        addItem(firstSection);
        secondSection = new ToolPalette2(this);
        addItem(secondSection);
        thirdSection = new SelectorPanel(this);
        addItem(thirdSection);

        add(firstSection);
        add(new JSeparator(SwingConstants.VERTICAL));
        add(secondSection);
        add(new JSeparator(SwingConstants.VERTICAL));
        add(thirdSection);
        add(new JSeparator(SwingConstants.VERTICAL));
        add(panel);

        // The starting state comes from the loaded preferences. The color picks a slot, the size
        // goes into widthMin, and the level goes into sizeStepA after the divide-then-multiply by
        // ten (for an integer level, 57 gives 50). modeA and modeB are then pointed at those first
        // slots.
        final Preferences prefs = Preferences.instance;
        prefs.load(111);
        primarySlider.setValue(prefs.primaryValue);
        secondarySlider.setValue(prefs.secondaryValue);
        selectColor(prefs.color);
        widthMin = prefs.size;
        modeA = 1;
        sizeStepA = (byte) ((prefs.level / 10) * 10);
        modeB = 1;
    }

    // Picks the preset slot matching the color; an unknown color replaces the first slot.
    private void selectColor(final Color color) {
        // Only red, green and blue are compared, so alpha is ignored, and the first slot that
        // matches wins.
        if (selectedColor.getRed() == color.getRed() && selectedColor.getGreen() == color.getGreen()
                && selectedColor.getBlue() == color.getBlue()) {
            colorIndex = 1;
            return;
        }
        if (redColor.getRed() == color.getRed() && redColor.getGreen() == color.getGreen()
                && redColor.getBlue() == color.getBlue()) {
            colorIndex = 2;
            return;
        }
        if (blueColor.getRed() == color.getRed() && blueColor.getGreen() == color.getGreen()
                && blueColor.getBlue() == color.getBlue()) {
            colorIndex = 3;
            return;
        }
        if (greenColor.getRed() == color.getRed() && greenColor.getGreen() == color.getGreen()
                && greenColor.getBlue() == color.getBlue()) {
            colorIndex = 4;
            return;
        }
        if (yellowColor.getRed() == color.getRed() && yellowColor.getGreen() == color.getGreen()
                && yellowColor.getBlue() == color.getBlue()) {
            colorIndex = 5;
            return;
        }
        if (whiteColor.getRed() == color.getRed() && whiteColor.getGreen() == color.getGreen()
                && whiteColor.getBlue() == color.getBlue()) {
            colorIndex = 6;
            return;
        }
        selectedColor = color;
        colorIndex = 1;
    }

    @Override
    public void stateChanged(final ChangeEvent changeEvent) {
        // The source is cast to NumberSpinner, so this listener must be attached only to spinners.
        NumberSpinner spinner = (NumberSpinner) changeEvent.getSource();
        final Preferences pref = Preferences.instance;
        if (spinner.getName().equals(lookupKeys[1])) {
            pref.secondaryValue = (Integer) secondarySlider.getValue();
        }
        if (spinner.getName().equals(lookupKeys[0])) {
            pref.primaryValue = (Integer) primarySlider.getValue();
        }
        // The modified flag is set on every change, even when the source's name matches neither
        // spinner.
        pref.setModified(true);
    }

    /**
     * Reloads the preferences and writes the color, size and level into the slots named by
     * colorIndex, modeA and modeB. Each level is divided and then multiplied by ten, as in
     * initComponents.
     */
    public static void syncFromSettings() {
        final Preferences settings = Preferences.instance;
        settings.load(111);
        switch (ColorSchemeX.colorIndex) {
            case 1:
                selectedColor = settings.color;
                break;
            case 2:
                redColor = settings.color;
                break;
            case 3:
                blueColor = settings.color;
                break;
            case 4:
                greenColor = settings.color;
                break;
            case 5:
                yellowColor = settings.color;
                break;
            case 6:
                whiteColor = settings.color;
                break;
            default:
                break;
        }
        switch (ColorSchemeX.modeA) {
            case 1:
                widthMin = settings.size;
                break;
            case 2:
                widthMid = settings.size;
                break;
            case 3:
                widthMax = settings.size;
                break;
            default:
                break;
        }
        switch (ColorSchemeX.modeB) {
            case 1:
                sizeStepA = (byte) ((settings.level / 10) * 10);
                break;
            case 2:
                sizeStepB = (byte) ((settings.level / 10) * 10);
                break;
            case 3:
                sizeStepC = (byte) ((settings.level / 10) * 10);
                break;
            default:
                break;
        }
    }

    /**
     * Rereads the properties and reapplies both label texts, so the labels follow a new property
     * set without rebuilding the popup.
     */
    public void refreshLabels() {
        properties = PropertyLoader.getInstance().getProperties();
        firstLabel.setText(properties.getProperty(lookupKeys[2]));
        secondLabel.setText(properties.getProperty(lookupKeys[3]));
    }

    private static final String[] lookupKeys;

    static {
        // Each key is stored XOR-masked with a mask cycling over five values.
        final String[] encoded = { "", "", "", "" };
        final String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 5) {
                    case 0:
                        mask = 24;
                        break;
                    case 1:
                        mask = 73;
                        break;
                    case 2:
                        mask = 84;
                        break;
                    case 3:
                        mask = 123;
                        break;
                    default:
                        mask = 118;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            // Interning makes keys with equal content share one String instance.
            decoded[index] = new String(chars).intern();
        }
        lookupKeys = decoded;

        // colorIndex, modeA and modeB start at 0, which matches no case in syncFromSettings, so
        // that method changes no slot until initComponents sets them.
        selectedColor = new Color(0, 0, 0);
        redColor = new Color(255, 51, 51);
        blueColor = new Color(0, 51, 255);
        greenColor = new Color(0, 153, 0);
        yellowColor = Color.YELLOW;
        whiteColor = Color.WHITE;
        colorIndex = 0;
        widthMin = 2;
        widthMid = 4;
        widthMax = 6;
        modeA = 0;
        sizeStepA = 0;
        sizeStepB = 50;
        sizeStepC = 80;
        modeB = 0;
    }
}
