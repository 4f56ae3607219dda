import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.JWindow;

/**
 * A small colour editor window: the chosen colour, its name and a range are
 * written into its options when it is confirmed (ColorConfirmListener). While
 * it is open, its popup menu and side view close when the focus leaves it
 * (ComponentChangeListener).
 */
public class EditorWindow extends JWindow {

	private static final long serialVersionUID = 1L;

	static int guard;

	/** The values the editor hands on when it is confirmed. */
	static class Options {
		private String colorName;
		private Color color;
		private int range;

		void setColorName(String colorName) {
			this.colorName = colorName;
		}

		void setColor(Color color) {
			this.color = color;
		}

		void setRange(int range) {
			this.range = range;
		}
	}

	Color selectedColor;
	/**
	 * Holds the selectable ranges; the chosen range goes into options on confirm.
	 */
	final JComboBox rangeBox = new JComboBox();
	/**
	 * Filled through the setters when the editor is confirmed.
	 */
	final Options options = new Options();

	private final JPopupMenu popupMenu = new JPopupMenu();
	private final JViewport sidePanel = new JViewport();

	public EditorWindow(Window owner) {
		super(owner);
		// Registered with the global focus manager, so the listener hears focus changes in every
		// window, not only in this one.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(new ComponentChangeListener(this));
	}

	public Window getWindow() {
		return this;
	}

	/**
	 * Returns the window it is given.
	 */
	static EditorWindow getHost(EditorWindow window) {
		return window;
	}

	static JPopupMenu popupMenuOf(EditorWindow window) {
		return window.popupMenu;
	}

	static JViewport sidePanelOf(EditorWindow window) {
		return window.sidePanel;
	}
}
