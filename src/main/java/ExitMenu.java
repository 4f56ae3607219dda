/*
 * Builds a menu titled text with one item labelled itemText; choosing that item runs an
 * ExitListener made with this menu.
 */
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Menu whose item quits the program (ExitListener).
 */
public class ExitMenu extends JMenu {

	private static final long serialVersionUID = 7461180256720372645L;

	public ExitMenu(String text, String itemText) {
		super(text);
		JMenuItem exitItem = new JMenuItem(itemText);
		exitItem.addActionListener(new ExitListener(this));
		add(exitItem);
	}
}
