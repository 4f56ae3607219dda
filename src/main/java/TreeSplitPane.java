/*
 * Vertical split pane with a tree on top and a scrolled CanvasArea, built from that tree, below
 * it. Both constructors and reload create a root node labelled from the loaded properties, build a
 * Flags2 tree on it, and call buildLayout. buildLayout wraps the tree and the panel in new scroll
 * panes, sizes them from ScreenBuffer and installs them as the two halves. Each new tree also gets
 * a TreeSelectionHandler2 that refers back to this pane.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.util.Properties;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreeSplitPane extends JSplitPane {
	private static final long serialVersionUID = -6552855513869361475L;
	private JScrollPane treeScroll;
	private JScrollPane panelScroll;
	private Flags2 tree;
	private CanvasArea detailPanel;
	private Properties properties = PropertyLoader.getInstance().getProperties();
	private static final String propertyKey = "".intern();
	
	public TreeSplitPane() {
		super(JSplitPane.VERTICAL_SPLIT,false);
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(properties.getProperty(propertyKey),true);
		tree = new Flags2(root);
		buildLayout();
	}

	public TreeSplitPane(int Type) {
		super(JSplitPane.VERTICAL_SPLIT,false);
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(properties.getProperty(propertyKey),true);
		tree = new Flags2(root, Type);
		buildLayout();
	}

	private void buildLayout() {
		treeScroll = new JScrollPane();
		panelScroll = new JScrollPane();
		panelScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		panelScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		detailPanel = new CanvasArea(tree);
		treeScroll.setViewportView(tree);
		panelScroll.setViewportView(detailPanel);
		detailPanel.setBackground(Color.white);
		// Heights are fractions of ScreenBuffer.height. Both halves may shrink to 5%, and the
		// preferred heights are 20% for the tree and 40% for the panel. For example, a height of
		// 1000 gives 50, 200 and 400.
		treeScroll.setMinimumSize(new Dimension(ScreenBuffer.width,(int) (ScreenBuffer.height * 0.05)));
		treeScroll.setPreferredSize(new Dimension(ScreenBuffer.width,(int) (ScreenBuffer.height * 0.2)));
		panelScroll.setMinimumSize(new Dimension(ScreenBuffer.width,(int) (ScreenBuffer.height * 0.05)));
		panelScroll.setPreferredSize(new Dimension(ScreenBuffer.width,(int) (ScreenBuffer.height * 0.4)));
		tree.addTreeSelectionListener(new TreeSelectionHandler2(this));
		// A weight of 1 gives all extra space on resize to the top tree half.
		setResizeWeight(1);
		setDividerSize(5);
		setLeftComponent(treeScroll);
		setRightComponent(panelScroll);
	}

	public void reload(int type) {
		// Properties are reloaded first so the root label reflects current values. The tree, the
		// panel and both scroll panes are then replaced.
		properties = PropertyLoader.getInstance().getProperties();
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(properties.getProperty(propertyKey),true);
		tree = new Flags2(root, type);
		buildLayout();
	}

	public CanvasArea getDetailPanel() {
		return detailPanel;
	}
}
