/*
 * Builds a vertical split with a file tree in a scroll pane on top and a content view below. A
 * TreeSelectionHandler3 built with this pane listens to the tree. The no-argument build runs from
 * the constructor. reload rebuilds everything with a tree that takes a type filter. Pane sizes are
 * fractions of ScreenBuffer's height, and the root label comes from the loaded properties.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.util.Properties;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultMutableTreeNode;

public class SplitTreePane extends JSplitPane {

   private static final long serialVersionUID = -9209040951358072807L;

   private Properties properties;

   private JScrollPane treeScroll;

   private JScrollPane contentScroll;

   private FileTreeView tree;

   private TaskRunner contentView;

   public SplitTreePane() {
      // false turns off continuous layout while the divider is dragged.
      super(JSplitPane.VERTICAL_SPLIT, false);
      initComponents();
   }

   private void initComponents() {
      properties = PropertyLoader.getInstance().getProperties();
      treeScroll = new JScrollPane();
      contentScroll = new JScrollPane();
      contentScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      contentScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      contentView = new TaskRunner();
      // a blank key gave the root no name, and the library's menu threw on it
      DefaultMutableTreeNode root = new DefaultMutableTreeNode(properties.getProperty(treeRootKey, ""), true);
      tree = new FileTreeView(root);
      treeScroll.setViewportView(tree);
      contentScroll.setViewportView(contentView);
      contentView.setBackground(Color.white);
      // With a height of 1000 both panes get a minimum of 50, the tree a preferred 200 and the
      // content a preferred 400; the cast truncates any fraction.
      treeScroll.setMinimumSize(new Dimension(ScreenBuffer.width, (int)(ScreenBuffer.height * 0.05)));
      treeScroll.setPreferredSize(new Dimension(ScreenBuffer.width, (int)(ScreenBuffer.height * 0.2)));
      contentScroll.setMinimumSize(new Dimension(ScreenBuffer.width, (int)(ScreenBuffer.height * 0.05)));
      contentScroll.setPreferredSize(new Dimension(ScreenBuffer.width, (int)(ScreenBuffer.height * 0.4)));
      // Row 0 is the root, expanded so its first level shows at once.
      tree.expandPath(tree.getPathForRow(0));
      tree.addTreeSelectionListener(new TreeSelectionHandler3(this));
      // Weight 1 gives all extra height to the top component, the tree.
      setResizeWeight(1);
      setDividerSize(5);
      // In a vertical split the left component is the top one and the right component the bottom.
      setLeftComponent(treeScroll);
      setRightComponent(contentScroll);
   }

   private void initComponents(int typeFilter) {
      properties = PropertyLoader.getInstance().getProperties();
      treeScroll = new JScrollPane();
      contentScroll = new JScrollPane();
      contentScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      contentScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      contentView = new TaskRunner();
      DefaultMutableTreeNode root = new DefaultMutableTreeNode(properties.getProperty(treeRootKey, ""), true);
      // The only difference from the constructor's build is the typeFilter passed to the tree.
      tree = new FileTreeView(root, typeFilter);
      treeScroll.setViewportView(tree);
      contentScroll.setViewportView(contentView);
      contentView.setBackground(Color.white);
      treeScroll.setMinimumSize(new Dimension(ScreenBuffer.width, (int)(ScreenBuffer.height * 0.05)));
      treeScroll.setPreferredSize(new Dimension(ScreenBuffer.width, (int)(ScreenBuffer.height * 0.2)));
      contentScroll.setMinimumSize(new Dimension(ScreenBuffer.width, (int)(ScreenBuffer.height * 0.05)));
      contentScroll.setPreferredSize(new Dimension(ScreenBuffer.width, (int)(ScreenBuffer.height * 0.4)));
      tree.expandPath(tree.getPathForRow(0));
      tree.addTreeSelectionListener(new TreeSelectionHandler3(this));
      setResizeWeight(1);
      setDividerSize(5);
      setLeftComponent(treeScroll);
      setRightComponent(contentScroll);
   }
   
   /**
    * Creates new scroll panes, a new tree and a new content view and installs them as both sides,
    * so a content view fetched earlier through getContentView is no longer the one shown.
    */
   public void reload(int typeFilter) {
      properties = PropertyLoader.getInstance().getProperties();
      initComponents(typeFilter);
   }

   /**
    * Package-level static route to the content view, which has no instance getter.
    */
   static TaskRunner getContentView(SplitTreePane instance) {
      return instance.contentView;
   }

   private static final String treeRootKey = "".intern();
}
