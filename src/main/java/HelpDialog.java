import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * HelpDialog is the help index: it lists the commands of the main menu, each with the menu it is
 * found in and its mnemonic key, and closes with its button.
 */
public class HelpDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final DefaultListModel<String> entries = new DefaultListModel<>();

    private final JButton closeButton;

    public HelpDialog(Frame owner) {
        super(owner);
        setLayout(new BorderLayout());
        // The list is built once, from the main menu as it is when the dialog is created.
        AppMenuBar menuBar = MainFrame3.getInstance().getMainMenu();
        for (int i = 0; i < menuBar.getMenuCount(); i++)
            addEntries(menuBar.getMenu(i), menuBar.getMenu(i).getText());
        JList<String> list = new JList<>(entries);
        add(new JScrollPane(list), BorderLayout.CENTER);
        // The button text comes from the Swing look-and-feel defaults, not from the program's
        // language files.
        closeButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
        closeButton.addActionListener(new CloseListener4(this));
        JPanel buttons = new JPanel();
        buttons.add(closeButton);
        add(buttons, BorderLayout.SOUTH);
        setPreferredSize(new Dimension(400, 500));
        pack();
        setLocationRelativeTo(owner);
    }

    /** Adds one line per item of the menu and, below it, the lines of its sub menus. */
    private void addEntries(JMenu menu, String path) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem item = menu.getItem(i);
            // getItem returns null for separators and for components that are not menu items, so
            // these are skipped.
            if (item == null)
                continue;
            String line = path + " > " + item.getText();
            // JMenu is itself a JMenuItem, so it must be tested first. A sub menu adds no line of
            // its own, only its items under the longer path.
            if (item instanceof JMenu) {
                addEntries((JMenu) item, line);
            } else {
                // A mnemonic of 0 means the item has none.
                if (item.getMnemonic() != 0)
                    line = line + " (" + KeyEvent.getKeyText(item.getMnemonic()) + ")";
                entries.addElement(line);
            }
        }
    }
}
