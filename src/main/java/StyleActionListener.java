/*
 * Action that resets the canvas's text style to fixed values: black paint, alpha 1.0, a bold
 * 60-point font named by the first lookup key, and red text. It then sets the canvas text to the
 * ContextMenu2 property stored under the second key and repaints. The keys are unmasked once in
 * the static initializer, before any instance exists, and stay fixed for all listeners.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

class StyleActionListener implements ActionListener {
    final ContextMenu2 self;
    private final PaintCanvas panel;

    StyleActionListener(ContextMenu2 dialog, PaintCanvas panel){
        this.self = dialog;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        panel.setPaint((Paint) Color.BLACK);
        panel.setAlpha(1.0f);
        String fontName = lookupKeys[0];
        panel.setFontName(fontName);
        panel.setFontStyle(Font.BOLD);
        panel.setFontSize(60);
        panel.setTextColor(Color.RED);

        Properties helpDialog = ContextMenu2.getProperties(self);
        // getProperty returns null for an absent key, and that null is passed straight to setText.
        String text = helpDialog.getProperty(lookupKeys[1]);
        panel.setText(text);
        // A single repaint after all setters lets the canvas redraw once with the complete style.
        panel.repaint();
    }

    private static final String[] lookupKeys;

    static {
        String[] keys = new String[2];
        keys[0] = decode("");
        keys[1] = decode("");
        lookupKeys = keys;
    }

    // Unmasks a string stored XOR-ed with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 51;
                    break;
                case 2:
                    key = 45;
                    break;
                case 3:
                    key = 123;
                    break;
                default:
                    key = 54;
                    break;
            }
            // XOR is its own inverse; each character uses the key for its position modulo 5, so
            // position 6 uses 51.
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern yields the pooled instance, so equal results compare identical with ==.
        return new String(chars).intern();
    }
}
