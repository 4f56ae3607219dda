/*
 * Shows a modal dialog for editing the style of one drawing object, then hands the edited values
 * back through getters once it closes. The constructor sizes and centres the window and lets
 * updatePanel choose and fill a settings panel from the runtime type of the drawing or of its
 * element. It then adds OK and Cancel buttons and shows itself. Because the dialog is modal, that
 * call returns only after actionPerformed has recorded the choice in confirmed and hidden the
 * window. Callers then read isConfirmed and the getters that fit the panel type that was built;
 * most getters cast the shared panel field. The button labels, title, icon path and action
 * commands come from a string table that is decoded when the class loads.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * One instance edits one drawing. The panel field is assigned during construction, and every value
 * getter reads from it.
 */
public class ColorChooserDialog extends JDialog implements ActionListener {
    /**
     * Localized text source; the title and button labels are looked up here using keys taken from
     * the strings table.
     */
    private Properties properties;

    private static final long serialVersionUID = -729371707808078344L;

    private javax.swing.JButton cancelButton;

    /**
     * Stays false unless OK is pressed, so closing the window any other way reads as not
     * confirmed.
     */
    private boolean confirmed = false;

    /**
     * The drawing being edited; it is assigned before updatePanel reads it.
     */
    private Drawing color;

    /**
     * Created by updatePanel and later read by the getters, many of which cast it to a concrete
     * panel class.
     */
    private BasePanel panel;

    /**
     * Used only by the constructor, to read the screen size for centring.
     */
    private Toolkit toolkit;

    private Dimension screenSize;

    /**
     * Filled once at class load, before any instance exists, so the constructor can index it
     * freely.
     */
    private static final String strings[] = decodeStrings();

    /**
     * Tests the drawing against a fixed sequence of types, and then tests the element returned by
     * getElement(false). It builds the panel for the first type that matches and returns straight
     * away. Each branch copies the colour, and where the type has them the label, stroke width and
     * opacity, into the new panel.
     */
    private void updatePanel() {
        // While mode is zero, each block builds a panel if matched is true; otherwise it sets
        // matched to the next instanceof test. The tests therefore run in order and the first hit
        // wins.
        int bool = ColorPickerDialog.mode;
        boolean matched = this.color instanceof ImageElement;
        if (bool == 0) {
            if (matched) {
                panel = new RgbPanel(false);
                panel.setAccentColor(((ImageElement) color).getColor());
                ((SettingsPanel3) panel).setMode(((ImageElement) color).getLabel());
                // Opacity on a 0..255 scale becomes a transparency percentage. 255 gives 0, 128
                // gives 100 - round(50.2) = 50, and 0 gives 100. getTransparency maps the value
                // back.
                int val = 100 - Math.round(((ImageElement) color).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                ((RgbPanel) panel).setCheckBoxVisible(((ImageElement) color).isBorderVisible());
                ((RgbPanel) panel).setValue(((ImageElement) color).getValue());
                ((RgbPanel) panel).setCheckBoxVisible(false);
                if (bool == 0) return;
            }
            matched = this.color instanceof ArcElement;
        }
        if (bool == 0) {
            if (matched) {
                panel = new DefaultNamedPanel(false);
                panel.setAccentColor(((ArcElement) color).getColor());
                ((SettingsPanel3) panel).setMode(((ArcElement) color).getLabel());
                int val = 100 - Math.round(((ArcElement) color).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                ((DefaultNamedPanel) panel).setCheckBoxVisible(((ArcElement) color).isBorderVisible());
                ((DefaultNamedPanel) panel).setCheckBoxVisible(false);
                if (bool == 0) return;
            }
            matched = this.color instanceof HslColorModel;
        }
        if (bool == 0) {
            if (matched) {
                panel = new NamedPanel3(false);
                panel.setAccentColor(((HslColorModel) color).getColor());
                ((SettingsPanel3) panel).setMode(((HslColorModel) color).getLabel());
                int val = 100 - Math.round(((HslColorModel) color).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                ((NamedPanel3) panel).setCheckBoxVisible(((HslColorModel) color).isBorderVisible());
                ((NamedPanel3) panel).setValue(((HslColorModel) color).getValue());
                ((NamedPanel3) panel).setSecondaryIndex(((HslColorModel) color).getSecondaryIndex());
                ((NamedPanel3) panel).setCheckBoxVisible(false);
                if (bool == 0) return;
            }
            matched = this.color instanceof CmykColorModel;
        }
        if (bool == 0) {
            if (matched) {
                panel = new ColorSettingsPanel4(false);
                panel.setAccentColor(((CmykColorModel) color).getColor());
                int val = 100 - Math.round(((CmykColorModel) color).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                ((ColorSettingsPanel4) panel).setLowerControlsVisible(false);
                ((ColorSettingsPanel4) panel).setPrefixVisible(false);
                if (bool == 0) return;
            }
            matched = this.color instanceof ImageDrawing;
        }
        if (bool == 0) {
            if (matched) {
                panel = new ColorSettingsPanel4(false);
                panel.setAccentColor(((ImageDrawing) color).getColor());
                int val = 100 - Math.round(((ImageDrawing) color).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                ((ColorSettingsPanel4) panel).setLowerControlsVisible(false);
                ((ColorSettingsPanel4) panel).setPrefixVisible(false);
                if (bool == 0) return;
            }
            matched = this.color instanceof GroupDrawing;
        }
        if (bool == 0) {
            if (matched) {
                panel = new ColorSettingsPanel4(false);
                panel.setAccentColor(((GroupDrawing) color).getColor());
                int val = 100 - Math.round(((GroupDrawing) color).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                ((ColorSettingsPanel4) panel).setLowerControlsVisible(false);
                ((ColorSettingsPanel4) panel).setPrefixVisible(false);
                if (bool == 0) return;
            }
            matched = this.color instanceof FormulaElement;
        }
        if (matched) {
            panel = new RedPanel(false);
            panel.setAccentColor(((FormulaElement) color).getColor());
            int val = 100 - Math.round(((FormulaElement) color).getOpacity() / 255f * 100);
            panel.setSecondValue(val);
            ((RedPanel) panel).setLowerControlsVisible(false);
            ((RedPanel) panel).setPrefixVisible(false);
            if (bool == 0) return;
        }
        // Reached only when the drawing itself matched none of the types above; from here on, the
        // type of its element chooses the panel.
        DrawableElement obj = color.getElement(false);
        matched = obj instanceof ColorSpaceRgb;
        if (bool == 0) {
            if (matched) {
                panel = new SettingsPanel(false);
                // The panel works on a halved stroke scale. Width 1 gives (1+2)/2 = 1, width 4
                // gives 3 and width 6 gives 4, with integer division dropping the remainder.
                int val = (((ColorSpaceRgb) obj).getStrokeWidth() + 2) / 2;
                panel.setValue(val);
                panel.setAccentColor(((ColorSpaceRgb) obj).getColor());
                val = 100 - Math.round(((ColorSpaceRgb) obj).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                if (bool == 0) return;
            }
            matched = obj instanceof ColorSpaceHsb;
        }
        if (bool == 0) {
            if (matched) {
                panel = new SettingsPanel(false);
                int val = (((ColorSpaceHsb) obj).getStrokeWidth() + 2) / 2;
                panel.setValue(val);
                panel.setAccentColor(((ColorSpaceHsb) obj).getColor());
                val = 100 - Math.round(((ColorSpaceHsb) obj).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                if (bool == 0) return;
            }
            matched = obj instanceof PenStyle;
        }
        if (bool == 0) {
            if (matched) {
                panel = new FlagMenuItem(false);
                // The pen style goes through the same (s+2)/2 step, so style 2 becomes 2. No
                // opacity is copied for this type.
                int val = (((PenStyle) obj).getStyle() + 2) / 2;
                panel.setValue(val);
                panel.setAccentColor(((PenStyle) obj).getColor());
                if (bool == 0) return;
            }
            matched = obj instanceof ColorSpaceCmyk;
        }
        if (bool == 0) {
            if (matched) {
                panel = new NamedPanel2(false);
                int val = (((ColorSpaceCmyk) obj).getStrokeWidth() + 2) / 2;
                panel.setValue(val);
                panel.setAccentColor(((ColorSpaceCmyk) obj).getColor());
                val = 100 - Math.round(((ColorSpaceCmyk) obj).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                if (bool == 0) return;
            }
            matched = obj instanceof ColorSpaceYuv;
        }
        if (bool == 0) {
            if (matched) {
                panel = new ColorEditorPanel(false);
                ((ColorEditorPanel) panel).setAccentColor(((ColorSpaceYuv) obj).getColor());
                int val = (((ColorSpaceYuv) obj).getStrokeWidth() + 2) / 2;
                ((ColorEditorPanel) panel).setValue(val);
                val = 100 - Math.round(((ColorSpaceYuv) obj).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                if (bool == 0) return;
            }
            matched = obj instanceof ColorSpaceLab;
        }
        if (bool == 0) {
            if (matched) {
                panel = new NamedTogglePanel(false);
                int val = (((ColorSpaceLab) obj).getStrokeWidth() + 2) / 2;
                panel.setValue(val);
                panel.setAccentColor(((ColorSpaceLab) obj).getColor());
                val = 100 - Math.round(((ColorSpaceLab) obj).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                if (bool == 0) return;
            }
            matched = obj instanceof ColorSpaceXyz;
        }
        if (bool == 0) {
            if (matched) {
                panel = new PrivacyPanel(false);
                int val = (((ColorSpaceXyz) obj).getStrokeWidth() + 2) / 2;
                panel.setValue(val);
                panel.setAccentColor(((ColorSpaceXyz) obj).getColor());
                val = 100 - Math.round(((ColorSpaceXyz) obj).getOpacity() / 255f * 100);
                // The three calls after this one run last, so the element's accent colour and mode
                // are the final values passed to setAccentColor and setSecondValue.
                panel.setSecondValue(val);
                ((PrivacyPanel) panel).setChecked(((ColorSpaceXyz) obj).isChecked());
                ((PrivacyPanel) panel).setAccentColor(((ColorSpaceXyz) obj).getAccentColor());
                ((PrivacyPanel) panel).setSecondValue(((ColorSpaceXyz) obj).getMode());
                if (bool == 0) return;
            }
            matched = obj instanceof ButtonView;
        }
        if (bool == 0) {
            if (matched) {
                panel = new ToolWindow(false);
                int val = (((ButtonView) obj).getStrokeWidth() + 2) / 2;
                panel.setValue(val);
                panel.setAccentColor(((ButtonView) obj).getColor());
                val = 100 - Math.round(((ButtonView) obj).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                ((ToolWindow) panel).setChecked(((ButtonView) obj).isChecked());
                ((ToolWindow) panel).setAccentColor(((ButtonView) obj).getAccentColor());
                ((ToolWindow) panel).setSecondValue(((ButtonView) obj).getSecondValue());
                if (bool == 0) return;
            }
            matched = obj instanceof CellView;
        }
        if (bool == 0) {
            if (matched) {
                panel = new ColorSettingsPanel(false);
                panel.setAccentColor(((CellView) obj).getColor());
                int val = 100 - Math.round(((CellView) obj).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                ((ColorSettingsPanel) panel).setChecked(false);
                if (bool == 0) return;
            }
            matched = obj instanceof ColorSpaceAlphaHsb;
        }
        if (bool == 0) {
            if (matched) {
                panel = new DefaultColorSettings(false);
                panel.setAccentColor(((ColorSpaceAlphaHsb) obj).getColor());
                int val = 100 - Math.round(((ColorSpaceAlphaHsb) obj).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                ((DefaultColorSettings) panel).setChecked(false);
                if (bool == 0) return;
            }
            matched = obj instanceof ChartView;
        }
        if (bool == 0) {
            if (matched) {
                panel = new ColorSettingsPanel(false);
                panel.setAccentColor(((ChartView) obj).getColor());
                int val = 100 - Math.round(((ChartView) obj).getOpacity() / 255f * 100);
                panel.setSecondValue(val);
                ((ColorSettingsPanel) panel).setChecked(false);
                if (bool == 0) return;
            }
            matched = obj instanceof EmptyShape;
        }
        if (bool == 0) {
            if (matched) {
                panel = new SettingsPanel(false);
                // The type is used as the value directly, without halving, and alpha is read
                // through getAlpha instead of getOpacity.
                panel.setValue(((EmptyShape) obj).getType());
                panel.setAccentColor(((EmptyShape) obj).getColor());
                int val = 100 - Math.round(((EmptyShape) obj).getAlpha() / 255f * 100);
                panel.setSecondValue(val);
                if (bool == 0) return;
            }
            matched = obj instanceof GridShape;
        }
        if (bool == 0) {
            if (matched) {
                panel = new ColorSettingsDialog3(false);
                int val = (((GridShape) obj).getStrokeWidth() + 2) / 2;
                panel.setValue(val);
                // The accent colour comes from the grid's fill colour.
                panel.setAccentColor(((GridShape) obj).getFillColor());
                val = 100 - Math.round(((GridShape) obj).getAlpha() / 255f * 100);
                panel.setSecondValue(val);
                panel.setFont(((GridShape) obj).getFont());
                // Preferences.instance is shared state. The panel first receives the border
                // already stored there. After the cells are filled, the shape's own border is
                // written into prefs.border, so that preference keeps this shape's border after
                // the dialog closes.
                Preferences prefs = Preferences.instance;
                ((ColorSettingsDialog3) panel).setTextBorder(prefs.border);
                ((ColorSettingsDialog3) panel).setGridSize(((GridShape) obj).getRows(),
                        ((GridShape) obj).getCols());
                // Copies every cell row by row. setGridSize was called just before with the same
                // rows and cols that bound these loops.
                for (int i = 0; i < ((GridShape) obj).getRows(); i++) {
                    for (int j = 0; j < ((GridShape) obj).getCols(); j++) {
                        ((ColorSettingsDialog3) panel).setText(i, j, ((GridShape) obj).getText(i, j));
                    }
                }
                prefs.border = ((GridShape) obj).getBorder();
                ((ColorSettingsDialog3) panel).setTextBorder(prefs.border);
                if (bool == 0) return;
            }
            matched = obj instanceof BoxView;
        }
        if (matched) {
            // The box width and height are each cast to int. No colour or opacity is copied for
            // this type.
            panel = new ImagePanel();
            ((ImagePanel) panel).setImageWidth((int) ((BoxView) obj).getWidth());
            ((ImagePanel) panel).setImageHeight((int) ((BoxView) obj).getHeight());
        }
    }

    /**
     * Builds the whole dialog and blocks inside setVisible until a button hides it. Once it
     * returns, the caller can read isConfirmed and the getters.
     */
    public ColorChooserDialog(Drawing obj) {
        int bool = ColorPickerDialog.mode;
        this.setModal(true);
        this.setResizable(false);
        // With a null layout, every component needs explicit bounds, which is why the panel and
        // both buttons get fixed rectangles below.
        this.setLayout(null);
        // The icon path is resolved as a resource relative to this class.
        URL url = this.getClass().getResource(strings[4]);
        this.setIconImage(Toolkit.getDefaultToolkit().createImage(url));
        properties = PropertyLoader.getInstance().getProperties();
        color = obj;
        toolkit = Toolkit.getDefaultToolkit();
        screenSize = toolkit.getScreenSize();
        // Centres a 410 by 370 window. On a 1920 by 1080 screen the top-left corner lands at (960
        // - 205, 540 - 185) = (755, 355).
        this.setBounds(screenSize.width / 2 - 205, screenSize.height / 2 - 185, 410, 370);
        this.setTitle(properties.getProperty(strings[3]));
        // Must run before panel.setBounds and add(panel), because this call creates the panel.
        updatePanel();
        okButton = new JButton(properties.getProperty(strings[5]));
        // The action commands are set, but actionPerformed tells the buttons apart by the event
        // source, not by command.
        okButton.setActionCommand(strings[1]);
        okButton.addActionListener(this);
        cancelButton = new JButton(properties.getProperty(strings[2]));
        cancelButton.setActionCommand(strings[0]);
        cancelButton.addActionListener(this);
        // The panel fills the top 390 by 270 area of the 410 by 370 window, leaving room for the
        // buttons below it.
        panel.setBounds(0, 0, 390, 270);
        if (bool == 0) {
            // getWidth and getHeight are 410 and 370 here, so both buttons sit at y = 295. In
            // SINGLE colour mode OK is at x = 200 and Cancel at x = 300; in any other colour mode
            // the two swap.
            if (Settings.colorMode == ColorMode.SINGLE) {
                cancelButton.setBounds(getWidth() - 110, getHeight() - 75, 90, 25);
                okButton.setBounds(getWidth() - 210, getHeight() - 75, 90, 25);
                if (bool != 0) {
                    cancelButton.setBounds(getWidth() - 210, getHeight() - 75, 90, 25);
                    okButton.setBounds(getWidth() - 110, getHeight() - 75, 90, 25);
                }
            } else {
                cancelButton.setBounds(getWidth() - 210, getHeight() - 75, 90, 25);
                okButton.setBounds(getWidth() - 110, getHeight() - 75, 90, 25);
            }
        } else {
            // When mode is non-zero, only OK receives bounds.
            okButton.setBounds(getWidth() - 110, getHeight() - 75, 90, 25);
        }
        add(panel);
        add(okButton);
        add(cancelButton);
        // For a modal dialog this call does not return until the window is hidden again.
        setVisible(true);
    }

    /**
     * OK sets confirmed and hides the dialog, which releases the blocked setVisible in the
     * constructor. Cancel clears confirmed and hides it as well. Each button is recognised by
     * reference equality with the event source.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        int bool = ColorPickerDialog.mode;
        boolean matched = event.getSource() == okButton;
        if (bool == 0) {
            if (matched) {
                confirmed = true;
                setVisible(false);
                if (bool == 0) return;
            }
            matched = event.getSource() == cancelButton;
        }
        if (matched) {
            confirmed = false;
            setVisible(false);
        }
    }

    /**
     * Meaningful only after the constructor has returned, that is, after the dialog was hidden.
     */
    public boolean isConfirmed() {
        return confirmed;
    }

    public BasePanel getPanel() {
        return panel;
    }

    /**
     * For stroke-based panels the value is on the (w+2)/2 scale set in updatePanel, so width 4
     * reads back as 3. For EmptyShape it is the type as given.
     */
    public int getValue() {
        return panel.getValue();
    }

    /**
     * Returns the accent colour as the panel holds it after editing.
     */
    public Color getColor() {
        return panel.getAccentColor();
    }

    /** The colour chosen in the card of a marker (ColorEditorPanel), its own colour while none is chosen. */
    public Color getOffset() {
        // The cast requires the panel to be a ColorEditorPanel, which is the panel built for
        // ColorSpaceYuv elements. hasSelection is checked before the selected index is used.
        ColorEditorPanel card = (ColorEditorPanel) panel;
        return card.hasSelection() ? card.getColors()[ColorEditorPanel.getSelectedIndex(card)] : card.getAccentColor();
    }

    /**
     * Reverses the percentage set in updatePanel using integer arithmetic. 50 gives 255 -
     * 12750/100 = 128, while 22 gives 255 - 56 = 199, so opacity 200 comes back as 199.
     */
    public int getTransparency() {
        return 255 - Math.round(255 * panel.getSecondValue() / 100);
    }

    /**
     * This cast, like those in getText, isChecked and getMode, works only when updatePanel built a
     * SettingsPanel3; any other panel class throws ClassCastException.
     */
    public int getCount() {
        return ((SettingsPanel3) panel).getOffset();
    }

    public String getText() {
        return ((SettingsPanel3) panel).getMode();
    }

    public boolean isChecked() {
        return ((SettingsPanel3) panel).isChecked();
    }

    /**
     * Valid only for the ColorEditorPanel built for ColorSpaceYuv elements.
     */
    public Color[] getColors() {
        return ((ColorEditorPanel) panel).getColors();
    }

    /**
     * Valid only for the ColorSettingsDialog3 built for GridShape; it returns the text border as
     * edited in that panel.
     */
    public Border2 getTextLayout() {
        return ((ColorSettingsDialog3) panel).getTextBorder();
    }

    public byte getMode() {
        return ((SettingsPanel3) panel).getSecondaryIndex();
    }

    /**
     * Returns the panel's font, which updatePanel initialised from the grid shape.
     */
    public Font getTextFont() {
        return ((ColorSettingsDialog3) panel).getFont();
    }

    /**
     * The arguments are a row and a column, in the same order used by setText when the grid was
     * filled.
     */
    public String getCellText(int index, int item) {
        return ((ColorSettingsDialog3) panel).getText(index, item);
    }

    /**
     * Valid only for the ImagePanel built for BoxView, as is getImageHeight.
     */
    public int getImageWidth() {
        return ((ImagePanel) panel).getImageWidth();
    }

    public int getImageHeight() {
        return ((ImagePanel) panel).getImageHeight();
    }

    // The string table is stored XOR-encoded and decoded once when the class loads.
    private static String[] decodeStrings() {
        // Each entry is decoded from a copy of its chars. The result keeps the same length and
        // order, which the constructor depends on when it indexes by position.
        String[] encoded = { "", "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++) {
                // XOR with the same key undoes itself, so this single loop both encodes and
                // decodes. The key depends only on the char's position within its string.
                chars[position] = (char) (chars[position] ^ xorKey(position));
            }
            // intern returns the pooled instance for equal strings, so each decoded text exists
            // once.
            decoded[index] = new String(chars).intern();
        }
        return decoded;
    }

    /**
     * Cycles through five fixed keys by position mod 5. Positions 0, 5 and 10 share the first key,
     * and position 7 uses the third one, 24.
     */
    private static int xorKey(int position) {
        if (position % 5 == 0)
            return 2;
        else if (position % 5 == 1)
            return 70;
        else if (position % 5 == 2)
            return 24;
        else if (position % 5 == 3)
            return 114;
        else
            return 88;
    }

    /**
     * Declared after the methods but assigned in the constructor before the dialog becomes
     * visible, so it is set before any click can reach actionPerformed.
     */
    private JButton okButton;

}
