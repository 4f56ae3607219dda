/*
 * Modal editor for a shape's name and its x, y place. Its fields are seeded from the shared
 * Preferences.instance, and each key release redraws the edit in the dialog's own preview
 * ShapePanel. On OK the parsed values are written back to the preferences and the ShapePanel
 * passed in is reset; Cancel and any other command just dispose the dialog. Layout is absolute,
 * with every size derived from the 340 by 540 window.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EditDialog2 extends JDialog implements ActionListener, KeyListener
{
  private Properties properties;
  private ShapePanel presenter;
  private ShapePanel previewPanel;
  private JPanel contentPanel;
  private JEditorPane nameField;
  private JEditorPane xField;
  private JEditorPane yField;
  private JButton cancelButton;
  private static final long serialVersionUID = -8482313593803695083L;
  
  public EditDialog2(PopupMenuBase base, ShapePanel p)
  {
	  // The debug flag is read once; when it is set, the constructor increments
	  // PopupMenuBase.popupCount at its end.
	  boolean printFlag = DebugFlags2.debug;
    this.properties = PropertyLoader.getInstance().getProperties();
    
    setTitle(this.properties.getProperty(keys[8]));
    setModal(true);
    
    int dialogWidth = 340;
    int dialogHeight = 540;
    
    setResizable(false);
    setSize(dialogWidth, dialogHeight);
    setLocationRelativeTo(null);
    
    int horizontalGap = 20;
    int verticalGap = 20;
    int dialogSouthGap = 50;
    int buttonWidth = 70;
    int buttonHeight = 25;
    // Worked sizes: the content panel is 336 by 490, and the preview takes its top 300 pixels.
    int panelWidth = dialogWidth - 4;
    int panelHeight = dialogHeight - dialogSouthGap;
    
    Preferences pref = Preferences.instance;
    
    this.presenter = p;
    this.contentPanel = new JPanel();
    this.contentPanel.setLayout(null);
    this.contentPanel.setPreferredSize(new Dimension(panelWidth, panelHeight));
    add(this.contentPanel);
    
    this.previewPanel = new ShapePanel(panelWidth, 300);
    this.previewPanel.setBounds(0, 0, panelWidth, 300);
    this.previewPanel.setBorder(BorderFactory.createEtchedBorder());
    this.previewPanel.resetShape(pref.name, pref.x, pref.y);
    this.contentPanel.add(this.previewPanel);
    
    JPanel controlPanel = new JPanel();
    // The control panel starts at y 305 and is 332 wide by 202 high, since 490 minus 288 is 202.
    controlPanel.setBounds(1, 305, panelWidth - 4, panelHeight - 288);
    controlPanel.setBorder(BorderFactory.createEtchedBorder());
    this.contentPanel.add(controlPanel);
    controlPanel.setLayout(null);
    
    JLabel shapeNameLabel = new JLabel(this.properties.getProperty(keys[3]));
    shapeNameLabel.setBounds(4, 20, 100, 20);
    controlPanel.add(shapeNameLabel);
    
    JLabel editLabel1 = new JLabel(keys[10]);
    editLabel1.setBounds(104, 20, 30, 20);
    controlPanel.add(editLabel1);
    
    this.nameField = new JEditorPane();
    this.nameField.setText(pref.name);
    // The field is 336 - 150 = 186 pixels wide, so it runs from x 130 to x 316 inside the 332-wide
    // control panel.
    this.nameField.setBounds(130, 20, panelWidth - 100 - 30 - 20, 20);
    this.nameField.setBorder(BorderFactory.createEtchedBorder());
    this.nameField.addKeyListener(this);
    controlPanel.add(this.nameField);
    
    JPanel locationPanel = new JPanel();
    locationPanel.setBorder(BorderFactory.createTitledBorder(this.properties.getProperty(keys[1])));
    // Placed 20 pixels below the name field, at y 20 + 20 + 20 = 60, and 336 - 12 = 324 wide.
    locationPanel.setBounds(4, this.nameField.getY() + this.nameField.getHeight() + 20, panelWidth - 12, 80);
    controlPanel.add(locationPanel);
    locationPanel.setLayout(null);
    
    JLabel xNameLabel = new JLabel(keys[6]);
    xNameLabel.setBounds(75, 15, 80, 20);
    locationPanel.add(xNameLabel);
    
    JLabel yNameLabel = new JLabel(keys[7]);
    yNameLabel.setBounds(75, 48, 80, 20);
    locationPanel.add(yNameLabel);
    
    this.xField = new JEditorPane();
    // Float.toString gives text that Float.valueOf reads back, so untouched fields still parse
    // when OK is pressed.
    this.xField.setText(Float.toString(pref.x));
    this.xField.setBounds(150, 16, 100, 20);
    this.xField.setBorder(BorderFactory.createEtchedBorder());
    this.xField.addKeyListener(this);
    locationPanel.add(this.xField);
    
    this.yField = new JEditorPane();
    this.yField.setText(Float.toString(pref.y));
    this.yField.setBounds(150, 49, 100, 20);
    this.yField.setBorder(BorderFactory.createEtchedBorder());
    this.yField.addKeyListener(this);
    locationPanel.add(this.yField);
    
    // These read back the bounds set above, 332 by 202, and the three buttons are placed against
    // its bottom edge.
    int panelWidth2 = controlPanel.getWidth();
    int panelHeight2 = controlPanel.getHeight();
    
    this.cancelButton = new JButton(this.properties.getProperty(keys[2]));
    // Cancel goes at x 332 - 20 - 70 = 242 and y 202 - 20 - 25 = 157.
    cancelButton.setBounds(panelWidth2 - horizontalGap - buttonWidth, panelHeight2 - verticalGap - buttonHeight, buttonWidth, buttonHeight);
    cancelButton.setActionCommand(keys[4]);
    cancelButton.addActionListener(this);
    controlPanel.add(cancelButton);
    
    JButton okButton = new JButton(this.properties.getProperty(keys[5]));
    // OK goes one button and one gap further left, at x 332 - 40 - 140 = 152, on the same row.
    okButton.setBounds(panelWidth2 - 2 * horizontalGap - 2 * buttonWidth, panelHeight2 - verticalGap - buttonHeight, buttonWidth, buttonHeight);
    okButton.setActionCommand(keys[0]);
    okButton.addActionListener(this);
    controlPanel.add(okButton);
    
    JButton defaultLocButton = new JButton(this.properties.getProperty(keys[9]));
    // The default-place button sits at the bottom left, x 20, and is 80 wide rather than 70.
    defaultLocButton.setBounds(horizontalGap, panelHeight2 - verticalGap - buttonHeight, 80, buttonHeight);
    defaultLocButton.addActionListener(e -> { // the place fields go back to the default place 0, 0; OK keeps it
      this.xField.setText(Float.toString(0.0F));
      this.yField.setText(Float.toString(0.0F));
      keyReleased(null); // the preview follows, as it does a typed place
    });
    controlPanel.add(defaultLocButton);
    
    if (printFlag) {
    	PopupMenuBase.popupCount++;
    }
  }
  
  public void actionPerformed(ActionEvent e)
  {
    if (e.getActionCommand().equals(keys[0]) && e.getSource() != this.cancelButton) { // the commands are blank: Cancel is told by its source
      Preferences pref = Preferences.instance;
      // If Float.valueOf cannot read either number, the method returns with the dialog still open
      // and the target panel not reset.
      try
      {
        pref.name = this.nameField.getText();
        pref.x = Float.valueOf(this.xField.getText()).floatValue();
        pref.y = Float.valueOf(this.yField.getText()).floatValue();
      }
      catch (Exception e1)
      {
        return;
      }
      try
      {
        // The panel given to the constructor is reset only after all three values have been read.
        this.presenter.resetShape(pref.name, pref.x, pref.y);
        dispose();
        // With debug on, control falls through to the second dispose below.
        if (!DebugFlags2.debug) return;
      }
      catch (Exception e2)
      {
        throw e2;
      }
    }
    // Reached by Cancel, by any other command and by the debug fall-through, and each of these
    // only closes the dialog.
    try
    {
      dispose();
    }
    catch (Exception e3)
    {
      throw e3;
    }
  }
  
  public void keyPressed(KeyEvent e) {}
  
  /**
   * Runs on each key release in the three fields, and from the default-place button with a null
   * event, which is never read.
   */
  public void keyReleased(KeyEvent e)
  {
    try
    {
      this.previewPanel.resetShape(this.nameField.getText(), Float.valueOf(this.xField.getText()).floatValue(), Float.valueOf(this.yField.getText()).floatValue());
    }
    catch (Exception e1)
    {
      // Any parse failure, such as a blank field or a half-typed "-", shows a single-space name at
      // 0, 0 instead of keeping the last good preview.
      this.previewPanel.resetShape(" ", 0.0F, 0.0F);
    }
  }
  
  public void keyTyped(KeyEvent e) {}
  
  /**
   * Eleven entries used by index: 6, 7 and 10 are literal label text, 0 and 4 are action commands,
   * and the rest are property keys for the title and labels.
   */
  private static final String[] keys = {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

  // String literals are stored XOR-masked with a five-value rolling key.
  private static String decode(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 5) {
        case 0: mask = 57; break;
        case 1: mask = 8; break;
        case 2: mask = 110; break;
        case 3: mask = 34; break;
        default: mask = 35; break;
      }
      // Applying the same masks again undoes the XOR, so decode is its own inverse, and intern
      // makes equal results share one instance.
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }
}
