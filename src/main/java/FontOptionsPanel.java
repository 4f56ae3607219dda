import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

// This panel controls how all of the font settings are laid out
// and link each control with the preview panel
public class FontOptionsPanel extends JPanel
{
   private Properties properties;
   private static final long serialVersionUID = -1462320733190663175L;
   private String fontName; // name of selected font
   private int fontSize; // size of selected font
   private Color color;
   private boolean optionOne;
   private boolean optionTwo;
   private boolean optionThree;
   private boolean optionFour;
   private int styleIndex;
   private boolean optionFive;

   public static int defaultStyle; // style values
   public static int secondStyle;  // for identifying which of the
   public static int thirdStyle;   // three radio buttons is selected

   private JComboBox fontCombo;
   private NumberSpinner sizeSpinner;
   private JLabel colorPreview;
   private JCheckBox firstCheckBox;
   private JCheckBox secondCheckBox;
   private JCheckBox thirdCheckBox;
   private JCheckBox fourthCheckBox;
   private JRadioButton firstRadio;
   private JRadioButton secondRadio;
   private JRadioButton thirdRadio;
   private JCheckBox fifthCheckBox;
   private JPanel previewPanel;
   
   public String getFontName()
   {
      return fontName;
   }

   /**
    * Sets currently selected font name.
    * Also sets combo box selection to match.
    *
    * @param fontName Name of currently selected font.
    */
   public void setFontName(String fontName)
   {
      this.fontName = fontName;
      fontCombo.setSelectedItem(fontName);
   }

   /**
    * Constructor. Initialises variables and GUI.
    */
   public FontOptionsPanel()
   {
      super();
      int temp = BasePanel.sharedCount;
      setName(strings[17]); // set internal name.

      properties = PropertyLoader.getInstance().getProperties();

      // Initialise variables.
      fontName = new String("");
      fontSize = 12;
      color = Color.black;

      // Create shared ItemListener.
      FontOptionItemListener itemListener = new FontOptionItemListener(this);

      // Create a button that is not added to the panel.
      JButton button = new JButton(strings[9]);
      button.setBounds(270, 10, 50, 25);

      // Create font label/combo box.
      JLabel fontLabel = new JLabel(properties.getProperty(strings[4]), SwingConstants.RIGHT);
      fontLabel.setBounds(0, 10, 50, 25);

      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
      String[] fontNames = ge.getAvailableFontFamilyNames();
      fontCombo = new JComboBox(fontNames);
      fontCombo.setBounds(55, 10, 180, 25);
      fontCombo.setActionCommand(strings[0]);
      fontCombo.setSelectedItem(fontName);
      fontCombo.addItemListener(itemListener);

      // Create size label and spinner.
      JLabel sizeLabel = new JLabel
         (properties.getProperty(strings[2]), SwingConstants.RIGHT);
      sizeLabel.setBounds(0, 45, 48, 25);

      sizeSpinner = new NumberSpinner(fontSize, 1, 99, 1);
      sizeSpinner.addChangeListener(new SliderChangeListener5(this));
      sizeSpinner.setBounds(55, 45, 50, 25);

      // Create "color" label.
      JLabel colorLabel = new JLabel
         (properties.getProperty(strings[19]), SwingConstants.RIGHT);
      colorLabel.setBounds(120, 45, 50, 25);

      // Create color preview panel.
      colorPreview = new JLabel();
      colorPreview.setOpaque(true);
      colorPreview.setBorder
         (BorderFactory.createLineBorder(Color.BLACK));
      colorPreview.setBackground(color);
      colorPreview.setBounds(177, 45, 50, 25);
      colorPreview.setCursor(new Cursor(Cursor.HAND_CURSOR));
      colorPreview.addMouseListener(new ColorPickerMouseAdapter(this));

      // Create left group of options checkboxes.
      JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
      left.setBorder(BorderFactory.createTitledBorder
         (properties.getProperty(strings[13])));

      // Create all checkboxes.
      firstCheckBox = new JCheckBox(properties.getProperty(strings[11]));
      firstCheckBox.setSelected(optionOne);
      secondCheckBox = new JCheckBox(properties.getProperty(strings[12]));
      secondCheckBox.setSelected(optionTwo);
      thirdCheckBox = new JCheckBox(properties.getProperty(strings[5]));
      thirdCheckBox.setSelected(optionThree);
      fourthCheckBox = new JCheckBox(properties.getProperty(strings[6]));
      fourthCheckBox.setSelected(optionFour);

      // Set checkbox actions.
      firstCheckBox.setActionCommand(strings[15]);
      secondCheckBox.setActionCommand(strings[18]);
      thirdCheckBox.setActionCommand(strings[7]);
      fourthCheckBox.setActionCommand(strings[1]);
      firstCheckBox.addItemListener(itemListener);
      secondCheckBox.addItemListener(itemListener);
      thirdCheckBox.addItemListener(itemListener);
      fourthCheckBox.addItemListener(itemListener);

      // Add checkboxes to panel.
      left.add(firstCheckBox);
      left.add(secondCheckBox);
      left.add(thirdCheckBox);
      if(temp == 0){
						left.add(fourthCheckBox);
						// Bounds depend on the color mode.
						if(Settings.colorMode == ColorMode.DOUBLE){
										left.setBounds(0, 75, 155, 130);
										if(temp != 0){
														left.setBounds(10, 75, 145, 130);
										} // if end
						} // if end
						else{
										left.setBounds(10, 75, 145, 130);
						} // else end
		} // if end
		else
			left.setBounds(10, 75, 145, 130);

      // Create right group of options checkboxes.
      JPanel right = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 7));
      right.setBorder(BorderFactory.createTitledBorder
         (properties.getProperty(strings[10])));

      // Create all radio buttons.
      firstRadio = new JRadioButton
         (properties.getProperty(strings[8]));
      secondRadio = new JRadioButton
         (properties.getProperty(strings[16]));
      thirdRadio = new JRadioButton
         (properties.getProperty(strings[3]));

      // Set radio button listeners.
      firstRadio.addActionListener
         (new RefreshListener(this));
      secondRadio.addActionListener
         (new RefreshAction2(this));
      thirdRadio.addActionListener
         (new RefreshActionListener3(this));

      // Add radio buttons to panel.
      right.add(firstRadio);
      right.add(secondRadio);
      right.add(thirdRadio);

      // Create radio button group.
      ButtonGroup group = new ButtonGroup();
      group.add(firstRadio);
      group.add(secondRadio);
      group.add(thirdRadio);

      // Set chosen radio button to match the style value.
      selection: {
						int current = styleIndex;
						int expected = FontOptionsPanel.defaultStyle;
						if(temp == 0){
										if(current == expected){
														firstRadio.setSelected(true);
														if(temp == 0)
																		break selection;
										} // if end
										current = styleIndex;
										expected = secondStyle;
						} // if end
						if(current == expected){
										secondRadio.setSelected(true);
										if(temp != 0)
														thirdRadio.setSelected(true);
						} // if end
						else{
										thirdRadio.setSelected(true);
						} // else end
		}

      // Position right panel.
      right.setBounds(155, 75, 135, 130);

      // Create fifth option checkbox.
      fifthCheckBox = new JCheckBox
         (properties.getProperty(strings[20]));
      fifthCheckBox.setSelected(optionFive);
      fifthCheckBox.setBounds(30, 210, 180, 20);
      fifthCheckBox.setActionCommand(strings[14]);
      fifthCheckBox.addItemListener(itemListener);
      fifthCheckBox.addChangeListener
         (new CheckBoxRepaintListener(this));

      // Create font preview panel.
      previewPanel = new FontPreviewPanel(this);
      previewPanel.setBounds(315, 35, 145, 160);

      // Set FontOptionsPanel's layout to null layout.
      setLayout(null);

      // Add all buttons and subpanels to panel.
      add(fontLabel);
      add(fontCombo);
      add(sizeLabel);
      add(sizeSpinner);
      add(colorLabel);
      add(colorPreview);
      add(left);
      add(right);
      add(previewPanel);
      if(Flags.counterSwitch != 0)
      {
         temp++;
         BasePanel.sharedCount = temp;
      } // if end
   } // FontOptionsPanel constructor end

   public String getFontFamily()
   {
      return fontName;
   } // getFontFamily end

   public void setFontFamily(String family)
   {
      fontName = family;
   } // setFontFamily end

   public int getFontSize()
   {
      return fontSize;
   } // getFontSize end

   public void setFontSize(int size)
   {
      fontSize = size;
      sizeSpinner.setValue(size);
   } // setFontSize end

   public Color getColor()
	{
					return color;
	} // getColor end

   public void setColor(Color c)
   {
      color = c;
      colorPreview.setBackground(c);
   } // setColor end

   public boolean isOptionOne()
   {
      return optionOne;
   }// isOptionOne() end

   public void setOptionOne(boolean value)
   {
      optionOne = value;
      firstCheckBox.setSelected(value);
   } // setOptionOne end

   public boolean isOptionTwo()
   {
      return optionTwo;
   }// isOptionTwo end

   public void setOptionTwo(boolean value)
   {
      optionTwo = value;
      secondCheckBox.setSelected(value);
   } // setOptionTwo end

   public boolean isOptionThree()
   {
      return optionThree;

   } // isOptionThree end

   public void setOptionThree(boolean value)
   {
      optionThree = value;
      thirdCheckBox.setSelected(value);
   } // setOptionThree end

   public boolean isOptionFour()
   {
      return optionFour;
   } // isOptionFour end

   public void setOptionFour(boolean value)
   {
      optionFour = value;
      fourthCheckBox.setSelected(value);
   } // setOptionFour end

   public int getStyle()
   {
      return styleIndex;
   } // getStyle() end

   public void setStyle(int i)
   {
      int temp = BasePanel.sharedCount;
      if(temp == 0){
						styleIndex = i;
						if(temp == 0)
										switch(i){
														case 1:
																		secondRadio.setSelected(true);
																		if(temp == 0)
																						return;
														case 2:
																		thirdRadio.setSelected(true);
																		if(temp == 0)
																						return;
										} // switch end
		} // if end
		firstRadio.setSelected(true);
   } // setStyle end

   public boolean isOptionFive()
   {
      return optionFive;
   } // isOptionFive end

   public void setOptionFive(boolean value)
   {
      optionFive = value;
      fifthCheckBox.setSelected(value);
   } // setOptionFive end

   // package-private method for access to fontName
   static void storeFontName(FontOptionsPanel panel, String value)
   {
      panel.fontName = value;
   }// storeFontName() end

   // package-private method for access to optionOne
   static void storeOptionOne(FontOptionsPanel panel, boolean value)
   {
      panel.optionOne = value;
   } // storeOptionOne() end

   // package-private method for access to optionTwo
   static void storeOptionTwo(FontOptionsPanel panel, boolean value)
   {
      panel.optionTwo = value;
   } // storeOptionTwo() end

   // package-private method for access to optionThree
   static void storeOptionThree(FontOptionsPanel panel, boolean value)
   {
      panel.optionThree = value;
   } // storeOptionThree() end

   // package-private method for access to optionFour
   static void storeOptionFour(FontOptionsPanel panel, boolean value)
   {
      panel.optionFour = value;
   } // storeOptionFour() end

   // package-private method for access to optionFive
   static void storeOptionFive(FontOptionsPanel panel, boolean value)
   {
      panel.optionFive = value;
   } // storeOptionFive() end

   // package-private method for access to previewPanel
   static JPanel getPreviewPanel(FontOptionsPanel panel)
   {
      return panel.previewPanel;
   } // getPreviewPanel() end

   static Properties getProperties(FontOptionsPanel panel)
   {
      return panel.properties;
   }// getProperties() end

   // package-private method for access to color.
   static Color getColorOf(FontOptionsPanel panel)
   {
      return panel.color;
   }// getColorOf() end

   static void storeColor(FontOptionsPanel panel, Color value)
   {
      panel.color = value;
   } // storeColor() end

   static JLabel getColorPreview(FontOptionsPanel panel)
   {
      return panel.colorPreview;
   } // getColorPreview() end

   // package-private method for access to fontName
   static String getFontNameOf(FontOptionsPanel panel)
   {
      return panel.fontName;
   } // getFontNameOf() end

   // package-private method for access to fontSize
   static int getFontSizeOf(FontOptionsPanel panel)
   {
      return panel.fontSize;
   } // getFontSizeOf() end

   // package-private method for access to optionOne member
   static boolean getOptionOneOf(FontOptionsPanel panel)
   {
      return panel.optionOne;
   } // getOptionOneOf() end

   // package-private method for access to optionTwo member
   static boolean getOptionTwoOf(FontOptionsPanel panel)
   {
      return panel.optionTwo;
   } // getOptionTwoOf() end

   // package-private method for access to optionThree member
   static boolean getOptionThreeOf(FontOptionsPanel panel)
   {
      return panel.optionThree;
   } // getOptionThreeOf() end

   // package-private method for access to optionFour member
   static boolean getOptionFourOf(FontOptionsPanel panel)
   {
      return panel.optionFour;
   } // getOptionFourOf() end

   // package-private method for access to styleIndex
   static int getStyleOf(FontOptionsPanel panel)
   {
      return panel.styleIndex;
   } // getStyleOf() end

   private static final String[] strings;

   static {
      final int STRING_COUNT = 21; // number of strings

      String[] astring = new String[STRING_COUNT];
      for(int i = 0; i < STRING_COUNT; i++) {
         astring[i] = "".intern();
      } // for loop end
      strings = astring;
      defaultStyle = 0;
      secondStyle = 1;
      thirdStyle = 2;
   }// static-expression end

}// FontOptionsPanel end
