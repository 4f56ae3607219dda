/*
 * Builds a modal, fixed-size editor for a multi-stop color gradient, with every widget placed at
 * absolute bounds: a preview panel, one slider marker per stop, a label giving the selected
 * marker's position as a percentage, a color button, a remove button, a type combo and OK/Cancel
 * buttons. Each constructor copies the stops into a GradientStops working copy and the type byte.
 * createMarkers then turns that copy into markers and selects the first end marker. Static
 * package-level accessors expose the private state to other classes. The static openCount is read
 * at construction to decide which buttons and listeners are attached.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class GradientEditorDialog extends JDialog
{
    private static final long serialVersionUID = -8238743793892327088L;
    
    /**
     * Text lookup table from PropertyLoader's shared instance; labels, tooltips and button texts
     * are read from it with keys taken from STRINGS.
     */
    private Properties properties;

    private GradientPanel preview;
    
    private JLabel valueLabel;
    private JLabel titleLabel;
    private JButton colorButton;
    private JButton removeButton;
    private JLabel positionLabel;
    private JComboBox typeCombo;
    private JButton okButton;
    private JButton cancelButton;
    
    /**
     * Source of the initial stops and type in the first constructor; the template constructor
     * never assigns it, so it stays null for dialogs built from a Border2.
     */
    private GradientIcon model;
    /**
     * Working copy built from the source's fractions and colors; createMarkers reads it, so it
     * must be assigned before setupListeners runs.
     */
    private GradientStops gradient;
    /**
     * Gradient type counted from 1; the combo shows entry type - 1.
     */
    private byte type;
    /**
     * Marker whose position and color the value label and color button show; createMarkers starts
     * it at the 0 end marker.
     */
    private SliderKnobButton selected;
    /**
     * Markers in creation order: the 0 end, the 1 end, then one per inner stop in stop order.
     */
    private ArrayList<SliderKnobButton> markers;

    /**
     * Shared by all instances; each constructor copies it into a local count before any layout
     * decision, and only the first constructor raises it, and only while PopupMenuBase.popupCount
     * is nonzero.
     */
    public static int openCount;

    /**
     * Property keys and text fragments, decoded once at class initialization and used by index
     * throughout.
     */
    private static final String[] STRINGS = {
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
    };

    public GradientEditorDialog(JFrame parent, GradientIcon model, final PopupMenuBase popup)
    {
        // The title passed here is replaced just below by the text looked up from the properties.
        super(parent, STRINGS[12], true);
        // Snapshot taken first so that every layout branch below sees one value even though
        // openCount is static.
        int count = openCount;
        
        this.properties = PropertyLoader.getInstance().getProperties();
        
        this.setTitle(properties.getProperty(STRINGS[13]));
        this.model = model;
        this.type = model.getType();
        this.gradient = new GradientStops(model.getFractions(), model.getColors());
        
        // With the null layout a component that never gets setBounds keeps a zero size, so each
        // widget below sets its bounds explicitly.
        this.setLayout(null);
        this.setSize(460, 300);
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        
        // setupListeners has to come after gradient is assigned, because createMarkers reads its
        // colors and fractions.
        this.preview = new GradientPanel(this);
        preview.setVisible(true);
        this.add(preview);
        
        this.setupListeners();

        this.valueLabel = new JLabel();
        valueLabel.setBounds(40, 130, 130, 40);
        // Shows the first stop's fraction as a whole percent, truncated by the int cast: 0.257
        // becomes 25 and 0.999 becomes 99.
        valueLabel.setText(properties.getProperty(STRINGS[11]) + STRINGS[6] + (int) (model.getFractions()[0] * 100) + STRINGS[0]);
        valueLabel.setVisible(true);
        this.add(valueLabel);
        
        this.titleLabel = new JLabel(properties.getProperty(STRINGS[9]), SwingConstants.TRAILING);
        titleLabel.setBounds(140, 130, 100, 40);
        titleLabel.setVisible(true);
        this.add(titleLabel);
        
        
        this.colorButton = new JButton();
        colorButton.setBounds(260, 140, 60, 20);
        colorButton.setVisible(true);
        colorButton.setOpaque(true);
        colorButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        // Starts on the first stop's color, matching the 0 end marker that is selected at start.
        colorButton.setBackground(model.getColors()[0]);
        this.add(colorButton);
        colorButton.addActionListener(new ColorPickAction(this));
        
        this.removeButton = new JButton();
        removeButton.setBounds(340, 140, 20, 20);
        removeButton.setToolTipText(properties.getProperty(STRINGS[5]));
        // Draws the remove icon at runtime: two 3-pixel red diagonals across a 20x20 image with an
        // alpha channel; the graphics context is disposed once drawing is done.
        BufferedImage removeImage = new BufferedImage(20, 20, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = removeImage.createGraphics();
        g2d.setColor(Color.red);
        g2d.setStroke(new BasicStroke(3));
        g2d.draw(new Line2D.Double(0, 0, 20, 20));
        g2d.draw(new Line2D.Double(0, 20, 20, 0));
        g2d.dispose();
        ImageIcon icon = new ImageIcon(removeImage);
        removeButton.setIcon(icon);
        this.add(removeButton);
        removeButton.addActionListener(new DeleteItemListener(this));
   
        this.positionLabel = new JLabel();
        positionLabel.setBounds(40, 170, 130, 40);
        positionLabel.setText(properties.getProperty(STRINGS[3]));
        positionLabel.setVisible(true);
        this.add(positionLabel);
                
        // each entry an object of its own, so that the list tells the four apart whatever their texts
        this.typeCombo = new JComboBox(new StringBuilder[]{new StringBuilder(properties.getProperty(STRINGS[7], "")), new StringBuilder(properties.getProperty(STRINGS[2], "")), 
                                               new StringBuilder(properties.getProperty(STRINGS[10], "")), new StringBuilder(properties.getProperty(STRINGS[1], ""))});
        typeCombo.setBounds(170, 180, 200, 20);
        typeCombo.setVisible(true);
        // Types 1 to 4 select indices 0 to 3; JComboBox throws IllegalArgumentException for an
        // index below -1 or past the last entry, and type 0 gives -1, which means no selection.
        // The item listener is added only afterwards, so this initial selection never reaches
        // ComboItemListener.
        typeCombo.setSelectedIndex(type - 1);
        typeCombo.addItemListener(new ComboItemListener(this));
        this.add(typeCombo);
        
        this.okButton = new JButton(properties.getProperty(STRINGS[8]));
        // OK is wired to SendAndCloseListener together with the popup passed in; the popup is not
        // used anywhere else in the dialog.
        okButton.addActionListener(new SendAndCloseListener(this, popup));
        this.cancelButton = new JButton(properties.getProperty(STRINGS[4]));
        cancelButton.addActionListener(new DialogDisposeListener(this));
        
        // Button placement follows the snapshot. With count 0 in SINGLE mode, OK sits at x 195 and
        // Cancel at 290. With count 0 in any other mode the two swap. With a nonzero count only
        // Cancel receives bounds.
        if (count == 0)
        {
            if (Settings.colorMode == ColorMode.SINGLE)
            {
                okButton.setBounds(195, 220, 85, 26);
                cancelButton.setBounds(290, 220, 85, 26);
            
                if (count != 0)
                {
                    okButton.setBounds(290, 220, 85, 26);
                    cancelButton.setBounds(195, 220, 85, 26);
                }
            }
            else
            {
                okButton.setBounds(290, 220, 85, 26);
                cancelButton.setBounds(195, 220, 85, 26);
            }
        }
        else
        {
            cancelButton.setBounds(195, 220, 85, 26);
        }
        
        this.add(okButton);
        
        // Cancel is added only when count is 0; PopupHideListener is attached for a nonzero count,
        // or for count 0 in TRIPLE mode.
        if (count == 0)
        {
            this.add(cancelButton);
            if (Settings.colorMode == ColorMode.TRIPLE)
            {
                this.addComponentListener(new PopupHideListener(this));
            }
        }
        else
        {
            this.addComponentListener(new PopupHideListener(this));
        }
        
        // Advances the shared counter from the snapshot rather than the live field: with openCount
        // 0 and popupCount 2, openCount becomes 1, and the next dialog takes the nonzero branches
        // above.
        if (PopupMenuBase.popupCount != 0)
        {
            count++;
            openCount = count;
        }
    }
    
    /**
     * Template form with the same widgets. Stops come from a Border2, and OK, color and remove are
     * wired to different listeners. Buttons are 35 pixels tall, model stays null, and openCount is
     * read but never changed.
     */
    public GradientEditorDialog(JFrame parent, String title, Border2 template)
    {
        super(parent, title, true);
        int count = openCount;
        
        this.type = template.getType();
        this.gradient = new GradientStops(template.getFractions(), template.getColors());

        this.setLayout(null);
        this.setSize(460, 300);
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        
        this.preview = new GradientPanel(this);
        preview.setVisible(true);
        this.add(preview);
        
        this.setupListeners();
        
        // Loaded only here, after the markers exist; createMarkers does not read properties, so
        // loading it at this point still serves every label below.
        this.properties = PropertyLoader.getInstance().getProperties();
        
        this.valueLabel = new JLabel();
        valueLabel.setBounds(40, 130, 100, 40);
        // Unlike the first constructor, no STRINGS[6] fragment sits between the caption and the
        // percentage.
        valueLabel.setText(properties.getProperty(STRINGS[11]) + ((int) (template.getFractions()[0] * 100)) + STRINGS[0]);
        valueLabel.setVisible(true);
        this.add(valueLabel);
        
        this.titleLabel = new JLabel();
        titleLabel.setBounds(200, 130, 100, 40);
        titleLabel.setText(properties.getProperty(STRINGS[9]));
        titleLabel.setVisible(true);
        this.add(titleLabel);
        
        this.colorButton = new JButton();
        colorButton.setBounds(260, 140, 60, 20);
        colorButton.setVisible(true);
        colorButton.setOpaque(true);
        colorButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        colorButton.setBackground(template.getColors()[0]);
        this.add(colorButton);
        colorButton.addActionListener(new ColorChooserAction2(this));
        
        this.removeButton = new JButton();
        removeButton.setBounds(340, 140, 20, 20);
        removeButton.setToolTipText(properties.getProperty(STRINGS[5]));
        BufferedImage removeImage = new BufferedImage(20, 20, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = removeImage.createGraphics();
        g2d.setColor(Color.red);
        g2d.setStroke(new BasicStroke(3));
        g2d.draw(new Line2D.Double(0, 0, 20, 20));
        g2d.draw(new Line2D.Double(0, 20, 20, 0));
        g2d.dispose();
        ImageIcon icon = new ImageIcon(removeImage);
        removeButton.setIcon(icon);
        this.add(removeButton);
        removeButton.addActionListener(new RemoveComponentListener(this));
   
        this.positionLabel = new JLabel();
        positionLabel.setBounds(40, 170, 100, 40);
        positionLabel.setText(properties.getProperty(STRINGS[3]));
        positionLabel.setVisible(true);
        this.add(positionLabel);
                
        // each entry an object of its own, so that the list tells the four apart whatever their texts
        this.typeCombo = new JComboBox(new StringBuilder[]{new StringBuilder(properties.getProperty(STRINGS[7], "")), new StringBuilder(properties.getProperty(STRINGS[2], "")), 
                                               new StringBuilder(properties.getProperty(STRINGS[10], "")), new StringBuilder(properties.getProperty(STRINGS[1], ""))});
        typeCombo.setBounds(140, 180, 200, 20);
        typeCombo.setVisible(true);
        typeCombo.setSelectedIndex(type - 1);
        typeCombo.addItemListener(new ComboItemListener(this));
        this.add(typeCombo);
        
        this.okButton = new JButton(properties.getProperty(STRINGS[8]));
        okButton.addActionListener(new DisposeActionListener(this));
        this.cancelButton = new JButton(properties.getProperty(STRINGS[4]));
        cancelButton.addActionListener(new DialogDisposeListener(this));
        
        // Same placement rules as the first constructor, with buttons 35 pixels tall.
        if (count == 0)
        {
            if (Settings.colorMode == ColorMode.SINGLE)
            {
                okButton.setBounds(195, 220, 85, 35);
                cancelButton.setBounds(290, 220, 85, 35);
                
                if (count != 0)
                {
                    okButton.setBounds(290, 220, 85, 35);
                    cancelButton.setBounds(195, 220, 85, 35);
                }
            }
            else
            {
                okButton.setBounds(290, 220, 85, 35);
                cancelButton.setBounds(195, 220, 85, 35);
            }
        }
        else
        {
            cancelButton.setBounds(195, 220, 85, 35);
        }
        
        this.add(okButton);
        
        if (count == 0)
        {
            this.add(cancelButton);
            if (Settings.colorMode == ColorMode.TRIPLE)
            {
                this.addComponentListener(new PopupHideListener(this));
            }
        }
        else
        {
            this.addComponentListener(new PopupHideListener(this));
        }
    }
    
    /**
     * Creates the markers first, then registers the mouse listener on the dialog itself.
     */
    private void setupListeners()
    {
        this.createMarkers();
        this.addMouseListener(new MousePressListener(this));
    }
    
    /**
     * Builds one marker per stop. Both ends sit at pixels 30 and 430, take their values from those
     * pixels and their colors sampled at 0 and 1. Inner stops i = 1 to length - 2 become markers
     * built with true and positioned by fraction. With 4 stops, inner markers are added for stops
     * 1 and 2, 4 markers in all; with 2 stops only the ends exist. Each call replaces the list and
     * selects the 0 end.
     */
    private void createMarkers()
    {
        SliderKnobButton newItem, item1, item2;
        item1  = new SliderKnobButton(30, 430, this, false);
        item2 = new SliderKnobButton(30, 430, this, false);
        
        item1.setBackground(gradient.colorAt(0));
        item1.setValueFromPixel(30);
        item2.setBackground(gradient.colorAt(1));
        item2.setValueFromPixel(430);
        
        markers = new ArrayList<SliderKnobButton>();
        this.add(item1);
        this.add(item2);
        markers.add(item1);
        markers.add(item2);
        selected = item1;
        float[] positions = gradient.getFractions();
        Color[] colors = gradient.getColors();
        int length = positions.length;
        
        if (length > 2)
            for (int i = 1; i < length - 1; i++)
            {
                newItem = new SliderKnobButton(34, 428, this, true);
                newItem.setBackground(colors[i]);
                newItem.updatePosition(positions[i]);
                this.add(newItem);
                markers.add(newItem);
            }
    }
    
    /**
     * Re-reads the selected marker, so it must run again whenever selected, its value or its color
     * changes; a value of 0.375 shows 37.
     */
    public void refreshLabel()
    {
        valueLabel.setText(properties.getProperty(STRINGS[11]) + STRINGS[6] + (int) (selected.getValue() * 100) + STRINGS[0]);
        colorButton.setBackground(selected.getBackground());
    }
    
    // Returns another marker lying at the same position as the given one, or null.
    public SliderKnobButton findNeighbor(SliderKnobButton item, float value)
    {
        Iterator iterator;
        SliderKnobButton neighbor;
        int compare;
        double difference;
        
        // Walks the markers in list order and skips item itself through equals. It returns the
        // first other marker whose value differs from item's by strictly less than 0.00001 either
        // way. Example: for item 0.5 and a neighbor at 0.500005, the difference 0.000005 passes
        // both tests and that neighbor is returned. A neighbor at 0.6 gives 0.1, compare becomes
        // 1, and it is skipped.
        iterator = markers.iterator();
        while (iterator.hasNext())
        {
            neighbor = (SliderKnobButton) iterator.next();
            if (neighbor.equals(item))
                compare = 0;
            else
            {
                difference = neighbor.getValue() - item.getValue();
                // First test: a difference below 0.00001 gives -1 and goes on to the second test;
                // anything at or above it falls through to continue.
                compare = (difference < 0.00001) ? -1 : (difference == 0.00001) ? 0 : 1;
            }
            if (compare < 0)
            {
                difference = neighbor.getValue() - item.getValue();
                // Second test: a difference above -0.00001 puts both markers within the tolerance,
                // so compare becomes 1 and the neighbor is returned.
                compare = (difference > -0.00001) ? 1 : (difference == -0.00001) ? 0 : -1;
                if (compare <= 0)
                    continue;
                else
                    return neighbor;
            }
            else
                continue;
        }
        
        return null;
    }
   
    public GradientPanel getPreview()
    {
        return preview;
    }

    public void setPreview(GradientPanel preview)
    {
        this.preview = preview;
    }  
    
    public JButton getColorButton()
    {
        return colorButton;
    }
    
    public void setColorButton(JButton colorButton)
    {
        this.colorButton = colorButton;
    }
    
    public GradientStops getGradient()
    {
        return gradient;
    }
    
    public void setGradient(GradientStops gradient)
    {
        this.gradient = gradient;
    }

    public SliderKnobButton getSelected()
    {
        return selected;
    }

    public void setSelected(SliderKnobButton selected)
    {
        this.selected = selected;
    }

    public ArrayList<SliderKnobButton> getMarkers()
    {
        return markers;
    }

    public void setMarkers(ArrayList<SliderKnobButton> markers)
    {
        this.markers = markers;
    }

    /**
     * These static package-level accessors hand out the dialog's own field references, so changes
     * made through them act directly on this dialog.
     */
    static Properties getProperties(GradientEditorDialog dialog)
    {
        return dialog.properties;
    }

    static JButton getColorButton(GradientEditorDialog dialog)
    {
        return dialog.colorButton;
    }

    static SliderKnobButton getSelected(GradientEditorDialog dialog)
    {
        return dialog.selected;
    }

    static GradientStops getGradient(GradientEditorDialog dialog)
    {
        return dialog.gradient;
    }

    static GradientPanel getPreview(GradientEditorDialog dialog)
    {
        return dialog.preview;
    }

    /**
     * Changes only the byte; typeCombo's selection is not touched here.
     */
    static void setType(GradientEditorDialog dialog, byte type)
    {
        dialog.type = type;
    }

    static GradientIcon getModel(GradientEditorDialog dialog)
    {
        return dialog.model;
    }

    static byte getType(GradientEditorDialog dialog)
    {
        return dialog.type;
    }

    static JComboBox typeComboOf(GradientEditorDialog dialog)
    {
        return dialog.typeCombo;
    }

    /**
     * Raw-typed view of the same list that the instance getMarkers returns.
     */
    static ArrayList getMarkers(GradientEditorDialog dialog)
    {
        return dialog.markers;
    }

    // XORs each character with a repeating five-value key.
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 71;
                    break;
                case 1:
                    key = 51;
                    break;
                case 2:
                    key = 56;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interned, so equal decoded strings share one pooled instance.
        return new String(chars).intern();
    }
}
