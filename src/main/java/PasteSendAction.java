/*
 * Saves the current item list title through `Config` when an action fires. A blank title with
 * `undoState` at zero first opens an `ExportFileChooser` in mode 1, prompted with `message`. The
 * chosen result is then what gets saved. The `decoder` field is non-null only while that chooser
 * is open, and it blocks re-entrant actions.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PasteSendAction
implements ActionListener {
    private ExportFileChooser decoder = null;
    private static final String message;
    // Decodes the XOR-obfuscated message text.
    static {
        // Each character is XORed with one of five keys, chosen by its position modulo 5, and the
        // result is interned as `message`.
        char[] stringChars = "".toCharArray();
        int length = stringChars.length;
        int index = 0;
        int count = length;
        char[] buffer = stringChars;
        int checkPending = length == 1 ? 0 : 1;
        while (true) {
            if (checkPending == 0) {
                char[] target = buffer;
                int position = index;
                while (true) {
                    char current = target[position];
                    int key;
                    switch (index % 5) {
                        case 0:
                            key = 108;
                            break;
                        case 1:
                            key = 120;
                            break;
                        case 2:
                            key = 111;
                            break;
                        case 3:
                            key = 79;
                            break;
                        default:
                            key = 52;
                            break;
                    }
                    target[position] = (char)(current ^ key);
                    ++index;
                    if (count != 0) break;
                    target = buffer;
                    position = count;
                }
                checkPending = 1;
                continue;
            }
            if (count <= index) break;
            checkPending = 0;
        }
        message = new String(buffer).intern();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // While a chooser from an earlier event is still open, further events do nothing.
        if (this.decoder != null) {
            return;
        }
        String string = ItemList.getInstance().getTitle();
        String string2 = string.trim();
        if (UndoActionListener.undoState == 0) {
            if (string2.length() == 0) {
                // The chooser's result replaces the title as the value to save.
                this.decoder = new ExportFileChooser((byte) 1, message);
                string = this.decoder.chooseSaveFile(null);
                this.decoder = null;
            }
            // When `undoState` is not zero, the null test below uses the trimmed title, but the
            // untrimmed title is what gets saved.
            string2 = string;
        }
        // A null result from the chooser skips the save.
        if (string2 != null) {
            new Config().save(string);
        }
    }

    public PasteSendAction(WorkspacePanel processor) {
    }

}
