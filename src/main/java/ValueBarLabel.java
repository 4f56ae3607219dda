/*
 * Label that paints a row of numbered color slots, each 50 pixels wide, whose colors ColorTable
 * picks from the slot's value. It starts with seven slots that all hold 8. drawSlot both paints a
 * slot and stores its value in values, so paintComponent redraws from that array and resize paints
 * every slot as 8. Slots are drawn only while MainFrame2.guard is zero.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class ValueBarLabel extends JLabel
{
  private int slotCount;
  private int[] values;
  private static final long serialVersionUID = 6989945821065992735L;
  /**
   * Resolved once at class load and used as the font family for every slot number.
   */
  private static final String fontName = decode("");
  
  public ValueBarLabel()
  {
    // The starting bounds fit seven 50-pixel slots, 350 wide.
    setBounds(new Rectangle(24, 40, 350, 50));
    setVisible(true);
    
    this.slotCount = 7;
    this.values = new int[this.slotCount];
    this.values[0] = 8;
    this.values[1] = 8;
    this.values[2] = 8;
    this.values[3] = 8;
    this.values[4] = 8;
    this.values[5] = 8;
    this.values[6] = 8;
  }
  
  protected void paintComponent(Graphics g)
  {
	int guard = MainFrame2.guard;  
    super.paintComponent(g);
    if(guard == 0) {
	    // Slots are numbered from 1, so slot i reads values[i - 1], and values must hold at least
	    // slotCount entries.
	    for (int i = 1; i < this.slotCount + 1; i++) {
	      drawSlot(g, this.values[(i - 1)], i);
	    }
    }
  }
  
  public int[] getValues()
  {
    return this.values;
  }
  
  public void setValues(int[] values)
  {
    // The array is kept as given and must be at least slotCount long when painting happens.
    this.values = values;
  }
  
  public int getSlotCount()
  {
    return this.slotCount;
  }
  
  public void setSlotCount(int slotCount)
  {
    this.slotCount = slotCount;
  }
  
  public void resize(int size)
  {
	int guard = MainFrame2.guard;  
    this.slotCount = size;
    int barWidth = this.slotCount * 50;
    // Centers the bar in a 400-pixel width: 5 slots give a width of 250, start x (400 - 250) / 2 =
    // 75, and bounds at x 74.
    int startX = (400 - barWidth) / 2;
    setBounds(new Rectangle(startX - 1, 40, barWidth, 50));
    if(guard == 0) {
	    for (int i = 1; i < this.slotCount + 1; i++) {
	      // Draws straight through getGraphics() and writes 8 into the first size entries of
	      // values, which is not reallocated, so size must not exceed its length.
	      drawSlot(getGraphics(), 8, i);
	    }
    }
  }
  
  void drawSlot(Graphics g, int color, int slot)
  {
	int guard = MainFrame2.guard;  
    Graphics2D g2d = (Graphics2D)g;
    // Painting a slot also records its value, so a later paintComponent draws the same number
    // again.
    this.values[(slot - 1)] = color;
    // The nine entries are used as three RGB triples: the slot body, the top strip and the bottom
    // strip.
    int[] c = ColorTable.getColors(color);
    g2d.setColor(new Color(c[0], c[1], c[2]));
    // Slot n starts at x 50 * (n - 1) + 1, with a 48-wide body from y 5 to 43 and 2-pixel strips
    // at y 3 and y 43.
    g2d.fill(new Rectangle2D.Double(50 * (slot - 1) + 1, 5.0D, 48.0D, 38.0D));
    g2d.setColor(new Color(c[3], c[4], c[5]));
    g2d.fill(new Rectangle2D.Double(50 * (slot - 1) + 1, 3.0D, 48.0D, 2.0D));
    g2d.setColor(new Color(c[6], c[7], c[8]));
    g2d.fill(new Rectangle2D.Double(50 * (slot - 1) + 1, 43.0D, 48.0D, 2.0D));
    g2d.setColor(Color.black);
    Font font = null;
    // Style 1 is bold: 36 point in DOUBLE mode and 48 point otherwise.
    if (Settings.colorMode == ColorMode.DOUBLE) {
      font = new Font(fontName, 1, 36);
    } else {
      font = new Font(fontName, 1, 48);
    }
    g2d.setFont(font);
    String value = Integer.toString(color);
    FontMetrics metrics = g2d.getFontMetrics();
    int width = SwingUtilities.computeStringWidth(metrics, value);
    // Centers the number on the slot's midpoint, 50 * (n - 1) + 25; for example, slot 2 with a
    // 20-pixel-wide string draws at x 65 on baseline 40.
    g2d.drawString(Integer.toString(color), 50 * (slot - 1) + 25 - width / 2, 40);
    
    // While any popup is counted, each drawn slot increments the shared MainFrame2.guard, and once
    // it is nonzero, later paintComponent and resize calls draw no slots.
    if (PopupMenuBase.popupCount != 0){
    	guard++;
    	MainFrame2.guard = guard;
    }
  }

  // String literals are stored XOR-masked with a five-value rolling key.
  private static String decode(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 5) {
        case 0: mask = 50; break;
        case 1: mask = 58; break;
        case 2: mask = 62; break;
        case 3: mask = 10; break;
        default: mask = 77; break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }
}
