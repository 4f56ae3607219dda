import java.awt.Color;
import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;

/**
 * Class ColorSwatchButton
 * <br>
 * Toolbar button with an index; a press selects the tool of that index and
 * marks the button within its group.
 */
public class ColorSwatchButton
			extends JButton {

  private static final long serialVersionUID = -6036145879624306316L;

  /** Switches the buttons' listeners read. */
  public static boolean guard;
  public static boolean altFlow;
  public static boolean flipped;
  public static boolean controlFlag;

  private Integer index;

  /** The group whose buttons are marked together. */
  private ButtonGroup group;

  /**
   * Constructor
   * <br>
   * @param icon - icon to show
   * @param tooltipText - text to show
   * @param name - set as button name
   * @param index - index of the tool the button selects
   */
  public ColorSwatchButton(ImageIcon icon, String tooltipText, String name, Integer index) {
    this.index = index;
    setIcon(icon);
    setToolTipText(tooltipText);
    setOpaque(true); // ensure background is painted
    setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
    setName(name);
    // All three sizes are 30, so layouts neither stretch nor shrink the button.
    setMinimumSize(new Dimension(30, 30));
    setMaximumSize(new Dimension(30, 30));
    setPreferredSize(new Dimension(30, 30));
    addActionListener(new ApplyActionListener2(this));
  }

  /**
   * @return - stored index
   */
  public int getIndex() {
    // index must not be null: unboxing it here throws a NullPointerException.
    return index;
  }

  /**
   * Puts the button into group.
   * <br>
   * @param group
   */
  public void setGroup(ButtonGroup group) {
    // This field is the group that updateBordersFor resets.
    this.group = group;
    group.add(this);
  }

  // Static access to a button's stored index.
  static Integer indexOf(ColorSwatchButton button) {
    return button.index;
  }

  /**
   * Marks selected with a lowered border, as the toolbars mark their chosen tool, and gives the other buttons of
   * owner's group the plain one.
   */
  static void updateBordersFor(ColorSwatchButton owner, ColorSwatchButton selected) {
    // A button without a group changes only the border of selected. The other buttons keep theirs.
    if (owner.group != null) {
      Enumeration<AbstractButton> buttons = owner.group.getElements();
      while (buttons.hasMoreElements()) {
        // Every button in the group, selected included, gets the plain border first. The line
        // below must come after this loop, or selected would lose its lowered border.
        buttons.nextElement().setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
      }
    }
    selected.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
  }
}
