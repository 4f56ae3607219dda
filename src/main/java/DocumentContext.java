/*
 * Builds a layered pane with a tabbed pane on the default layer and a column of four icon buttons
 * floating above it on the palette layer. Icon paths, button names and tooltip keys are picked by
 * index from the decoded string table, and tooltip texts come from the shared Properties. Which
 * tabs appear depends on MainFrame3.guard and Settings.colorMode. The four buttons' listeners
 * receive this instance and use the package-level static accessors at the end to read and change
 * its private flags. setGraph must be called before toggleOn or toggleOff, because both
 * dereference graph.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.net.URL;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class DocumentContext extends JLayeredPane {

	private static final long serialVersionUID = 446332699369265807L;

	// Kept XOR-encoded and decoded once when the class is loaded.
	private static final String[] strings;

	static {
		// Indices used later refer to positions in this array, 0 to 16.
		String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
		strings = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			strings[index] = decode(encoded[index]);
		}
	}

	private JTabbedPane tabbedPane;
	private JPanel buttonPanel;
	private JButton toggleButton, secondButton, thirdButton, fourthButton;

	private Color background;

	private Properties properties;

	/**
	 * autoResize starts true and the other three start false; outside this class they are read and
	 * written only through the static accessors below.
	 */
	private boolean autoResize = true,
			busy = false,
			toggled = false,
			locked = false;

	private Counter2 primaryPanel;

	private NavigationSplitPane secondaryPanel;
	private SplitTreePane tertiaryPanel;
	private TreeSplitPane quaternaryPanel;

	/**
	 * Stays null until setGraph is called.
	 */
	private MainFrame3 graph;

	public DocumentContext() {
		initComponents();
	}

	/**
	 * Each char is XORed with one of five keys chosen by its position mod 5; for example, position
	 * 7 gives 7 % 5 = 2 and so key 121. Because XOR undoes itself, applying the same keys again
	 * restores the input. The result is interned, so equal entries share one String instance.
	 */
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 105;
				break;
			case 1:
				key = 105;
				break;
			case 2:
				key = 121;
				break;
			case 3:
				key = 14;
				break;
			default:
				key = 21;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public MainFrame3 getGraph() {
		return graph;
	}

	public void setGraph(MainFrame3 graph) {
		this.graph = graph;
	}

	/**
	 * The sizes here come from getWidth and getHeight at call time. When called from the
	 * constructor, both are 0, so buttonPanel starts at y = -128 and tabbedPane starts at zero
	 * size; later size changes reach the ResizeAdapter added at the end.
	 */
	public void initComponents() {
		int guard = MainFrame3.guard;

		background = new Color(118, 185, 231);

		buttonPanel = new JPanel();
		tabbedPane = new JTabbedPane();
		primaryPanel = new Counter2();

		// Each button's name is also its tooltip key, so refreshTooltips can look up the text
		// again from the name alone.
		properties = PropertyLoader.getInstance().getProperties();

		URL url = this.getClass().getResource(strings[5]);
		ImageIcon icon = new ImageIcon(url);
		toggleButton = new JButton(icon);
		toggleButton.setName(strings[11]);
		toggleButton.setToolTipText(properties.getProperty(strings[11]));

		url = this.getClass().getResource(strings[10]);
		icon = new ImageIcon(url);
		secondButton = new JButton(icon);
		secondButton.setName(strings[2]);
		secondButton.setToolTipText(properties.getProperty(strings[2]));

		url = this.getClass().getResource(strings[1]);
		icon = new ImageIcon(url);
		thirdButton = new JButton(icon);
		thirdButton.setName(strings[15]);
		thirdButton.setToolTipText(properties.getProperty(strings[15]));

		url = this.getClass().getResource(strings[6]);
		icon = new ImageIcon(url);
		fourthButton = new JButton(icon);
		fourthButton.setName(strings[3]);
		fourthButton.setToolTipText(properties.getProperty(strings[3]));

		buttonPanel.setBackground(background);
		// Four rows with three 5 px gaps in a 114 px height leave (114 - 15) / 4, about 24 px per
		// button, matching the 24 px width.
		buttonPanel.setLayout(new GridLayout(4, 1, 0, 5));
		buttonPanel.setBounds(5, this.getHeight() - 128, 24, 114);
		buttonPanel.add(toggleButton);
		buttonPanel.add(secondButton);
		buttonPanel.add(thirdButton);
		buttonPanel.add(fourthButton);

		// Runs only after all four buttons exist, since it adds a listener to each of them.
		bindActions();

		tabbedPane.setBackground(background);
		tabbedPane.setTabPlacement(JTabbedPane.LEFT);

		tabbedPane.setBounds(0, 0, this.getWidth(), this.getHeight());

		secondaryPanel = new NavigationSplitPane();
		tertiaryPanel = new SplitTreePane();
		quaternaryPanel = new TreeSplitPane();

		// When guard is 0 and colorMode is TRIPLE, four tabs use one icon set. When guard is 0
		// with another mode, four tabs use a different set. When guard is non-zero, only the
		// quaternaryPanel tab is added.
		if(guard == 0 && Settings.colorMode == ColorMode.TRIPLE)
		{
			tabbedPane.addTab(null, new ImageIcon(this.getClass().getResource(strings[13])), primaryPanel);
			tabbedPane.addTab(null, new ImageIcon(this.getClass().getResource(strings[12])), secondaryPanel);
			tabbedPane.addTab(null, new ImageIcon(this.getClass().getResource(strings[8])), tertiaryPanel);
			tabbedPane.addTab(null, new ImageIcon(this.getClass().getResource(strings[14])), quaternaryPanel);
		}
		else
		{
			if(guard == 0)
			{
				tabbedPane.addTab(null, new ImageIcon(this.getClass().getResource(strings[0])), primaryPanel);
				tabbedPane.addTab(null, new ImageIcon(this.getClass().getResource(strings[4])), secondaryPanel);
				tabbedPane.addTab(null, new ImageIcon(this.getClass().getResource(strings[9])), tertiaryPanel);
			}
			tabbedPane.addTab(null, new ImageIcon(this.getClass().getResource(strings[7])), quaternaryPanel);
		}

		this.add(tabbedPane, JLayeredPane.DEFAULT_LAYER);
		// Putting buttonPanel on PALETTE_LAYER makes it paint over the tabbed pane.
		this.add(buttonPanel, JLayeredPane.PALETTE_LAYER);
		this.addComponentListener(new ResizeAdapter(this));

		// Makes this instance reachable from the ActionHandler and EditActions singletons.
		ActionHandler.getInstance().setModel(this);
		EditActions.getInstance().setView(this);
	}

	/**
	 * setContentEnabled receives toggled before it is cleared, so it gets true when leaving the
	 * toggled state. Unlike toggleOn, this does not repaint the graph.
	 */
	public void toggleOff() {
		graph.setContentEnabled(toggled);
		toggleButton.setToolTipText(properties.getProperty(strings[11]));
		toggled = false;
		graph.getOverlay().setVisible(false);
	}

	/**
	 * setContentEnabled receives the previous toggled value, which is false when coming from the
	 * off state. After that, the tooltip switches to the strings[16] key, the overlay is shown and
	 * the graph is repainted.
	 */
	public void toggleOn() {
		graph.setContentEnabled(toggled);
		toggleButton.setToolTipText(properties.getProperty(strings[16]));
		toggled = true;
		graph.getOverlay().setVisible(true);
		graph.repaint();
	}

	private void bindActions() {
		toggleButton.addActionListener(new FullScreenToggleListener(this));
		secondButton.addActionListener(new ToggleToolTipListener(this));
		thirdButton.addActionListener(new ToggleActionListener(this));
		fourthButton.addActionListener(new ToggleIconListener(this));
	}

	public JTabbedPane getTabbedPane() {
		return tabbedPane;
	}

	public Counter2 getPrimaryPanel() {
		return primaryPanel;
	}

	public TreeSplitPane getQuaternaryPanel() {
		return quaternaryPanel;
	}

	/**
	 * @return the busy
	 */
	public boolean isBusy() {
		return busy;
	}

	/**
	 * @return the locked
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * Fetches the Properties again so new texts are picked up, reapplies each button's tooltip
	 * looked up by its name, and then reloads the panels. index is passed only to tertiaryPanel
	 * and quaternaryPanel, and primaryPanel is not reloaded.
	 */
	public void refreshTooltips(int index) {
		int guard = MainFrame3.guard;
		properties = PropertyLoader.getInstance().getProperties();
		for(int i = 0; i < buttonPanel.getComponentCount(); i++) {
			Component component = buttonPanel.getComponent(i);
			if (guard != 0 || component instanceof JButton) {
				JButton b = (JButton) component;
				b.setToolTipText(properties.getProperty(b.getName()));
			}
		}

		secondaryPanel.reload();
		tertiaryPanel.reload(index);
		quaternaryPanel.reload(index);
	}

	/**
	 * These package-level static accessors let the listener classes read and set the private
	 * fields without public setters.
	 */
	static boolean isBusy(DocumentContext context) {
		return context.busy;
	}

	static JTabbedPane getTabbedPane(DocumentContext context) {
		return context.tabbedPane;
	}

	static JPanel getButtonPanel(DocumentContext context) {
		return context.buttonPanel;
	}

	static boolean isToggled(DocumentContext context) {
		return context.toggled;
	}

	static MainFrame3 getGraph(DocumentContext context) {
		return context.graph;
	}

	static JButton getToggleButton(DocumentContext context) {
		return context.toggleButton;
	}

	static Properties getProperties(DocumentContext context) {
		return context.properties;
	}

	static void setToggled(DocumentContext context, boolean toggled) {
		context.toggled = toggled;
	}

	static boolean isAutoResize(DocumentContext context) {
		return context.autoResize;
	}

	static JButton getSecondButton(DocumentContext context) {
		return context.secondButton;
	}

	static void setAutoResize(DocumentContext context, boolean autoResize) {
		context.autoResize = autoResize;
	}

	static void setBusy(DocumentContext context, boolean busy) {
		context.busy = busy;
	}

	static boolean isLocked(DocumentContext context) {
		return context.locked;
	}

	static void setLocked(DocumentContext context, boolean locked) {
		context.locked = locked;
	}

	static JButton getFourthButton(DocumentContext context) {
		return context.fourthButton;
	}
}
