/*
 * Lets the user pick a value from a fixed list in a modal dialog and stores it as a number in the
 * shared Preferences instance. The dialog's labels and extra choices come from the texts array.
 * The static initializer fills that array once, when the class loads, by XOR-ing each character
 * with a key chosen by its position.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class NumberInputListener implements ActionListener {
    NumberInputListener(final MainMenu menu) {
        this.owner = menu;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        final Object options[] = {"7", "8", "9", texts[4],
                texts[3], texts[0]};
        //生成用户选择对话框
        final String a = (String) JOptionPane.showInputDialog(null, texts[2],
                texts[1], JOptionPane.INFORMATION_MESSAGE,
                null, options, options[0]); //获取用户输入
        // A null result means the dialog was closed or cancelled, so the stored preference is left
        // as it was.
        if (a == null) {
            return;
        }
        // The chosen string is parsed and narrowed to a byte, so picking "7" stores 7.
        Preferences.instance.selectedOption = (byte) Integer.parseInt(a);
    }

    final MainMenu owner;
    private static final String texts[];

    static {
        // Strings are stored XOR-encoded with a repeating five-value key
        final String[] encoded = {"iH", "\u81b2\u5be0\u4e15\u596c\u8ff9\u5f3a",
                "\u8fe1\u650a", "iK", "iJ"};
        final String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                final int key;
                // The key cycles every five characters, so position 6 gives 6 % 5 = 1 and uses key
                // 122.
                switch (pos % 5) {
                    case 0:
                        key = 88;
                        break;
                    case 1:
                        key = 122;
                        break;
                    case 2:
                        key = 92;
                        break;
                    case 3:
                        key = 118;
                        break;
                    default:
                        key = 64;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            // Interning makes each decoded text share one canonical String instance.
            decoded[index] = new String(chars).intern();
        }
        texts = decoded;
    }
}
