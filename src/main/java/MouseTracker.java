import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

public class MouseTracker extends AbstractController {

	private Point2D.Double lastPoint = new Point2D.Double();
	
    private static MouseTracker instance;
    
    /**
     * Method for returning an instance of the MouseTracker Singleton object
     * @return the MouseTracker instance of this Singleton class
     */
    public static MouseTracker getInstance() {
        if (instance == null) {
            synchronized (MouseTracker.class) {
                //confirm again since another thread may be waiting while another
                //obtains the lock and initializes the instance
                if (instance == null) {
                    instance = new MouseTracker();
                }
            }
        }
        return instance;
    }

	private MouseTracker() {
	}

	@Override
    public void mouseClicked(MouseEvent e) {
    	super.mouseClicked(e);
    }
	
	@Override
    public void mouseDragged(MouseEvent e) {
    }

	@Override
    public void mouseEntered(MouseEvent e) {
    	super.mouseEntered(e);
    }

	@Override
    public void mouseExited(MouseEvent e) {
    	super.mouseExited(e);
    }

	@Override
    public void mouseMoved(MouseEvent e) {
    	super.mouseMoved(e);
    }

	@Override
    public void mousePressed(MouseEvent e) {
		boolean toggled = ControlState.toggled;
		
		lastPoint.setLocation(e.getX(), e.getY());
        if (PopupMenuBase.popupCount != 0) {
            ControlState.toggled = !toggled;
        }
	}

	@Override
    public void mouseReleased(MouseEvent e) {
	}

} // end class
