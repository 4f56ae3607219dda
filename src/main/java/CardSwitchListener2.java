/*
 * Switches a panel laid out with CardLayout to the card registered under a fixed name whenever an
 * action fires.
 */
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class CardSwitchListener2
  implements ActionListener
{
  final OptionsPanel2 owner;
  private final JPanel cardPanel;
  private static final String cardName = "".intern();

  CardSwitchListener2(OptionsPanel2 owner, JPanel cardPanel) {
    this.owner = owner;
    this.cardPanel = cardPanel;
  }

  /**
   * The cast requires the panel's layout manager to be a CardLayout; any other layout throws
   * ClassCastException here.
   */
  public void actionPerformed(ActionEvent event) {
    ((CardLayout)this.cardPanel.getLayout()).show(this.cardPanel, cardName);
  }
}
