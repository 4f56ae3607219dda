/*
 * ChangeListener whose stateChanged does nothing; it also carries a static enabled flag, false by
 * default.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SilentChangeListener implements ChangeListener {

	// Ignores all change events
	@Override
	public void stateChanged(ChangeEvent e) {
	}

	public static boolean enabled = false;
}
