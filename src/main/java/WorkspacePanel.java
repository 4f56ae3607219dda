/*
 * Lays out the workspace as two nested horizontal split panes. The outer pane holds a tab panel
 * and a right panel, and the right panel holds an inner split between the main and side views
 * shared through TileCell. initComponents builds everything once; later, setExpanded, applyLayout
 * and updateDividerLocation rearrange, resize or detach the panes, with most branches depending on
 * whether MainFrame3.guard is zero. applyLayout replaces leftPanel and rightPanel with new panels,
 * so panels obtained earlier through the getters go stale. Sizes come from panelSizes and
 * ScreenBuffer.width, together with a height captured once at build time.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class WorkspacePanel extends JPanel {

	private static final long serialVersionUID = 9096071792140978732L;
	private DocumentContext tabs;
	private JSplitPane outerSplit;
	private JSplitPane innerSplit;
	private Color background;
	private JPanel rightPanel;
	private JPanel leftPanel;
	/**
	 * Four sizes built in initComponents: the preferred and minimum widths for the tab side (305
	 * and 270), then widths of 75% and 50% of ScreenBuffer.width minus 80.
	 */
	private Dimension[] panelSizes;
	private MainFrame3 controller;
	/**
	 * Captured once in initComponents and reused for every Dimension built later; it is not
	 * refreshed when the panel is resized.
	 */
	private int height = 0;
	private static final String layoutConstraint = BorderLayout.CENTER;

	public JSplitPane getInnerSplit() {
		return innerSplit;
	}

	public void setInnerSplit(JSplitPane innerSplit) {
		this.innerSplit = innerSplit;
	}

	public Dimension[] getPanelSizes() {
		return panelSizes;
	}

	public void setPanelSizes(Dimension[] panelSizes) {
		this.panelSizes = panelSizes;
	}

	public MainFrame3 getController() {
		return controller;
	}

	public void setController(MainFrame3 controller) {
		this.controller = controller;
	}

	public WorkspacePanel() {
		super();
		initComponents();
	}

	public WorkspacePanel(MainFrame3 controller) {
		super();
		// initComponents must run first because it creates tabs, which setGraph is then called on.
		initComponents();
		this.controller = controller;
		tabs.setGraph(this.controller);
	}

	public void initComponents() {
		background = new Color(118, 185, 231);
		height = (int) this.getSize().getHeight();
		outerSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false);
		innerSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false);
		outerSplit.setOneTouchExpandable(true);
		outerSplit.setDividerSize(10);
		innerSplit.setOneTouchExpandable(true);
		innerSplit.setDividerSize(10);
		
		panelSizes = new Dimension[4];
		panelSizes[0]=new Dimension(305, height);
		panelSizes[1] = new Dimension(270, height);
		// For example, with ScreenBuffer.width at 1280, index 2 is (1200 * 0.75) = 900 pixels and
		// index 3 is 600 pixels.
		panelSizes[2] = new Dimension((int) ((ScreenBuffer.width - 80) * 0.75), height);
		panelSizes[3] = new Dimension((int) ((ScreenBuffer.width - 80) * 0.50), height);

		leftPanel = new JPanel();
		tabs = new DocumentContext();
		leftPanel.setLayout(new BorderLayout());
		leftPanel.add(tabs, layoutConstraint);
		leftPanel.setBackground(background);

		rightPanel = new JPanel();

		// The two views are static on TileCell, so every WorkspacePanel shares them, and Swing
		// keeps each component only in the last container it was added to.
		innerSplit.setLeftComponent(TileCell.mainView);
		innerSplit.setRightComponent(TileCell.leftView);
		// A resize weight of 1.0 hands all extra width to the main view, so the side view keeps
		// its size when the split grows.
		innerSplit.setResizeWeight(1.0);

		rightPanel.setLayout(new BorderLayout());
		rightPanel.add(this.innerSplit, layoutConstraint);
		
		// Runs after both panels exist, since it sets sizes on each of them, and before
		// resetToPreferredSizes reads those sizes.
		applyPanelSizes();

		outerSplit.setLeftComponent(leftPanel);
		outerSplit.setRightComponent(rightPanel);
		outerSplit.resetToPreferredSizes();

		setLayout(new BorderLayout());
		add(outerSplit, layoutConstraint);
	}

	public JSplitPane getOuterSplit() {
		return outerSplit;
	}

	public void setOuterSplit(JSplitPane outerSplit) {
		this.outerSplit = outerSplit;
	}

	/**
	 * With guard at zero, a true histogramProbed puts the divider at 70% of the inner split so the
	 * side view gets 30%, and a false one pushes it to the right edge, hiding the side view. With
	 * guard nonzero, the divider always goes to the right edge.
	 */
	public void updateDividerLocation(boolean histogramProbed) {
		if (MainFrame3.guard == 0) {
			if (histogramProbed == false) {
				innerSplit.setDividerLocation(1.0);
				return;
			}
			innerSplit.setDividerLocation(0.70);
		}
		if (MainFrame3.guard == 0)
			return;
		this.innerSplit.setDividerLocation(1.0);
	}

	/**
	 * With guard at zero, returns true when the divider sits more than 15 pixels left of the
	 * split's right edge. For example, with width 800, a divider at 700 gives true (700 < 785) and
	 * one at 790 gives false.
	 */
	public boolean isSidebarCollapsed() {
		int left = innerSplit.getDividerLocation();
		if (MainFrame3.guard == 0) {
			if (left < innerSplit.getWidth() - 15)
				return true;
			left = 0;
		}
		return (left & 1) != 0;
	}

	public void setExpanded(boolean histogramProbed) {
		// The busy and locked flags come from the tabs reached through the MainFrame3 singleton
		// and are passed on to applyLayout.
		boolean scaleLock = MainFrame3.getInstance().getContentPanel().getTabs().isBusy();
		boolean densityLock = MainFrame3.getInstance().getContentPanel().getTabs().isLocked();
		
		if (MainFrame3.guard == 0) {
			// Expanding restores the 10-pixel one-touch dividers, then either rebuilds the layout
			// through applyLayout when the tabs are busy or reattaches the existing panels.
			if (histogramProbed == true) {
				outerSplit.setOneTouchExpandable(true);
				outerSplit.setDividerSize(10);
				innerSplit.setOneTouchExpandable(true);
				innerSplit.setDividerSize(10);
				
				if (MainFrame3.guard == 0) {
					if(scaleLock) {
						applyLayout(scaleLock, densityLock);
						if(MainFrame3.guard != 0) {
							outerSplit.setLeftComponent(leftPanel);
							outerSplit.setRightComponent(rightPanel);
						}
					} else {
						outerSplit.setLeftComponent(leftPanel);
						outerSplit.setRightComponent(rightPanel);						
					}
				} else {
					outerSplit.setRightComponent(rightPanel);
				}
				// The side view is reattached here because the collapse path below sets the inner
				// right component to null.
				innerSplit.setRightComponent(TileCell.leftView);
				innerSplit.setResizeWeight(1.0);
				
				// The repaint target is offset to 10,10 when expanded and to 10,20 when collapsed.
				TileCell.mainView.getRepaintTarget().setLocation(10, 10);
				if (MainFrame3.guard == 0)
					return;
			}
			
			// Collapsing hides both dividers. With guard at zero, busy tabs then trigger
			// applyLayout(false, true) before the tab side and the side view are detached.
			outerSplit.setOneTouchExpandable(false);
			outerSplit.setDividerSize(0);
			innerSplit.setOneTouchExpandable(false);
			innerSplit.setDividerSize(0);
			
			if(MainFrame3.guard != 0) {
				TileCell.mainView.getRepaintTarget().setLocation(10, 20);			
				return;
			}
			histogramProbed = scaleLock;
		}
		if (histogramProbed) {
			applyLayout(false, true);
		}
		// Setting these to null removes the tab panel and the side view from the splits; the
		// expand path above puts them back.
		outerSplit.setLeftComponent(null);
		innerSplit.setRightComponent(null);
		
		TileCell.mainView.getRepaintTarget().setLocation(10, 20);
	}
	public void applyLayout(boolean scaleLock, boolean densityLock) {
		// New panels are built on each call, and tabs and innerSplit move into them, leaving the
		// previous panels empty.
		leftPanel = new JPanel();
		leftPanel.setLayout(new BorderLayout());
		leftPanel.add(tabs, layoutConstraint);
		leftPanel.setBackground(background);

		rightPanel = new JPanel();
		rightPanel.setLayout(new BorderLayout());
		rightPanel.add(this.innerSplit, layoutConstraint);
		
		if(MainFrame3.guard == 0) {
			// Busy tabs swap sides: the view panel goes to the left, and the tabs go to the right
			// with their strip on the right edge.
			if (scaleLock) {
				outerSplit.setLeftComponent(rightPanel);
				outerSplit.setRightComponent(leftPanel);
				outerSplit.resetToPreferredSizes();
				tabs.getTabbedPane().setTabPlacement(JTabbedPane.RIGHT);
				if(MainFrame3.guard == 0) {
					// When the tabs are also locked, the tab side is squeezed to 60 pixels and the
					// view side takes the screen width minus 70 (SINGLE, DOUBLE) or minus 50
					// (TRIPLE); any other color mode leaves the view side's size unset.
					if (densityLock) {
						if(Settings.colorMode == ColorMode.SINGLE|| Settings.colorMode == ColorMode.DOUBLE) {
							rightPanel.setPreferredSize(new Dimension(ScreenBuffer.width - 70, height));
							rightPanel.setMinimumSize(new Dimension(ScreenBuffer.width - 70, height));
						} else if (Settings.colorMode == ColorMode.TRIPLE) {
							rightPanel.setPreferredSize(new Dimension(ScreenBuffer.width - 50, height));
							rightPanel.setMinimumSize(new Dimension(ScreenBuffer.width - 50, height));
						}
						leftPanel.setPreferredSize(new Dimension(60, height));
						leftPanel.setMinimumSize(new Dimension(60, height));
						if(MainFrame3.guard == 0)
							return;
					}
					// For example, with ScreenBuffer.width at 1380, the view side prefers 1070
					// pixels and accepts down to (int)(1070 * 0.7) = 749.
					rightPanel.setPreferredSize(new Dimension(ScreenBuffer.width - 310, height));
					rightPanel.setMinimumSize(new Dimension((int) ((ScreenBuffer.width - 310) * 0.7), height));
					leftPanel.setPreferredSize(new Dimension(0, 0));
					leftPanel.setMinimumSize(new Dimension(270, height));
				}
				if(MainFrame3.guard == 0)
					return;
			}
			// Normal order puts the tabs on the left. With guard at zero, a locked state then
			// narrows the tab side to 55 pixels (SINGLE, DOUBLE) or 45 (TRIPLE) and gives the
			// views the screen width minus 65; otherwise applyPanelSizes restores the defaults.
			outerSplit.setLeftComponent(leftPanel);
			outerSplit.setRightComponent(rightPanel);
			outerSplit.resetToPreferredSizes();
			if(MainFrame3.guard != 0) {
				applyPanelSizes();
				return;
			}
			tabs.getTabbedPane().setTabPlacement(JTabbedPane.LEFT);			
			scaleLock = densityLock;
		}
		if(scaleLock) {
			if(MainFrame3.guard == 0) {
				if(Settings.colorMode == ColorMode.SINGLE|| Settings.colorMode == ColorMode.DOUBLE) {
					leftPanel.setPreferredSize(new Dimension(55, height));
					leftPanel.setMinimumSize(new Dimension(55, height));
				} else if (Settings.colorMode == ColorMode.TRIPLE) {
					leftPanel.setPreferredSize(new Dimension(45, height));
					leftPanel.setMinimumSize(new Dimension(45, height));
				}
			} else if (Settings.colorMode == ColorMode.SINGLE) {
				leftPanel.setPreferredSize(new Dimension(45, height));
				leftPanel.setMinimumSize(new Dimension(45, height));
			}
			rightPanel.setPreferredSize(new Dimension(ScreenBuffer.width - 65, height));
			rightPanel.setMinimumSize(new Dimension(ScreenBuffer.width - 65, height));
			if(MainFrame3.guard == 0)
				return;
		}
		applyPanelSizes();
	}

	private void applyPanelSizes() {
		// The tab side gets panelSizes 0 and 1 as its preferred and minimum sizes. The view side
		// gets no preferred size but a minimum of panelSizes 3, for example 600 pixels when the
		// screen width is 1280.
		leftPanel.setPreferredSize(panelSizes[0]);
		leftPanel.setMinimumSize(panelSizes[1]);
		rightPanel.setPreferredSize(new Dimension(0, 0));
		rightPanel.setMinimumSize(panelSizes[3]);
	}

	public JPanel getLeftPanel() {
		return leftPanel;
	}

	public void setLeftPanel(JPanel leftPanel) {
		this.leftPanel = leftPanel;
	}

	public JPanel getRightPanel() {
		return rightPanel;
	}

	public void setRightPanel(JPanel rightPanel) {
		this.rightPanel = rightPanel;
	}

	public DocumentContext getTabs() {
		return tabs;
	}

	public void setTabPlacement2(int index) {
		// Refreshes the tooltips for the given tab index, then repaints both shared views from
		// their current scenes.
		tabs.refreshTooltips(index);
		TileCell.mainView.getRepaintTarget().refresh(TileCell.mainView.getScene());
		TileCell.leftView.getRepaintTarget().refresh(TileCell.leftView.getScene());
	}

	// XORs each character with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 77;
				break;
			case 1:
				key = 42;
				break;
			case 2:
				key = 25;
				break;
			case 3:
				key = 22;
				break;
			default:
				key = 25;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}
