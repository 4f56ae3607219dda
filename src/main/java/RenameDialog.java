import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Renames the folder selected in a library tree, on disk and in the tree.
 */
public class RenameDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private final TreePath path;
	private final JTree tree;
	private final boolean library;
	private final JTextField nameField;

	/**
	 * @param library true for a folder of the file library tree, false for one of the picture tree
	 */
	public RenameDialog(JFrame parent, TreePath path, JTree tree, boolean library) {
		// Modal: showing the dialog blocks its caller until the dialog is disposed.
		super(parent, true);
		Properties properties = PropertyLoader.getInstance().getProperties();
		this.path = path;
		this.tree = tree;
		this.library = library;
		setTitle(properties.getProperty(keys[0]));
		// Null layout: every component is placed by the fixed bounds below, inside the 250 x 150
		// dialog.
		setLayout(null);
		setSize(250, 150);
		setLocationRelativeTo(null);
		setResizable(false);

		JLabel messageLabel = new JLabel(properties.getProperty(keys[1]));
		messageLabel.setBounds(20, 0, 200, 30);
		// Starts with the folder's current name.
		nameField = new JTextField(path.getLastPathComponent().toString());
		nameField.setBounds(20, 30, 200, 20);
		JButton okButton = new JButton(properties.getProperty(keys[2]));
		okButton.setBounds(60, 70, 80, 26);
		okButton.addActionListener(this);
		JButton closeButton = new JButton(properties.getProperty(keys[3]));
		closeButton.setBounds(150, 70, 80, 26);
		closeButton.addActionListener(new CloseListener2(this));

		add(messageLabel);
		add(nameField);
		add(okButton);
		add(closeButton);
	}

	/** Renames the folder to the name in the field; the dialog stays open if that fails. */
	@Override
	public void actionPerformed(ActionEvent e) {
		String name = nameField.getText();
		File folder = new File(PathUtil2.pathOf(path, library));
		File renamed = new File(folder.getParentFile(), name);
		// An empty name or a failed rename on disk leaves the tree unchanged and the dialog open.
		if (name.length() == 0 || !folder.renameTo(renamed))
			return;
		// The tree changes only after the folder was renamed on disk, so the two agree.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
		node.setUserObject(name);
		// a renamed root: its tree is the renamed folder from now on
		if (node.isRoot()) {
			node.removeAllChildren();
			PathUtil2.buildTree(renamed, node);
		}
		// updateUI redraws the tree so the new name shows.
		tree.updateUI();
		dispose();
	}

	private static final String[] keys = { "", "", "", "" };
}
