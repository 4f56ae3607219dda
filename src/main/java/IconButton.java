import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Class IconButton
 * <br>
 */
public class IconButton
			extends JButton {

  private static final long serialVersionUID = 2378516176436772604L;

  private ImageIcon icon;
  private String tooltipText;
  private Integer index;

  /**
   * Constructor
   * <br>
   * @param icon - icon to show
   * @param tooltipText - text to show
   * @param name - set as button name
   * @param index
   */
  public IconButton(ImageIcon icon, String tooltipText, String name, Integer index) {
    this.icon = icon;
    this.tooltipText = tooltipText;
    this.index = index;
    setIcon(this.icon);
    setToolTipText(this.tooltipText);
    setOpaque(true); // ensure background is painted
    setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
    setName(name);
    setMinimumSize(new Dimension(30, 30));
    setMaximumSize(new Dimension(30, 30));
    setPreferredSize(new Dimension(30, 30));
    addActionListener(new RestartAction(this));
  }

  /**
   * @return - stored index
   */
  public int getIndex() {
    return index;
  }

  /**
   * @param index
   */
  public void setIndex(Integer index) {
    this.index = index;
  }

  // Static access to a button's stored index.
  static Integer indexOf(IconButton button) {
    return button.index;
  }
}
