/*
 * Action listener that switches a card-layout panel to one fixed card, whose name the static
 * initializer decodes once.
 */
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class CardSwitchListener3 implements ActionListener {
    final OptionsPanel2 owner;
    private final JPanel panel;
    private static final String cardName;

    CardSwitchListener3(final OptionsPanel2 owner, final JPanel panel) {
        this.owner = owner;
        this.panel = panel;
    }

    /**
     * The panel's layout must be a CardLayout, otherwise the cast throws ClassCastException on
     * each action.
     */
    @Override
    public void actionPerformed(final ActionEvent evt) {
        ((CardLayout)this.panel.getLayout()).show(this.panel, CardSwitchListener3.cardName);
    }

    // the card name is stored XOR-encoded
    static {
        // Each character is combined with one of five keys, picked by its index modulo 5, and the
        // result is interned.
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 23;
                    break;
                case 3:
                    key = 123;
                    break;
                default:
                    key = 49;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        cardName = new String(chars).intern();
    }
}
