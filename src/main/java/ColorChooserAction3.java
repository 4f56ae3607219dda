import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

public class ColorChooserAction3 implements ActionListener
{
  private DefaultNamedPanel host;
  private static final String propertyKey;

  static
  {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    do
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
    while (index < length);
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

  public void pickColor()
  {
    boolean suppressed = ColorPickAction2.suppressed;
    Color color = this.host.getColor();
    Color chosen = JColorChooser.showDialog(this.host.getDialogParent(), PropertyLoader.getInstance().getProperties().getProperty(propertyKey), color);
    if (!suppressed)
    {
      if (chosen != null)
        color = chosen;
      this.host.setColor(color);
      this.host.getColorSwatch().setBackground(color);
      this.host.getPreview().repaint();
    }
    if (PopupMenuBase.popupCount != 0)
      ColorPickAction2.suppressed = (!suppressed);
  }
}
