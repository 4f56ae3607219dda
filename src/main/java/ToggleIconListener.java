/*
 * Flips the locked state of a document context and then updates the graph layout, the fourth
 * button's icon and tooltip, and the graph's visibility to match. Both branches set the state
 * before passing it to applyLayout, so the layout always gets the new value. The icon paths and
 * tooltip keys come from a table that is decoded once, when the class loads.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;

class ToggleIconListener implements ActionListener {
    final DocumentContext owner;

    ToggleIconListener(DocumentContext context) {
        owner = context;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Unlocking uses the icon at keys[2] with the tooltip keys[1], and locking uses the icon
        // at keys[0] with the tooltip keys[3].
        if (DocumentContext.isLocked(owner)) {
            DocumentContext.setLocked(owner, false);
            DocumentContext.getGraph(owner).getContentPanel().applyLayout(
                    DocumentContext.isBusy(owner),
                    DocumentContext.isLocked(owner));

            // Class.getResource resolves the path against this class's package unless the path
            // starts with a slash.
            URL url = getClass().getResource(keys[2]);
            DocumentContext.getFourthButton(owner).setIcon(new ImageIcon(url));
            DocumentContext.getFourthButton(owner).updateUI();
            DocumentContext.getFourthButton(owner).setToolTipText(
                    DocumentContext.getProperties(owner).getProperty(
                            keys[1]));

            DocumentContext.getGraph(owner).setVisible(true);
        } else {
            DocumentContext.setLocked(owner, true);
            DocumentContext.getGraph(owner).getContentPanel().applyLayout(
                    DocumentContext.isBusy(owner),
                    DocumentContext.isLocked(owner));

            URL url = getClass().getResource(keys[0]);
            DocumentContext.getFourthButton(owner).setIcon(new ImageIcon(url));
            DocumentContext.getFourthButton(owner).updateUI();
            DocumentContext.getFourthButton(owner).setToolTipText(
                    DocumentContext.getProperties(owner).getProperty(
                            keys[3]));
            DocumentContext.getGraph(owner).setVisible(true);
        }
    }


    private static final String[] keys;

    // XOR-decodes the stored resource paths and property keys
    static {
        // Each of the four entries is decoded separately, and i starts again at 0 for each one, so
        // the five-mask cycle restarts per entry. The interned results stay in the same order, and
        // the fixed indices in actionPerformed depend on that order.
        String[] encoded = { "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 5) {
                case 0:
                    mask = 45;
                    break;
                case 1:
                    mask = 2;
                    break;
                case 2:
                    mask = 3;
                    break;
                case 3:
                    mask = 99;
                    break;
                default:
                    mask = 84;
                    break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            decoded[n] = new String(chars).intern();
        }
        keys = decoded;
    }
}
