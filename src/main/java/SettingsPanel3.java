/*
 * Builds a settings panel of labelled controls at absolute positions: a colour swatch and button,
 * two number spinners, an offset spinner, an editable mode combo, a check box, a hidden extra
 * combo and, for a selected panel, a preview panel. The constructor sets defaults, reads every
 * label text from the shared properties through lookupKeys, wires each control to a listener built
 * with this panel, adds the controls to panel3 and then calls layoutControls, which picks one of
 * two coordinate sets. The getters and setters afterwards keep controls and fields in step and
 * switch groups of controls on or off.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SettingsPanel3 extends BasePanel
{
  private Properties properties;
  
  private static final long serialVersionUID = 9043853285624549667L;
  protected JPanel panel3;
  protected JButton button;
  protected JLabel titleLabel;
  protected JLabel widthLabel;
  protected JLabel heightLabel;
  protected JLabel separatorLabel;
  protected JLabel offsetLabel;
  protected NumberSpinner spinner;
  protected JLabel modeLabel;
  protected JComboBox modeCombo;
  protected JCheckBox checkBox;
  protected JLabel extraLabel;
  protected JComboBox extraCombo;
  protected int offset;
  protected String mode;
  /**
   * Fixed-position table: index 0 gives the starting mode and a combo item, and the others give
   * property keys, combo items and the panel name.
   */
  private static final String[] lookupKeys;

  // Decodes the obfuscated string table.
  static
  {
    String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++)
      decoded[index] = decode(encoded[index]);
    lookupKeys = decoded;
  }

  /**
   * XORs each character with one of five keys cycled by position mod 5, so position 5 reuses the
   * key of position 0, and interns the result.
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
          key = 115;
          break;
        case 1:
          key = 80;
          break;
        case 2:
          key = 49;
          break;
        case 3:
          key = 39;
          break;
        default:
          key = 51;
          break;
      }
      chars[index] = (char) (chars[index] ^ key);
      index++;
    }
    return new String(chars).intern();
  }

  private void layoutControls()
  {
    int shared = sharedCount;
    // When sharedCount is non-zero only extraCombo is placed.
    if (shared == 0)
    {
      // The selected layout is wider, 440 by 240, leaving x 270 onward for the preview panel; it
      // gives the check box no bounds, so the box stays zero-sized there.
      if (this.selected)
      {
        this.panel3.setBounds(15, 15, 440, 240);
        this.titleLabel.setBounds(10, 30, 100, 25);
        this.label.setBounds(120, 30, 50, 25);
        this.button.setBounds(190, 30, 70, 25);
        this.widthLabel.setBounds(0, 65, 110, 25);
        this.slider.setBounds(120, 65, 50, 25);
        this.heightLabel.setBounds(0, 100, 110, 25);
        this.secondSlider.setBounds(120, 100, 50, 25);
        this.separatorLabel.setBounds(180, 100, 20, 25);
        this.offsetLabel.setBounds(0, 135, 110, 25);
        this.spinner.setBounds(120, 135, 50, 25);
        this.modeLabel.setBounds(0, 170, 110, 25);
        this.modeCombo.setBounds(120, 170, 100, 25);
        this.extraLabel.setBounds(0, 205, 110, 25);
        this.extraCombo.setBounds(120, 205, 100, 25);
        this.panel.setBounds(270, 25, 200, 100);
        if (shared == 0)
          return;
      }
      this.panel3.setBounds(15, 15, 375, 250);
      this.titleLabel.setBounds(30, 30, 100, 25);
      this.label.setBounds(150, 30, 50, 25);
      this.button.setBounds(220, 30, 70, 25);
      this.widthLabel.setBounds(30, 65, 100, 25);
      this.slider.setBounds(150, 65, 50, 25);
      this.heightLabel.setBounds(20, 100, 110, 25);
      this.secondSlider.setBounds(150, 100, 50, 25);
      this.separatorLabel.setBounds(210, 100, 20, 25);
      this.offsetLabel.setBounds(20, 135, 110, 25);
      this.spinner.setBounds(150, 135, 50, 25);
      this.modeLabel.setBounds(20, 170, 110, 25);
      this.modeCombo.setBounds(150, 170, 100, 25);
      // The check box shares row 205 with the extra label and combo, which start hidden until
      // setExtraVisible shows them.
      this.checkBox.setBounds(100, 205, 150, 25);
      this.extraLabel.setBounds(20, 205, 110, 25);
    }
    this.extraCombo.setBounds(150, 205, 100, 25);
  }

  public SettingsPanel3(boolean selected)
  {
    int shared = sharedCount;
    this.selected = selected;
    setName(lookupKeys[2]);
    this.properties = PropertyLoader.getInstance().getProperties();
    
    this.accentColor = Color.black;
    this.value = 2;
    this.secondValue = 0;
    this.offset = 1;
    this.mode = new String(lookupKeys[0]);
    
    // With a null layout, components keep exactly the bounds layoutControls gives them.
    setLayout(null);
    this.panel3 = new JPanel();
    this.panel3.setLayout(null);
    
    // A selected panel gets no titled border and does get the preview panel, matching the wider
    // layout.
    boolean showPreview = this.selected;
    if (shared == 0)
    {
      if (!showPreview) {
        this.panel3.setBorder(BorderFactory.createTitledBorder(getProperties(this).getProperty(lookupKeys[5])));
      }
      // Alignment 4 is SwingConstants.RIGHT, so labels sit flush against the controls to their
      // right.
      this.titleLabel = new JLabel(getProperties(this).getProperty(lookupKeys[3]), 4);
      
      this.label = new JLabel();
      this.label = new JLabel();
      this.label.setBorder(BorderFactory.createLineBorder(Color.BLACK));
      this.label.setBackground(this.accentColor);
      this.label.setOpaque(true);
      this.label.setCursor(new Cursor(Cursor.HAND_CURSOR));
      this.label.addMouseListener(new ColorChooserListener2(this));
      
      this.button = new JButton(getProperties(this).getProperty(lookupKeys[12]));
      this.button.setOpaque(true);
      this.button.addActionListener(new ColorChooserAction5(this));
      
      this.widthLabel = new JLabel(getProperties(this).getProperty(lookupKeys[14]), 4);
      
      // Spinner ranges: this one runs 1 to 10 starting at 2, the next 0 to 99 starting at 0, and
      // the offset spinner 0 to 3 starting at 1, each start taken from the defaults set above.
      this.slider = new NumberSpinner(this.value, 1, 10, 1);
      this.slider.addChangeListener(new SliderChangeListener3(this));
      
      this.heightLabel = new JLabel(getProperties(this).getProperty(lookupKeys[7]), 4);
      
      this.secondSlider = new NumberSpinner(this.secondValue, 0, 99, 1);
      this.secondSlider.addChangeListener(new SliderChangeListener(this));
      
      this.separatorLabel = new JLabel("");
      
      this.panel = new TrendLinePanel(this);
      
      this.offsetLabel = new JLabel(getProperties(this).getProperty(lookupKeys[8]), 4);
      
      this.spinner = new NumberSpinner(this.offset, 0, 3, 1);
      this.spinner.addChangeListener(new SliderChangeListener4(this));
      
      this.modeLabel = new JLabel(getProperties(this).getProperty(lookupKeys[13]), 4);
      
      // The mode starts as lookupKeys[0], the second item here, so the combo opens on it; being
      // editable, the combo also accepts typed modes not in the list.
      this.modeCombo = new JComboBox(new String[] { lookupKeys[6], lookupKeys[0], lookupKeys[15], lookupKeys[9] });
      
      this.modeCombo.setSelectedItem(this.mode);
      this.modeCombo.setEditable(true);
      this.modeCombo.addActionListener(new ComboSelectionListener(this));
      
      this.checkBox = new JCheckBox(getProperties(this).getProperty(lookupKeys[11]));
      
      this.extraLabel = new JLabel(getProperties(this).getProperty(lookupKeys[1]), 4);
      this.extraLabel.setVisible(false);
      this.extraCombo = new JComboBox(new String[] { getProperties(this).getProperty(lookupKeys[10]), getProperties(this).getProperty(lookupKeys[4]) });
      
      this.extraCombo.setVisible(false);
      
      this.panel3.add(this.titleLabel);
      this.panel3.add(this.label);
      this.panel3.add(this.button);
      this.panel3.add(this.widthLabel);
      this.panel3.add(this.slider);
      this.panel3.add(this.heightLabel);
      this.panel3.add(this.secondSlider);
      this.panel3.add(this.separatorLabel);
      if (shared != 0)
        return;
      showPreview = this.selected;
    }
    if (showPreview)
      this.panel3.add(this.panel);
    this.panel3.add(this.offsetLabel);
    this.panel3.add(this.spinner);
    this.panel3.add(this.modeLabel);
    this.panel3.add(this.modeCombo);
    this.panel3.add(this.checkBox);
    this.panel3.add(this.extraLabel);
    this.panel3.add(this.extraCombo);
    
    // Layout runs only after every control exists, since it sets bounds on each of them.
    layoutControls();
    add(this.panel3);
  }
  
  public JButton getButton() {
    return this.button;
  }
  
  public void setButton(JButton button) {
    this.button = button;
  }
  
  public int getOffset() {
    return this.offset;
  }
  
  /**
   * The spinner is set first and the field last, so the field ends equal to the argument whatever
   * the spinner's change listener does.
   */
  public void setOffset(int offset) {
    this.spinner.setValue(offset);
    this.offset = offset;
  }
  
  public String getMode() {
    return this.mode;
  }
  
  /**
   * Same order as setOffset: the field is assigned after the combo, so it holds the argument even
   * if the combo's listener changes it.
   */
  public void setMode(String mode) {
    this.modeCombo.setSelectedItem(mode);
    this.mode = mode;
  }
  
  public void setChecked(boolean checked) {
    this.checkBox.setSelected(checked);
  }
  
  /**
   * No field backs the check state; it is read from the check box each time.
   */
  public boolean isChecked() {
    return this.checkBox.isSelected();
  }
  
  public void setCheckBoxVisible(boolean visible) {
    this.checkBox.setVisible(visible);
  }
  
  public void setModeVisible(boolean visible) {
    this.modeLabel.setVisible(visible);
    this.modeCombo.setVisible(visible);
  }
  
  public void setExtraVisible(boolean visible) {
    this.extraLabel.setVisible(visible);
    this.extraCombo.setVisible(visible);
  }
  
  public void setOffsetVisible(boolean visible) {
    this.offsetLabel.setVisible(visible);
    this.spinner.setVisible(visible);
  }
  
  /**
   * The two-item combo yields 0, 1, or -1 with no selection, and each of these fits a byte
   * unchanged.
   */
  public byte getSecondaryIndex() {
    return (byte)this.extraCombo.getSelectedIndex();
  }
  
  public void setSecondaryIndex(int index) {
    this.extraCombo.setSelectedIndex(index);
  }
  
  public void setPrefixVisible(boolean visible) {
    this.widthLabel.setVisible(visible);
    this.slider.setVisible(visible);
  }
  
  /**
   * Covers what setOffsetVisible and setModeVisible do and also toggles the check box; the extra
   * controls are left as they are.
   */
  public void setLowerControlsVisible(boolean visible) {
    this.offsetLabel.setVisible(visible);
    this.spinner.setVisible(visible);
    this.modeLabel.setVisible(visible);
    this.modeCombo.setVisible(visible);
    this.checkBox.setVisible(visible);
  }
  
  /**
   * Static access to the properties every label text comes from.
   */
  static Properties getProperties(SettingsPanel3 settingsPanel) { return settingsPanel.properties;
  }
}
