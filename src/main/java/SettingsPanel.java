/*
 * Builds the line options on a null layout with fixed bounds. It holds a colour swatch and button,
 * a check box, a StrokePreviewPanel, and three NumberSpinners: width (1 to 10, default 2),
 * transparency (0 to 99, default 0) and style (0 to 3, default 0). Each spinner writes its value
 * into a field and repaints the preview. getStroke and getFill hand the width and transparency to
 * callers.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Option panel of a line: its colour (preview label and chooser button), its
 * width, its style and its transparency, with a preview of the line.
 */
public class SettingsPanel extends BasePanel {

  private static final long serialVersionUID = -1837226502693745161L;

  private Properties properties;

  /** Style of the line. */
  protected int offset;

  /** Spinner of the style. */
  protected NumberSpinner spinner;

  /** Option of the line. */
  protected JCheckBox checkBox;

  /** Preview of the line. */
  protected JPanel previewPanel;

  /** Opens the colour chooser. */
  protected JButton button;

  protected JPanel panel3;
  protected JLabel titleLabel;
  protected JLabel widthLabel;
  protected JLabel transparencyLabel;
  protected JLabel styleLabel;

  private static final String[] lookupKeys = { "", "", "", "", "", "", "" };

  /**
   * @param withPreview true to show the preview of the line too
   */
  public SettingsPanel(boolean withPreview) {
    // selected records whether the preview is shown.
    this.selected = withPreview;
    // Loaded before any label text is looked up, since getProperties(this) reads this field.
    this.properties = PropertyLoader.getInstance().getProperties();

    this.accentColor = Color.black;
    this.value = 2;
    this.secondValue = 0;
    this.offset = 0;

    // With no layout manager, every child needs the setBounds call below.
    setLayout(null);
    this.panel3 = new JPanel();
    this.panel3.setLayout(null);
    this.panel3.setBorder(BorderFactory.createTitledBorder(getProperties(this).getProperty(lookupKeys[0])));

    // Alignment 4 is SwingConstants.RIGHT, so the captions sit against their spinners.
    this.titleLabel = new JLabel(getProperties(this).getProperty(lookupKeys[1]), 4);

    this.label = new JLabel();
    this.label.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    this.label.setBackground(this.accentColor);
    this.label.setOpaque(true);
    this.label.setCursor(new Cursor(Cursor.HAND_CURSOR));
    // A click on the swatch and a press of the button both open the colour chooser, through
    // different listeners.
    this.label.addMouseListener(new ColorPickClickListener(this));

    this.button = new JButton(getProperties(this).getProperty(lookupKeys[2]));
    this.button.setOpaque(true);
    this.button.addActionListener(new ColorPickAction2(this));

    this.widthLabel = new JLabel(getProperties(this).getProperty(lookupKeys[3]), 4);
    this.slider = new NumberSpinner(this.value, 1, 10, 1);
    // The lambda reads previewPanel, which is assigned further down; this works because listeners
    // run only on later value changes.
    this.slider.addChangeListener(e -> {
      this.value = ((Integer) this.slider.getValue()).intValue();
      this.previewPanel.repaint();
    });

    this.transparencyLabel = new JLabel(getProperties(this).getProperty(lookupKeys[4]), 4);
    this.secondSlider = new NumberSpinner(this.secondValue, 0, 99, 1);
    this.secondSlider.addChangeListener(e -> {
      this.secondValue = ((Integer) this.secondSlider.getValue()).intValue();
      this.previewPanel.repaint();
    });

    this.styleLabel = new JLabel(getProperties(this).getProperty(lookupKeys[5]), 4);
    this.spinner = new NumberSpinner(this.offset, 0, 3, 1);
    this.spinner.addChangeListener(e -> {
      this.offset = ((Integer) this.spinner.getValue()).intValue();
      this.previewPanel.repaint();
    });

    this.checkBox = new JCheckBox(getProperties(this).getProperty(lookupKeys[6]));

    this.previewPanel = new StrokePreviewPanel(this);
    // panel and previewPanel name the same component.
    this.panel = this.previewPanel;

    this.panel3.setBounds(15, 15, 440, 210);
    this.titleLabel.setBounds(10, 30, 100, 25);
    this.label.setBounds(120, 30, 50, 25);
    this.button.setBounds(190, 30, 70, 25);
    this.widthLabel.setBounds(0, 65, 110, 25);
    this.slider.setBounds(120, 65, 50, 25);
    this.transparencyLabel.setBounds(0, 100, 110, 25);
    this.secondSlider.setBounds(120, 100, 50, 25);
    this.styleLabel.setBounds(0, 135, 110, 25);
    this.spinner.setBounds(120, 135, 50, 25);
    this.checkBox.setBounds(100, 170, 150, 25);
    this.previewPanel.setBounds(270, 25, 200, 100);

    this.panel3.add(this.titleLabel);
    this.panel3.add(this.label);
    this.panel3.add(this.button);
    this.panel3.add(this.widthLabel);
    this.panel3.add(this.slider);
    this.panel3.add(this.transparencyLabel);
    this.panel3.add(this.secondSlider);
    this.panel3.add(this.styleLabel);
    this.panel3.add(this.spinner);
    this.panel3.add(this.checkBox);
    // Without a preview, the preview panel is still built and still repainted by the spinners,
    // just not shown.
    if (withPreview) {
      this.panel3.add(this.previewPanel);
    }
    add(this.panel3);
  }

  static Properties getProperties(SettingsPanel settingsPanel) {
    return settingsPanel.properties;
  }

  public Color getColor() {
    return this.accentColor;
  }

  public void setColor(Color color) {
    this.accentColor = color;
  }

  public JButton getButton() {
    return this.button;
  }

  /**
   * Returns the same button as getButton.
   */
  public JButton getColorButton() {
    return this.button;
  }

  public void setChecked(boolean checked) {
    this.checkBox.setSelected(checked);
  }

  /** @return the width of the line */
  public int getStroke() {
    return getValue();
  }

  /** @return the transparency of the line in percent */
  public int getFill() {
    // The value lies in 0 to 99, the spinner's range.
    return this.secondValue;
  }
}
