import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JPopupMenu;

/**
 * Base of the tool option popups: a popup menu that lays its panels out
 * along an orientation and opens on one side of its button.
 */
public class PopupMenuBase extends JPopupMenu {

    private static final long serialVersionUID = -2748304157331702964L;

    /** The panels of the popup lie side by side. */
    public static final byte ORIENTATION_X = 0;

    /** The panels of the popup lie one below the other. */
    public static final byte ORIENTATION_Y = 1;

    /** The popup opens on the left side of its button. */
    public static final byte SEPARATOR_TOP = 0;

    /** The popup opens on the right side of its button. */
    public static final byte SEPARATOR_BOTTOM = 1;

    /** Counters the popups and dialogs step. */
    public static int popupCount;
    public static int counter;
    public static int toggleCount;
    public static int guard;

    /** The orientation of this popup, ORIENTATION_X or ORIENTATION_Y. */
    protected byte orientation;

    /** The side the popup opens on, SEPARATOR_TOP or SEPARATOR_BOTTOM. */
    protected byte separatorPosition = SEPARATOR_BOTTOM;

    /** The tool option this popup sets, given by the subclass. */
    public byte kind;

    /** The panels added with addItem. */
    private final ArrayList<Component> items = new ArrayList<Component>();

    /**
     * Leaves orientation at ORIENTATION_X and builds no contents.
     */
    public PopupMenuBase() {
    }

    /**
     * Creates the popup and builds its contents.
     * 
     * @param orientation ORIENTATION_X or ORIENTATION_Y
     */
    public PopupMenuBase(byte orientation) {
        this.orientation = orientation;
        // initComponents is overridable: a subclass version runs before that subclass's own field
        // initialisers.
        initComponents();
    }

    /**
     * Builds the contents of the popup; the base starts from an empty popup,
     * the subclasses add their panels.
     */
    public void initComponents() {
        // Clears only the Swing children; the items list keeps earlier panels, so closeItems still
        // reaches them.
        removeAll();
    }

    /**
     * Adds a panel to the popup.
     * 
     * @param item the panel
     */
    public void addItem(Component item) {
        // Kept in items as well, because closeItems walks that list and not the popup's children.
        items.add(item);
        add(item);
    }

    public byte getOrientation() {
        return orientation;
    }

    public byte getSeparatorPosition() {
        return separatorPosition;
    }

    /**
     * Sets the side the popup opens on.
     * 
     * @param position SEPARATOR_TOP or SEPARATOR_BOTTOM
     */
    public void setGroup(byte position) {
        separatorPosition = position;
    }

    /** Hides the small selection windows that the panels of the popup opened. */
    public void closeItems() {
        for (Component item : items) {
            // Only BaseComponent panels open windows; other panels are passed over.
            if (item instanceof BaseComponent) {
                ((BaseComponent) item).update();
            }
        }
    }

    /**
     * Chooses whether the popup is shown inside the window (true) or in a
     * window of its own (false); takes effect when the popup is shown next.
     * 
     * @param inside true to show it inside the window
     */
    public void setExpanded(boolean inside) {
        // Lightweight popups draw inside the window; heavyweight ones get their own window and can
        // reach past its edges.
        setLightWeightPopupEnabled(inside);
    }
}
