/*
 * Builds a vertically split settings navigator: a tree of category names in the top scroll pane
 * and a white CategoryPanel editor in the bottom one. Every label is read from the loaded
 * Properties under a key from the static table. Which nodes appear depends on StateFlags.alternate
 * and on whether Settings.colorMode is TRIPLE. Tree-selection and editor ancestor-resize events go
 * to handlers built with this pane, which reach the editor through the static accessors, and
 * reload re-reads the properties and rebuilds.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.util.Properties;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class NavigationSplitPane extends JSplitPane
{
    private static final long serialVersionUID = -6047000850833321227L;
    /**
     * Source of every node label; replaced on each reload.
     */
    private Properties properties;
    private JScrollPane treeScroll, editorScroll;
    private JTree tree;
    /**
     * Content of the lower scroll pane; handlers obtain it through getEditor.
     */
    private CategoryPanel editor;

    public NavigationSplitPane()
    {
        // VERTICAL_SPLIT stacks the two components top and bottom; false turns off continuous
        // layout, so the panes are re-laid out only when the divider is released.
        super(VERTICAL_SPLIT, false);
        properties = PropertyLoader.getInstance().getProperties();
        buildLayout();
    }

    private void buildLayout()
    {
        // Read once per build. When it is set, the root gets only two leaves, the scroll panes get
        // no views and no listeners are added.
        boolean alternate = StateFlags.alternate;
        treeScroll = new JScrollPane();
        editorScroll = new JScrollPane();
        editorScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        // No horizontal scroll bar is ever shown, and content wider than the viewport is clipped.
        editorScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        editor = new CategoryPanel();
        // The true argument lets these three nodes have children; the leaves added below pass
        // false.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(properties.getProperty(strings[17]), true);
        DefaultMutableTreeNode generalNode = new DefaultMutableTreeNode(properties.getProperty(strings[3]), true);
        DefaultMutableTreeNode toolbarNode = new DefaultMutableTreeNode(properties.getProperty(strings[2]), true);
        tree = new JTree(root);
        DefaultTreeCellRenderer tcr = new DefaultTreeCellRenderer();
        // Leaves are drawn with the open-folder icon instead of the default leaf icon.
        tcr.setLeafIcon(tcr.getDefaultOpenIcon());
        tree.setCellRenderer(tcr);
        root.add(new DefaultMutableTreeNode(properties.getProperty(strings[6]), false));
        root.add(new DefaultMutableTreeNode(properties.getProperty(strings[7]), false));
        if (!alternate)
        {
            // Outside TRIPLE mode the root gets one extra leaf ahead of the shared entries.
            if (Settings.colorMode != ColorMode.TRIPLE)
            {
                root.add(new DefaultMutableTreeNode(properties.getProperty(strings[16]), false));
            }
            root.add(new DefaultMutableTreeNode(properties.getProperty(strings[1]), false));
            root.add(new DefaultMutableTreeNode(properties.getProperty(strings[14]), false));
            root.add(generalNode);
            root.add(toolbarNode);
            // Views are attached and the root expanded only in the non-alternate layout.
            treeScroll.setViewportView(tree);
            editorScroll.setViewportView(editor);
            // Row 0 is the root. Expanding it shows the top-level categories, while the general
            // and toolbar groups stay collapsed.
            tree.expandPath(tree.getPathForRow(0));
            // Listeners go on the newly built tree and editor, so the objects from an earlier
            // build keep their own listeners.
            tree.addTreeSelectionListener(new TreeNodeSelectionHandler(this));
            editor.addHierarchyBoundsListener(new AncestorResizeListener(this));
            generalNode.add(new DefaultMutableTreeNode(properties.getProperty(strings[15])));
            generalNode.add(new DefaultMutableTreeNode(properties.getProperty(strings[11])));
            generalNode.add(new DefaultMutableTreeNode(properties.getProperty(strings[9])));
            generalNode.add(new DefaultMutableTreeNode(properties.getProperty(strings[10])));
            generalNode.add(new DefaultMutableTreeNode(properties.getProperty(strings[13])));
            // Exactly one of the next two entries is added: strings[12] outside TRIPLE mode and
            // strings[5] in it.
            if (Settings.colorMode != ColorMode.TRIPLE)
            {
                generalNode.add(new DefaultMutableTreeNode(properties.getProperty(strings[12])));
            }
            if (Settings.colorMode == ColorMode.TRIPLE)
            {
                generalNode.add(new DefaultMutableTreeNode(properties.getProperty(strings[5])));
            }
            toolbarNode.add(new DefaultMutableTreeNode(properties.getProperty(strings[0])));
            toolbarNode.add(new DefaultMutableTreeNode(properties.getProperty(strings[8])));
        }
        // This check runs in both layouts. The entry shows in the tree only when toolbarNode was
        // attached to the root above.
        if (Settings.colorMode != ColorMode.TRIPLE)
        {
            toolbarNode.add(new DefaultMutableTreeNode(properties.getProperty(strings[4])));
        }
        editor.setBackground(Color.white);
        // Sizes are fractions of ScreenBuffer.height, truncated to int. For example, a height of
        // 1000 gives both panes a minimum of 50, with preferred heights of 200 for the tree and
        // 400 for the editor.
        treeScroll.setMinimumSize(new Dimension(ScreenBuffer.width, (int) (ScreenBuffer.height * 0.05D)));
        treeScroll.setPreferredSize(new Dimension(ScreenBuffer.width, (int) (ScreenBuffer.height * 0.2D)));
        editorScroll.setMinimumSize(new Dimension(ScreenBuffer.width, (int) (ScreenBuffer.height * 0.05D)));
        editorScroll.setPreferredSize(new Dimension(ScreenBuffer.width, (int) (ScreenBuffer.height * 0.4D)));
        // A weight of 1.0 gives all extra space from resizing to the top (tree) pane.
        setResizeWeight(1.0D);
        setDividerSize(5);
        // In a vertical split the left component is the top one and the right component the bottom
        // one.
        setLeftComponent(treeScroll);
        setRightComponent(editorScroll);
    }

    /**
     * Rebuilds from freshly loaded properties; a new tree, editor and scroll panes replace the old
     * ones.
     */
    public void reload()
    {
        properties = PropertyLoader.getInstance().getProperties();
        buildLayout();
    }

    /**
     * Static accessor used by handlers that were constructed with this pane.
     */
    static CategoryPanel getEditor(NavigationSplitPane pane)
    {
        return pane.editor;
    }

    static JScrollPane getEditorScroll(NavigationSplitPane pane)
    {
        return pane.editorScroll;
    }

    /**
     * Property keys used by index in buildLayout, each taken from the matching encoded entry.
     */
    private static final String[] strings;

    // XOR-decodes the property key table
    static
    {
        // Eighteen entries, matching the indexes 0 to 17 used in buildLayout.
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
        strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++)
        {
            char[] array = encoded[n].toCharArray();
            for (int i = 0; i < array.length; i++)
            {
                int key;
                // The key is chosen by the character index modulo five; XOR undoes itself, so the
                // same routine also encodes.
                switch (i % 5)
                {
                    case 0:
                        key = 98;
                        break;
                    case 1:
                        key = 29;
                        break;
                    case 2:
                        key = 72;
                        break;
                    case 3:
                        key = 41;
                        break;
                    default:
                        key = 62;
                }
                array[i] = (char) (array[i] ^ key);
            }
            // intern returns the pooled canonical instance of each key.
            strings[n] = new String(array).intern();
        }
    }
}
