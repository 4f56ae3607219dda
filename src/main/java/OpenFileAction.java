/*
 * Menu action that builds a file path from stored pieces and asks the desktop to open it with its
 * default application. A prefix is chosen by the current color mode and a suffix by the display
 * index. The pieces are built once, when the class loads. Any failure is printed and otherwise
 * ignored.
 */
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class OpenFileAction implements ActionListener {
    final AppMenuBar menuBar;
    /**
     * Six pieces: indexes 2, 3 and 5 serve as prefixes chosen by color mode, and 0, 1 and 4 as
     * suffixes chosen by display index.
     */
    private static final String[] pathParts;

    OpenFileAction(AppMenuBar menuBar) { this.menuBar = menuBar; }

    @Override
    public void actionPerformed(ActionEvent e) {
        final int n = MainFrame3.guard;
        try {
            String s;
            if (n != 0) {
                s = (Settings.colorMode == ColorMode.DOUBLE) ? OpenFileAction.pathParts[3] : OpenFileAction.pathParts[2];
            } else if (Settings.colorMode == ColorMode.DOUBLE) {
                s = OpenFileAction.pathParts[5];
            } else if (Settings.colorMode == ColorMode.TRIPLE) {
                s = OpenFileAction.pathParts[3];
            } else {
                s = OpenFileAction.pathParts[2];
            }
            // With the guard at zero, exactly one suffix is appended: display 1 adds piece 1,
            // display 2 adds piece 4, and any other index adds piece 0. A non-zero guard lets the
            // cases fall through and append more than one suffix.
            switch (DisplayInfo.getInstance().getDisplayIndex()) {
                case 1:
                    s = new StringBuilder(s).append(OpenFileAction.pathParts[1]).toString();
                    if (n == 0) {
                        break;
                    }
                case 2:
                    s = new StringBuilder(s).append(OpenFileAction.pathParts[4]).toString();
                    if (n == 0) {
                        break;
                    }
                default:
                    s = new StringBuilder(s).append(OpenFileAction.pathParts[0]).toString();
                    break;
            }
            final File file = new File(s);
            // open throws for a missing file or when no application is associated with it, and
            // getDesktop throws where desktop actions are unsupported; both cases land in the
            // catch below.
            Desktop.getDesktop().open(file);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static {
        final String[] array = new String[6];
        final String[] encoded = { "", "", "", "", "", "" };
        // Each piece is decoded on its own, and the key position restarts at zero for every
        // string.
        for (int k = 0; k < encoded.length; ++k) {
            final char[] charArray = encoded[k].toCharArray();
            for (int length = charArray.length, i = 0; length > i; ++i) {
                char n4;
                char c = charArray[i];
                switch (i % 5) {
                    case 0: {
                        n4 = '\u0013';
                        break;
                    }
                    case 1: {
                        n4 = ',';
                        break;
                    }
                    case 2: {
                        n4 = 'f';
                        break;
                    }
                    case 3: {
                        n4 = '-';
                        break;
                    }
                    default: {
                        n4 = 'q';
                        break;
                    }
                }
                charArray[i] = (char)(c ^ n4);
            }
            array[k] = new String(charArray).intern();
        }
        pathParts = array;
    }
}
