/*
 * Singleton mouse controller holding a viewport origin and scale, each starting at zero, with
 * plain getters and setters. getInstance creates the instance on the first call made while
 * AppContext.ready is false. Click, drag, enter, exit and move events are passed only to the
 * AbstractController handling.
 */
import java.awt.event.MouseEvent;

public class ViewportController extends AbstractController {
	private static ViewportController instance;
	private double originX = 0;
	private double originY = 0;
	private double scaleX = 0;
	private double scaleY = 0;
	
	public static ViewportController getInstance() {
		if (!AppContext.ready && instance == null) {
			synchronized (ViewportController.class) {
				if (!AppContext.ready && instance == null) {
					instance = new ViewportController();
				}
			}
		}
		return instance;
	}
	
	/**
	 * The constructor is private, so instances come only from getInstance.
	 */
	private ViewportController() {
		super();
	}
	
	public double getScaleX() {
		return scaleX;
	}

	public void setScaleX(double scaleX) {
		this.scaleX = scaleX;
	}
	
	public double getScaleY() {
		return scaleY;
	}

	public void setScaleY(double scaleY) {
		this.scaleY = scaleY;
	}

	public double getOriginX() {
		return originX;
	}

	public void setOriginX(double originX) {
		this.originX = originX;
	}

	public double getOriginY() {
		return originY;
	}

	public void setOriginY(double originY) {
		this.originY = originY;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		
		
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {
		super.mouseDragged(e);
		
		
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
	
	/**
	 * This override does not call super, so AbstractController's press handling does not run;
	 * mouseReleased does the same.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
			
		
	}

	
	@Override
	public void mouseReleased(MouseEvent e) {
		
		
	}

	
}
