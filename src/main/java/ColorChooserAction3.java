/*
 * Lets the user pick a new accent color for a host panel through the standard Swing color dialog.
 * It stores the result on the host, paints the host's label with it and repaints the host's panel.
 * It also flips a shared ColorPickAction2 flag while popups are open.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

public class ColorChooserAction3 implements ActionListener
{
  private DefaultNamedPanel host;
  private static final String propertyKey;

  /**
   * Builds the dialog-title property key at class load by XOR-ing each character with a key that
   * cycles through five fixed values by position.
   */
  static
  {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    while (index < length)
    {
      int key;
      switch (index % 5)
      {
      case 0:
        key = 117;
        break;
      case 1:
        key = 127;
        break;
      case 2:
        key = 36;
        break;
      case 3:
        key = 115;
        break;
      default:
        key = 76;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    }
    propertyKey = new String(chars).intern();
  }

  public ColorChooserAction3(DefaultNamedPanel host)
  {
    this.host = host;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    pickColor();
  }

  /**
   * JColorChooser.showDialog is modal, so everything after it runs only once the dialog has
   * closed.
   */
  public void pickColor()
  {
    // The shared flag is read before the dialog opens, so a change made while the dialog is up
    // does not affect this call.
    boolean suppressed = ColorPickAction2.suppressUpdate;
    Color color = this.host.getAccentColor();
    // The host's button parents the dialog, the title comes from the loaded properties, and the
    // current accent color is the initial choice.
    Color chosen = JColorChooser.showDialog(this.host.getButton(), PropertyLoader.getInstance().getProperties().getProperty(propertyKey), color);
    if (!suppressed)
    {
      // showDialog returns null on cancel, so the old color is kept and still reapplied to the
      // label.
      if (chosen != null)
        color = chosen;
      this.host.setAccentColor(color);
      this.host.getLabel().setBackground(color);
      this.host.getPanel().repaint();
    }
    // Only while at least one popup is counted does the shared flag get set to the opposite of the
    // value read at the start.
    if (PopupMenuBase.popupCount != 0)
      ColorPickAction2.suppressUpdate = (!suppressed);
  }
}
