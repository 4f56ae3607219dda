/*
 * Builds a line panel and a popup button on a ColorSettingsDialog, together with a five-item popup
 * menu. mode starts from the dialog settings' density and also sizes the LinePanel. The button's
 * icon and action command, and each menu item's icon, come from STRINGS. The items have no text.
 * Each item, and the button, gets its own listener built from this palette and the dialog. That
 * listener can read or change mode, the panel and the popup through the getters and the static
 * accessors.
 */
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ToolPalette {
    private LinePanel panel;
    private JButton button;
    private byte mode;
    private JPopupMenu popupMenu;
    /**
     * Seven resource and command strings, built once in the static block. The items use them in
     * the order 4, 2, 3, 5, 1, not in index order.
     */
    private static final String[] STRINGS;

    // Reverses the XOR masking applied to constant strings.
    private static String decode(String string) {
        char[] chars = string.toCharArray();
        int length = chars.length;
        int index = 0;
        int end = length;
        // Visits each index once; an empty string runs no iterations.
        for (int first = length > 1 ? 1 : 0; first != 0 || end > index; first = 0) {
            chars[index] = (char)(chars[index] ^ (index % 5 == 0 ? 125 : (index % 5 == 4 ? 86 : (index % 5 == 3 ? 20 : (index % 5 == 2 ? 61 : 81)))));
            ++index;
        }
        string = new String(chars).intern();
        return string;
    }

    static {
        String[] strings = new String[7];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        strings[5] = decode("");
        strings[6] = decode("");
        STRINGS = strings;
    }

    public ToolPalette(ColorSettingsDialog dialog) {
        this.mode = dialog.getSettings().getDensity();
        this.panel = new LinePanel(this.mode);
        this.button = new JButton();
        // Fixed positions: the panel spans x 180 to 300 and the button x 290 to 310, so the button
        // covers the panel's last 10 pixels.
        this.panel.setBounds(180, 445, 120, 20);
        this.button.setBounds(290, 445, 20, 20);
        URL buttonIconUrl = this.getClass().getResource(STRINGS[0]);
        this.button.setIcon(new ImageIcon(buttonIconUrl));
        // The action command uses the seventh string, while the icon uses the first.
        this.button.setActionCommand(STRINGS[6]);
        dialog.add(this.button);
        dialog.add(this.panel);
        this.popupMenu = new JPopupMenu();
        JMenuItem item1 = new JMenuItem("");
        URL iconUrl1 = this.getClass().getResource(STRINGS[4]);
        item1.setIcon(new ImageIcon(iconUrl1));
        this.popupMenu.add(item1);
        JMenuItem item2 = new JMenuItem("");
        URL iconUrl2 = this.getClass().getResource(STRINGS[2]);
        item2.setIcon(new ImageIcon(iconUrl2));
        this.popupMenu.add(item2);
        JMenuItem item3 = new JMenuItem("");
        URL iconUrl3 = this.getClass().getResource(STRINGS[3]);
        item3.setIcon(new ImageIcon(iconUrl3));
        this.popupMenu.add(item3);
        JMenuItem item4 = new JMenuItem("");
        URL iconUrl4 = this.getClass().getResource(STRINGS[5]);
        item4.setIcon(new ImageIcon(iconUrl4));
        this.popupMenu.add(item4);
        JMenuItem item5 = new JMenuItem("");
        URL iconUrl5 = this.getClass().getResource(STRINGS[1]);
        item5.setIcon(new ImageIcon(iconUrl5));
        this.popupMenu.add(item5);
        // Listeners are attached after all five items are in the menu; each gets the palette and
        // the dialog.
        item1.addActionListener(new ViewRefreshListener(this, dialog));
        item2.addActionListener(new ModeChangeListener(this, dialog));
        item3.addActionListener(new ResetModeListener2(this, dialog));
        item4.addActionListener(new RepaintListener(this, dialog));
        item5.addActionListener(new ResetAction3(this, dialog));
        this.button.addActionListener(new PopupListener2(this, dialog));
    }

    public byte getMode() {
        return this.mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public JPopupMenu getPopupMenu() {
        return this.popupMenu;
    }

    /**
     * Same effect as setMode, as a static form.
     */
    static void writeMode(ToolPalette palette, byte value) {
        palette.mode = value;
    }

    static LinePanel getPanel(ToolPalette palette) {
        return palette.panel;
    }

    static byte readMode(ToolPalette palette) {
        return palette.mode;
    }

    static JPopupMenu readPopupMenu(ToolPalette palette) {
        return palette.popupMenu;
    }
}
