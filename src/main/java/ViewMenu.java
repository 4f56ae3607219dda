/*
 * Builds a popup of seven hand-placed toggle buttons and keeps the stored value of tool 134 and
 * the static selection in step with them. initComponents creates the buttons, so it must have run
 * before show, actionPerformed, selectButton or refreshLabels touch the array. show reads the
 * stored value and marks the matching button. A press stores that button's value, refreshes the
 * pages through TileCell and marks the pressed button. Because selection is static, every instance
 * shares it.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JToolBar;

/**
 * Popup of the tool button 134: seven toggle buttons for the values 135..141
 * of that tool (the same values the help resources items of AppMenuBar send
 * through KeyDispatchAction).
 */
public class ViewMenu extends PopupMenuBase implements ActionListener {

	private static final long serialVersionUID = 1L;

	/** Icon and property keys. */
	private static final String[] keys = { "", "", "", "", "", "", "", "", "" };

	/**
	 * Tooltip texts, looked up with each button's key; refreshLabels replaces this set.
	 */
	private Properties bundle;

	private JToolBar toolBar;

	private ToolbarToggleButton[] buttons;

	/** Selected button, 1-based, 0 if none. */
	public static byte selection;

	/**
	 * The orientation decides in initComponents whether the buttons run in a row or a column.
	 */
	public ViewMenu(byte orientation) {
		super(orientation);
	}

	@Override
	public void show(Component invoker, int x, int y) {
		super.show(invoker, x, y);
		// stored value of the tool: 135..141 -> button 1..7
		Preferences preferences = Preferences.instance;
		preferences.load(134);
		// For example, a stored 137 gives 3, which marks the third button; any value outside
		// 135..141 falls to 0 at the range check below.
		int stored = preferences.value - 134;
		// opened without a press on its button (right button), the page's tool keeps its values
		preferences.load(preferences.getTool());
		selection = (byte) (stored >= 1 && stored <= buttons.length ? stored : 0);
		selectButton(selection);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		Preferences preferences = Preferences.instance;
		// setTool comes first, so the value parsed next (the button's 135 + i) is set while 134 is
		// the current tool.
		preferences.setTool(134);
		preferences.setValue(Integer.parseInt(event.getActionCommand()));
		TileCell.refreshAll();
		// If no button reports selected, selection keeps its earlier value.
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i].isSelected())
				selection = (byte) (i + 1);
		}
		selectButton(selection);
	}

	private void selectButton(byte index) {
		for (int i = 0; i < buttons.length; i++) {
			// An index of 0 matches no i, so every button is cleared; 1..7 picks buttons 0..6.
			if (i == index - 1) {
				buttons[i].setSelected(true);
				buttons[i].setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			} else {
				buttons[i].setSelected(false);
				buttons[i].setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
			}
		}
	}

	@Override
	public void initComponents() {
		bundle = PropertyLoader.getInstance().getProperties();
		buttons = new ToolbarToggleButton[7];
		toolBar = new JToolBar();
		toolBar.setRollover(true);
		toolBar.setBorderPainted(false);
		toolBar.setFloatable(false);
		// With a null layout the toolbar ignores the buttons' preferred sizes, so each button gets
		// setBounds below and the toolbar's own size is set by hand: 7 * 29 + 1 = 204 long and 30
		// across.
		toolBar.setLayout(null);
		if (orientation == PopupMenuBase.ORIENTATION_X)
			toolBar.setPreferredSize(new Dimension(buttons.length * 29 + 1, 30));
		else
			toolBar.setPreferredSize(new Dimension(30, buttons.length * 29 + 1));
		ButtonGroup group = new ButtonGroup();
		int offset = 1;
		for (int i = 0; i < buttons.length; i++) {
			// The icon path joins the prefix keys[0], the button's own key and the suffix keys[8].
			buttons[i] = new ToolbarToggleButton(new ImageIcon(getClass().getResource(keys[0] + keys[i + 1] + keys[8])));
			buttons[i].setPreferredSize(new Dimension(30, 30));
			buttons[i].setActionCommand(Integer.toString(135 + i));
			buttons[i].setContentAreaFilled(false);
			buttons[i].setOpaque(false);
			// The key is stored as the name so that refreshLabels can look the tooltip up again.
			buttons[i].setName(keys[i + 1]);
			buttons[i].setToolTipText(bundle.getProperty(keys[i + 1]));
			buttons[i].addActionListener(this);
			group.add(buttons[i]);
			toolBar.add(buttons[i]);
			// Offsets run 1, 30, 59 … 175, each button 28 wide with a one-pixel gap, so the last
			// one ends at 203, inside the 204 set above.
			if (orientation == PopupMenuBase.ORIENTATION_X)
				buttons[i].setBounds(offset, 1, 28, 28);
			else
				buttons[i].setBounds(1, offset, 28, 28);
			offset += 29;
		}
		add(toolBar);
	}

	/** Reloads the tooltips in the current UI language. */
	public void refreshLabels() {
		bundle = PropertyLoader.getInstance().getProperties();
		for (int i = 0; i < buttons.length; i++)
			buttons[i].setToolTipText(bundle.getProperty(buttons[i].getName()));
	}
}
