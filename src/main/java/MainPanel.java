/*
 * Lays out a panel with absolute positions: a combo box and a label on one row at the top and,
 * below them, two one-entry icon lists on either side of a column of six buttons. Texts come from
 * a seven-entry static array built at class load by XORing each literal's characters with a
 * five-value key that cycles by position. Some entries serve as Properties keys, others as label
 * text or an image path.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class MainPanel extends JPanel {

    private static final long serialVersionUID = 8855685515386013677L;

    /**
     * Set before the constructor body runs, so the combo box and label lookups can use it.
     */
    private Properties properties = PropertyLoader.getInstance()
            .getProperties();

    private static final String strings[];
    static{
        // Each block XORs a literal with 48, 30, 35, 37 or 38 by position modulo 5, interns it and
        // stores it at the next index, filling slots 0 to 6 in order that the constructor's
        // indexes depend on.
        String temp[] = new String[7];
        int index = 0;
        // Slot 0: key for the fourth combo entry.
        String value = "";
        char[] charArray = value.toCharArray();

        int max = charArray.length;
        for (int i = 0; i < max; i += 1) {
            char c = charArray[i];
            switch (i % 5) {
            case 0:
                c ^= 48;
                break;
            case 1:
                c ^= 30;
                break;
            case 2:
                c ^= 35;
                break;
            case 3:
                c ^= 37;
                break;
            default:
                c ^= 38;
                break;
            }
            charArray[i] = c;
        }
        value = new String(charArray);
        value = value.intern();
        temp[index] = value;
        index++;

        // Slot 1: key for the second and third combo entries.
        value = "";
        charArray = value.toCharArray();

        max = charArray.length;
        for (int i = 0; i < max; i += 1) {
            char c = charArray[i];
            switch (i % 5) {
            case 0:
                c ^= 48;
                break;
            case 1:
                c ^= 30;
                break;
            case 2:
                c ^= 35;
                break;
            case 3:
                c ^= 37;
                break;
            default:
                c ^= 38;
                break;
            }
            charArray[i] = c;
        }
        value = new String(charArray);
        value = value.intern();
        temp[index] = value;
        index++;

        // Slot 2: text of button b3.
        value = "";
        charArray = value.toCharArray();

        max = charArray.length;
        for (int i = 0; i < max; i += 1) {
            char c = charArray[i];
            switch (i % 5) {
            case 0:
                c ^= 48;
                break;
            case 1:
                c ^= 30;
                break;
            case 2:
                c ^= 35;
                break;
            case 3:
                c ^= 37;
                break;
            default:
                c ^= 38;
                break;
            }
            charArray[i] = c;
        }
        value = new String(charArray);
        value = value.intern();
        temp[index] = value;
        index++;

        // Slot 3: text of button b4.
        value = "";
        charArray = value.toCharArray();

        max = charArray.length;
        for (int i = 0; i < max; i += 1) {
            char c = charArray[i];
            switch (i % 5) {
            case 0:
                c ^= 48;
                break;
            case 1:
                c ^= 30;
                break;
            case 2:
                c ^= 35;
                break;
            case 3:
                c ^= 37;
                break;
            default:
                c ^= 38;
                break;
            }
            charArray[i] = c;
        }
        value = new String(charArray);
        value = value.intern();
        temp[index] = value;
        index++;

        // Slot 4: image path and label text of both list entries.
        value = "";
        charArray = value.toCharArray();

        max = charArray.length;
        for (int i = 0; i < max; i += 1) {
            char c = charArray[i];
            switch (i % 5) {
            case 0:
                c ^= 48;
                break;
            case 1:
                c ^= 30;
                break;
            case 2:
                c ^= 35;
                break;
            case 3:
                c ^= 37;
                break;
            default:
                c ^= 38;
                break;
            }
            charArray[i] = c;
        }
        value = new String(charArray);
        value = value.intern();
        temp[index] = value;
        index++;

        // Slot 5: key for the label jl.
        value = "";
        charArray = value.toCharArray();

        max = charArray.length;
        for (int i = 0; i < max; i += 1) {
            char c = charArray[i];
            switch (i % 5) {
            case 0:
                c ^= 48;
                break;
            case 1:
                c ^= 30;
                break;
            case 2:
                c ^= 35;
                break;
            case 3:
                c ^= 37;
                break;
            default:
                c ^= 38;
                break;
            }
            charArray[i] = c;
        }
        value = new String(charArray);
        value = value.intern();
        temp[index] = value;
        index++;

        // Slot 6: key for the first combo entry.
        value = "";
        charArray = value.toCharArray();

        max = charArray.length;
        for (int i = 0; i < max; i += 1) {
            char c = charArray[i];
            switch (i % 5) {
            case 0:
                c ^= 48;
                break;
            case 1:
                c ^= 30;
                break;
            case 2:
                c ^= 35;
                break;
            case 3:
                c ^= 37;
                break;
            default:
                c ^= 38;
                break;
            }
            charArray[i] = c;
        }
        value = new String(charArray);
        value = value.intern();
        temp[index] = value;
        index++;

        strings = temp;
    }

    public MainPanel() {

        // Four entries resolved through properties; getProperty returns null for a key it does not
        // hold.
        JComboBox<?> cb = new JComboBox<Object>(
                new Object[]{ properties.getProperty(strings[6]), properties.getProperty(strings[1]),
                        properties.getProperty(strings[1]), properties.getProperty(strings[0]), });
        // The null layout set below makes these bounds decide placement: x 20, y 50, 190 wide and
        // 25 high, with the label at x 280 on the same row.
        cb.setBounds(20, 50, 190, 25);

        JLabel jl = new JLabel(properties.getProperty(strings[5]));
        jl.setBounds(280, 50, 100, 25);

        // ImageIcon(String) treats strings[4] as a file name; the same string is the label text.
        Icon someIcon = new ImageIcon(strings[4]);

        JList<JLabel> leftList = new JList<JLabel>(
                new JLabel[]{ new JLabel(strings[4], someIcon, SwingConstants.LEFT), });
        // With 26-pixel cells in a 315-pixel height about 12 rows fit (315 / 26 ≈ 12.1), though
        // each list holds one label.
        leftList.setPreferredSize(new Dimension(190, 315));
        leftList.setFixedCellHeight(26);
        leftList.setBorder(BorderFactory
                .createEtchedBorder(EtchedBorder.LOWERED));
        // The list paints through this renderer; the default renderer would show each JLabel's
        // toString text instead.
        leftList.setCellRenderer(new SelectionCellRenderer(this));

        // The right list gets a second ImageIcon loaded from the same path rather than the first
        // one.
        someIcon = new ImageIcon(strings[4]);

        JList<Object> rightList = new JList<Object>(
                new Object[]{ new JLabel(strings[4], (someIcon), SwingConstants.LEFT), });
        rightList.setPreferredSize(new Dimension(190, 315));
        rightList.setFixedCellHeight(26);
        rightList.setBorder(BorderFactory
                .createEtchedBorder(EtchedBorder.LOWERED));
        rightList.setCellRenderer(new SelectionCellRenderer(this));

        // Six rows, one column, 5-pixel horizontal and 20-pixel vertical gaps, so the six buttons
        // stack at equal heights.
        JPanel panel = new JPanel(new GridLayout(6, 1, 5, 20));

        // Only b3 and b4 carry text, taken from strings as is.
        JButton b1 = new JButton("");
        JButton b2 = new JButton("");
        JButton b3 = new JButton(strings[2]);
        JButton b4 = new JButton(strings[3]);
        JButton b5 = new JButton("");
        JButton b6 = new JButton("");

        panel.add(b1);
        panel.add(b2);
        panel.add(b3);
        panel.add(b4);
        panel.add(b5);
        panel.add(b6);

        // listPanel keeps JPanel's default FlowLayout, placing left list, buttons and right list
        // side by side within 490 by 325 at y 80, just under the combo row that ends at 50 + 25 =
        // 75.
        JPanel listPanel = new JPanel();
        listPanel.setBounds(0, 80, 490, 325);

        listPanel.add(leftList);
        listPanel.add(panel);
        listPanel.add(rightList);

        // From here each child appears only inside its setBounds rectangle; one added without
        // bounds would have zero size.
        setLayout(null);

        add(cb);
        add(jl);
        add(listPanel);

    }

}
