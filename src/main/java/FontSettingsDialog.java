/*
 * Builds a fixed-size dialog with absolute positions for choosing a font family, a size and a
 * color; its labels come from the loaded properties, using keys from the decoded strings table.
 * The font list holds every family name in the local graphics environment. Listener classes handle
 * the buttons: ColorChooserActionListener for color, ExportDialogDisposeListener for Cancel, and
 * SelectionConfirmListener for OK, which gets the list and the PaintCanvas. The dialog is built
 * hidden for callers to show later.
 */
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class FontSettingsDialog extends JDialog {

    private static final long serialVersionUID = 2251854985717652641L;

    JButton okButton;
    JButton cancelButton;
    JButton colorButton;

    JLabel headerLabel;
    JLabel lowerLabel;
    JLabel upperLabel;

    JScrollPane fontScroll;

    JComboBox sizeCombo;

    Color accentColor;

    public FontSettingsDialog(Dialog parent, String header, boolean modal, final PaintCanvas lp) {

        super(parent, header, modal);

        // With a null layout each component shows only through its own setBounds call; a component
        // left without bounds stays zero-sized.
        setLayout(null);

        setSize(new Dimension(400, 500));

        // properties is already set here, because instance field initializers run after super()
        // and before the rest of the constructor body.
        okButton = new JButton(properties.getProperty(strings[0]));
        okButton.setBounds(120, 420, 60, 35);
        okButton.setOpaque(true);

        cancelButton = new JButton(properties.getProperty(strings[1]));
        cancelButton.setBounds(220, 420, 60, 35);
        cancelButton.setOpaque(true);

        colorButton = new JButton();

        headerLabel = new JLabel(properties.getProperty(strings[3]));
        headerLabel.setBounds(20, 20, 60, 40);
        lowerLabel = new JLabel(properties.getProperty(strings[5]));
        lowerLabel.setBounds(20, 340, 60, 30);
        upperLabel = new JLabel(properties.getProperty(strings[2]));
        upperLabel.setBounds(220, 340, 60, 30);

        String fontNames[] = null;
        GraphicsEnvironment gEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        fontNames = gEnv.getAvailableFontFamilyNames();
        JList mainList = new JList(fontNames);
        // Selects and scrolls to the family named by strings[4]; if no available family is equal
        // to it, the list ends with no selection.
        mainList.setSelectedValue(strings[4], true);
        fontScroll = new JScrollPane(mainList);
        fontScroll.setBounds(100, 20, 200, 300);

        sizeCombo = new JComboBox();

        // Adds 19 Integer items: 30, 35, ... up to 120.
        for (int counter = 30; counter <= 120; counter += 5) {
            sizeCombo.addItem(counter);
        }

        sizeCombo.setBounds(270, 345, 80, 20);
        // Index 6 is 30 + 6 * 5 = 60, the starting size.
        sizeCombo.setSelectedIndex(6);

        colorButton.setBackground(Color.red);
        colorButton.setBounds(70, 345, 90, 20);
        colorButton.setOpaque(true);

        colorButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));

        colorButton.addActionListener(new ColorChooserActionListener(this));

        cancelButton.addActionListener(new ExportDialogDisposeListener(this));

        // OK gets the list itself rather than a snapshot, so the listener reads whatever is
        // selected when it is clicked.
        okButton.addActionListener(new SelectionConfirmListener(this, mainList, lp));

        add(okButton);
        add(cancelButton);
        add(headerLabel);
        add(lowerLabel);
        add(upperLabel);
        add(fontScroll);
        add(sizeCombo);
        add(colorButton);

        // Built hidden; setLocationRelativeTo(null) centers it on the screen.
        setVisible(false);
        setAlwaysOnTop(true);

        setLocationRelativeTo(null);
        setResizable(false);
    }
    
    
    /**
     * Static accessor in package scope that gives other classes in the package the dialog's
     * private properties.
     */
    static Properties getProperties(FontSettingsDialog dialog) {
        return dialog.properties;
    }

    private Properties properties = PropertyLoader.getInstance().getProperties();
    
    private static final String[] strings;

    static {
        // Filled in a local array and stored in the final field only after all six entries are
        // set.
        String[] localStrings = new String[6];
        localStrings[0] = decode("");
        localStrings[1] = decode("");
        localStrings[2] = decode("");
        localStrings[3] = decode("");
        localStrings[4] = decode("");
        localStrings[5] = decode("");
        strings = localStrings;
    }

    // Reverses the XOR masking applied to string literals.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // For example, index 3 gives 3 % 5 = 3 and is XORed with 81.
            switch (i % 5) {
                case 0:
                    mask = 90;
                    break;
                case 1:
                    mask = 21;
                    break;
                case 2:
                    mask = 21;
                    break;
                case 3:
                    mask = 81;
                    break;
                default:
                    mask = 63;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
