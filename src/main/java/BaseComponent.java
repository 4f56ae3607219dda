import javax.swing.JPanel;

/**
 * Base of the panels that make up a tool option popup (PopupMenuBase.addItem).
 * The popup calls update() on each of them when it closes its items, so that a
 * panel hides the small selection window it may have opened.
 */
public abstract class BaseComponent extends JPanel {
	private static final long serialVersionUID = 6207915350812366524L;

	/**
	 * Static, so one flag is shared by all panels of every popup.
	 */
	public static boolean flowFlag;

	public abstract void update();
}
