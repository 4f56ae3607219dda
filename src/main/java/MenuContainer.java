import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Menue der Schliessen-Taste der schwebenden Werkzeugleiste (ToolbarFrame):
 * ein Eintrag oeffnet das Menue-Fenster (OpenDialogListener2), einer beendet
 * das Programm (WindowCloseListener3). Die Texte setzt ToolbarFrame.refreshTexts
 * ueber die Namen der Eintraege neu.
 */
public class MenuContainer extends JPopupMenu {

	private static final long serialVersionUID = 1L;

	private static final String[] keys = { "", "" };

	public MenuContainer() {
		Properties strings = PropertyLoader.getInstance().getProperties();
		// A key missing from the properties gives null, which makes an item without text.
		JMenuItem dialogItem = new JMenuItem(strings.getProperty(keys[0]));
		// The name repeats the text key, so the text can be looked up again after a language
		// change.
		dialogItem.setName(keys[0]);
		dialogItem.addActionListener(new OpenDialogListener2(this));
		JMenuItem exitItem = new JMenuItem(strings.getProperty(keys[1]));
		exitItem.setName(keys[1]);
		// The exit item is placed after the separator, apart from the dialog item.
		exitItem.addActionListener(new WindowCloseListener3(this));
		add(dialogItem);
		addSeparator();
		add(exitItem);
	}
}
