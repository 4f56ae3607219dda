/*
 * Modal dialog that edits a series' name, whole-number value, a count from 0 to 100 and a colour,
 * centred over the given bounds. The constructor copies the inputs into fields, builds the
 * controls at fixed positions and places the OK and cancel buttons according to
 * ColorPickerDialog.mode and Settings.colorMode. Pressing the colour swatch opens a colour chooser
 * whose pick becomes the swatch background. With mode 0, OK reads every control and passes the
 * values to the owner through SeriesDialog's static setters, while cancel records action 0 on the
 * owner; each then disposes the dialog.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

class ShapeSettingsDialog extends JDialog
  implements ActionListener, ToolMouseListener
{
  private static final long serialVersionUID = 4449150168359044777L;
  private String title;
  private int ratio;
  private int count;
  private Color color;
  private Rectangle bounds;
  private JPanel panel;
  private JLabel nameLabel;
  private JTextField nameField;
  private JLabel valueLabel;
  private AutoSelectTextField valueField;
  private JLabel spinLabel;
  private JSpinner spinner;
  private JLabel colorLabel;
  private JLabel colorSwatch;
  private JButton okButton;
  private JButton cancelButton;
  final SeriesDialog owner;
  /**
   * Fixed-position table of property keys for the label texts, the button texts and the chooser
   * title.
   */
  private static final String[] lookupKeys;

  // Decodes the obfuscated string table.
  static
  {
    String[] encoded = { "", "", "", "", "", "", "" };
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++)
      decoded[index] = decode(encoded[index]);
    lookupKeys = decoded;
  }

  /**
   * XORs each character with a key picked by its position mod 5 and interns the result.
   */
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    int index = 0;
    while (index < chars.length)
    {
      int key;
      switch (index % 5)
      {
        case 0:
          key = 54;
          break;
        case 1:
          key = 105;
          break;
        case 2:
          key = 26;
          break;
        case 3:
          key = 4;
          break;
        default:
          key = 7;
          break;
      }
      chars[index] = (char) (chars[index] ^ key);
      index++;
    }
    return new String(chars).intern();
  }
  
  public ShapeSettingsDialog(SeriesDialog owner, String title, float ratio, int count, Color color, Rectangle bounds)
  {
    // The mode is read once here and decides the button arrangement below.
    int enabled = ColorPickerDialog.mode;
    this.owner = owner;
    this.title = title;
    // The value is stored rounded to an int, e.g. 2.5 becomes 3 and 2.4 becomes 2, and the value
    // field shows that integer.
    this.ratio = Math.round(ratio);
    this.count = count;
    this.color = color;
    this.bounds = bounds;
    
    setModal(true);
    setLayout(null);
    
    this.panel = new JPanel();
    this.panel.setBounds(0, 0, 305, 200);
    this.panel.setLayout(null);
    add(this.panel);
    
    this.nameLabel = new JLabel(SeriesDialog.getSettings(owner).getProperty(lookupKeys[1]), 4);
    
    this.nameLabel.setBounds(10, 5, 105, 20);
    this.panel.add(this.nameLabel);
    
    this.nameField = new JTextField(this.title);
    this.nameField.setBounds(120, 5, 170, 20);
    this.nameField.addKeyListener(new MaxLengthKeyListener(this));
    this.panel.add(this.nameField);
    
    this.valueLabel = new JLabel(SeriesDialog.getSettings(owner).getProperty(lookupKeys[5]), 4);
    
    this.valueLabel.setBounds(10, 35, 105, 20);
    this.panel.add(this.valueLabel);
    
    this.valueField = new AutoSelectTextField(6, 0);
    this.valueField.setBounds(120, 35, 170, 20);
    this.valueField.setText(Integer.toString(this.ratio));
    this.panel.add(this.valueField);
    
    this.spinLabel = new JLabel(SeriesDialog.getSettings(owner).getProperty(lookupKeys[4]), 4);
    
    this.spinLabel.setBounds(5, 65, 110, 20);
    this.panel.add(this.spinLabel);
    
    // count must lie between 0 and 100, or SpinnerNumberModel's constructor throws
    // IllegalArgumentException.
    this.spinner = new JSpinner(new SpinnerNumberModel(this.count, 0, 100, 1));
    
    this.spinner.setBounds(120, 65, 50, 20);
    this.panel.add(this.spinner);
    
    this.colorLabel = new JLabel(SeriesDialog.getSettings(owner).getProperty(lookupKeys[6]), 4);
    
    this.colorLabel.setBounds(10, 95, 105, 20);
    this.panel.add(this.colorLabel);
    
    this.colorSwatch = new JLabel();
    this.colorSwatch.setBackground(this.color);
    this.colorSwatch.setOpaque(true);
    this.colorSwatch.setBorder(BorderFactory.createEtchedBorder());
    this.colorSwatch.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.colorSwatch.setBounds(120, 95, 50, 20);
    this.colorSwatch.addMouseListener(this);
    this.panel.add(this.colorSwatch);
    
    this.okButton = new JButton(SeriesDialog.getSettings(owner).getProperty(lookupKeys[2]));
    this.okButton.addActionListener(this);
    this.panel.add(this.okButton);
    
    this.cancelButton = new JButton(SeriesDialog.getSettings(owner).getProperty(lookupKeys[3]));
    this.cancelButton.addActionListener(this);
    this.panel.add(this.cancelButton);
    // With mode 0 and single colour mode, OK sits on the left at x 50 and cancel on the right at
    // 180; other colour modes swap them. Any other mode positions only cancel, leaving OK
    // zero-sized under the null layout.
    if (enabled == 0)
    {
      if (Settings.colorMode == ColorMode.SINGLE)
      {
        this.okButton.setBounds(50, 135, 85, 25);this.cancelButton.setBounds(180, 135, 85, 25);
        if (enabled != 0)
        {
          PopupMenuBase.popupCount += 1;
          this.okButton.setBounds(180, 135, 85, 25);this.cancelButton.setBounds(50, 135, 85, 25);
        }
      }
      else
      {
        this.okButton.setBounds(180, 135, 85, 25);this.cancelButton.setBounds(50, 135, 85, 25);
      }
    }
    else
    {
      this.cancelButton.setBounds(50, 135, 85, 25);
    }
    
    // Centres the 305 by 200 dialog on bounds: for bounds (100, 100, 400, 300) it lands at (148,
    // 150), since 152 and 100 are about half its width and height.
    setBounds(this.bounds.x + this.bounds.width / 2 - 152, this.bounds.y + this.bounds.height / 2 - 100, 305, 200);
    
    setResizable(false);
  }
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    int enabled = ColorPickerDialog.mode;
    Object source = event.getSource();
    JButton button = this.okButton;
    if (enabled == 0)
    {
      if (source == button)
      {
        // The name is stored before parsing, so this field changes even when the value is
        // rejected.
        this.title = this.nameField.getText();
        try
        {
          // A non-integer value such as 12a throws NumberFormatException here, so none of the four
          // owner setters run and the dialog still closes.
          this.ratio = Integer.valueOf(this.valueField.getText()).intValue();
          this.count = ((Integer)this.spinner.getValue()).intValue();
          this.color = this.colorSwatch.getBackground();
          SeriesDialog.setSeriesName(this.owner, this.title);
          SeriesDialog.setSeriesValue(this.owner, this.ratio);
          SeriesDialog.setSeriesAlpha(this.owner, this.count);
          SeriesDialog.setSeriesColor(this.owner, this.color);
        }
        catch (Exception ignored) {
        }
        dispose();
        return;
      }
      // When the source is not OK, the same source is tested against the cancel button below.
      source = event.getSource();
      button = this.cancelButton;
    }
    if (source == button)
    {
      // Cancel records action 0 on the owner; the OK path never sets an action.
      SeriesDialog.setAction(this.owner, (byte)0);
      dispose();
    }
  }
  
  /**
   * Only presses on the swatch do anything; the remaining mouse callbacks are empty.
   */
  @Override
  public void mouseClicked(MouseEvent event)
  {
  }
  
  @Override
  public void mouseEntered(MouseEvent event)
  {
  }
  
  @Override
  public void mouseExited(MouseEvent event)
  {
  }
  
  @Override
  public void mousePressed(MouseEvent event)
  {
    if (event.getSource() == this.colorSwatch)
    {
      // The chooser opens on the current colour and blocks until closed, returning null if it was
      // cancelled.
      Color chosenColor = JColorChooser.showDialog(this.colorSwatch, SeriesDialog.getSettings(this.owner).getProperty(lookupKeys[0]), this.color);
      if (ColorPickerDialog.mode == 0)
      {
        if (chosenColor == null) {
          return;
        }
        // Keeping the pick in the field makes the next chooser start from it; OK later reads the
        // swatch background.
        this.color = chosenColor;
      }
      this.colorSwatch.setBackground(this.color);
    }
  }
  
  @Override
  public void mouseReleased(MouseEvent event)
  {
  }
  
  /**
   * Static accessors to the private name field and the owner.
   */
  static JTextField textFieldOf(ShapeSettingsDialog dialog) { return dialog.nameField;
  }
  
  static SeriesDialog ownerOf(ShapeSettingsDialog dialog) {
    return dialog.owner;
  }
}
