import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Anchor tool: a click on the page sets an anchor, with the left button one that grouped shapes
 * shrink toward (type 1), with another button one that they grow from (type 2).
 */
public class AppContext extends AbstractController {

	private static AppContext instance;

	/** While set, the viewport controller keeps its instance unmade. */
	public static boolean ready;

	private final ArrayList<Anchor> anchors = new ArrayList<Anchor>();

	/**
	 * Synchronized so that concurrent first calls still create just one instance.
	 */
	public static synchronized AppContext getInstance() {
		if (instance == null)
			instance = new AppContext();
		return instance;
	}

	private AppContext() {
	}

	public ArrayList<Anchor> getAnchors() {
		return anchors;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Coordinates are the event's, relative to the clicked component. Anchors only accumulate;
		// nothing here removes them.
		anchors.add(new Anchor(e.getX(), e.getY(), SwingUtilities.isLeftMouseButton(e) ? 1 : 2));
	}
}
