/*
 * Builds a small modal dialog with a prompt label, a name text field, an OK button wired to
 * NewFolderListener and a close button wired to CloseActionListener2, all placed at absolute
 * bounds. It keeps the tree, the tree path and the editing flag it was given. Static accessors let
 * other classes in the package read those values and the text field. Button placement depends on
 * TreeNodeMenu.tracing and Settings.colorMode.
 */
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class RenameDialog2 extends JDialog
{
    private static final long serialVersionUID = 1937002277750932800L;
    
    private JLabel messageLabel;
    private JTextField nameField;
    private TreePath path;
    private JTree tree;
    private boolean editing;
    
    private static final String[] STRINGS = {
        decode(""), decode(""), decode(""), decode(""), decode("")
    };

    /**
     * Loaded at class initialization because the super call below needs a title before any
     * instance code can run; the constructor reloads it right after.
     */
    private static Properties properties = PropertyLoader.getInstance().getProperties();
    
    public RenameDialog2(JFrame parent, TreePath closePath, JTree tree, boolean edit)
    {
        // This title from STRINGS[3] is replaced by the STRINGS[2] text a few lines below.
        super(parent, properties.getProperty(STRINGS[3]), true);
        
        properties = PropertyLoader.getInstance().getProperties();
        this.setTitle(properties.getProperty(STRINGS[2]));
        this.path = closePath;
        this.tree = tree;
        this.editing = edit;
        
        this.setLayout(null);
        this.setSize(250, 150);
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        
        messageLabel = new JLabel(properties.getProperty(STRINGS[4]));
        messageLabel.setBounds(20, 0, 200, 30);
        
        nameField = new JTextField();
        nameField.setBounds(20, 30, 200, 20);
        
        JButton okButton = new JButton(properties.getProperty(STRINGS[0]));
        okButton.addActionListener(new NewFolderListener(this));
        JButton closeButton = new JButton(properties.getProperty(STRINGS[1]));
        closeButton.addActionListener(new CloseActionListener2(this));
        
        // When not tracing, SINGLE mode puts OK at x 60 and close at 150, both 80 wide. DOUBLE
        // mode swaps them and makes them 85 wide. Any other mode swaps them at 80 wide.
        if (!TreeNodeMenu.tracing)
        {
            if (Settings.colorMode == ColorMode.SINGLE)
            {
                okButton.setBounds(60, 70, 80, 26);
                closeButton.setBounds(150, 70, 80, 26);
                
                if (TreeNodeMenu.tracing)
                {
                    PopupMenuBase.popupCount++;
                }
            }
            else if (Settings.colorMode == ColorMode.DOUBLE)
            {
                okButton.setBounds(150, 70, 85, 26);
                closeButton.setBounds(60, 70, 85, 26);
                
                if (TreeNodeMenu.tracing)
                {
                    okButton.setBounds(150, 70, 80, 26);
                    closeButton.setBounds(60, 70, 80, 26);
                }
            }
            else
            {
                okButton.setBounds(150, 70, 80, 26);
                closeButton.setBounds(60, 70, 80, 26);
            }
        }
        else
        {
            // While tracing, OK sits at x 150 and close at 60 in every mode; in SINGLE mode the 85
            // width is overwritten with 80 whenever tracing is still set at the inner check.
            if (Settings.colorMode == ColorMode.SINGLE)
            {
                okButton.setBounds(150, 70, 85, 26);
                closeButton.setBounds(60, 70, 85, 26);
                
                if (TreeNodeMenu.tracing)
                {
                    okButton.setBounds(150, 70, 80, 26);
                    closeButton.setBounds(60, 70, 80, 26);
                }
            }
            else
            {
                okButton.setBounds(150, 70, 80, 26);
                closeButton.setBounds(60, 70, 80, 26);
            }
        }
        
        // All four components already have bounds; with the null layout nothing moves or resizes
        // them after this.
        this.add(messageLabel);
        this.add(nameField);
        this.add(okButton);
        this.add(closeButton);
    }

    /**
     * These static accessors give other package classes the dialog's stored references rather than
     * copies.
     */
    static TreePath getPath(RenameDialog2 dialog)
    {
        return dialog.path;
    }

    static boolean isEditing(RenameDialog2 dialog)
    {
        return dialog.editing;
    }

    static JTextField getNameField(RenameDialog2 dialog)
    {
        return dialog.nameField;
    }

    static JTree getTree(RenameDialog2 dialog)
    {
        return dialog.tree;
    }

    // XORs each character with a repeating five-value key.
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 113;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 22;
                    break;
                default:
                    key = 30;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interned, so equal decoded strings share one pooled instance.
        return new String(chars).intern();
    }
}
