/*
 * Replaces the canvas text with a property from the context menu's properties and repaints the
 * canvas so the new text is drawn.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadSettingListener implements ActionListener {
    final ContextMenu2 owner;

    private final PaintCanvas view;

    LoadSettingListener(ContextMenu2 menu, PaintCanvas canvas) {
        owner = menu;
        view = canvas;
    }

    private static final String key;

    // XOR-decodes the stored property key
    static {
        // Each character is XORed with one of five masks picked by its index modulo 5, and the
        // interned result is the property key that actionPerformed looks up.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
            case 0:
                mask = 24;
                break;
            case 1:
                mask = 69;
                break;
            case 2:
                mask = 87;
                break;
            case 3:
                mask = 122;
                break;
            default:
                mask = 21;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        key = new String(chars).intern();
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // The property is looked up again on every action rather than once.
        view.setText(ContextMenu2.getProperties(owner).getProperty(key));
        view.repaint();


    }
}
