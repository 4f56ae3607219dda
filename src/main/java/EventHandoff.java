import java.awt.Event;

/** 
 * Hands single events from a producer thread to a consumer thread.
 **/

public class EventHandoff {
	
	private Event pending; // event waiting to be taken
	
	/** 
	 * Called by producer, stores one event.
	 * A pending drag event may be replaced by a new drag event.
	 */
	public synchronized void put(Event e) {
		while(pending != null && (pending.id != Event.MOUSE_DRAG || e.id != Event.MOUSE_DRAG)) {
			try {
				wait();
			} catch(InterruptedException ie) {}
		}
		pending = e;
		notify();
	}
	
	/**
	 * Called by consumer, removes the waiting event
	 */
	public synchronized Event take() {
		while(pending == null) {
			try {
				wait();
			} catch(InterruptedException ie) {}
		}
		notify();
		Event pendingEvent = pending;
		pending = null;
		return pendingEvent;
	}
}
