/*
 * Listener that lets the user pick a color for a settings panel, starting from the panel's current
 * color. The result is stored on the panel, shown as the color button's background, and the panel
 * is repainted. The dialog title comes from the shared property loader.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

public class ColorPickAction2 implements ActionListener {

    private SettingsPanel panel;
    /**
     * When true, the dialog still opens but its result is discarded and nothing on the panel
     * changes; this is shared by every instance.
     */
    public static boolean suppressUpdate;
    private static final String propertyKey;

    public ColorPickAction2(SettingsPanel s) {
        panel = s;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        chooseColor();
    }

    public void chooseColor() {
        Color color = panel.getColor();
        Color newColor = JColorChooser.showDialog(panel.getButton(), PropertyLoader.getInstance().getProperties().getProperty(propertyKey), color);
        // A null result from the chooser means cancel; the old color is then applied again, so the
        // button update and repaint still happen.
        if (!suppressUpdate) {
            if (newColor != null)
                color = newColor;
            panel.setColor(color);
            panel.getColorButton().setBackground(color);
            panel.getPanel().repaint();
        }
    }

    static {
        String string = "".intern();
        char[] array = string.toCharArray();
        char[] charArray = array;
        // Same position-keyed XOR over five repeating keys, producing the property key for the
        // dialog title.
        for (int length = charArray.length, i = 0; length > i; i++) {
            char c = charArray[i];
            switch (i % 5) {
                case 0:
                    c = (char)(c ^ 0x25);
                    break;
                case 1:
                    c = (char)(c ^ 0x7D);
                    break;
                case 2:
                    c = (char)(c ^ 0x5);
                    break;
                case 3:
                    c = (char)(c ^ 0x35);
                    break;
                default:
                    c = (char)(c ^ 0x5A);
                    break;
            }
            charArray[i] = c;
        }
        propertyKey = new String(array).intern();
    }
}
