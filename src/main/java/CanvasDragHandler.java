import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

public class CanvasDragHandler implements MouseListener, MouseMotionListener {
	
	ShapeCanvas2 canvas;   // the JComponent the handler is attached to
	private Point origin;  // shape position when the mouse was pressed
	private Point pressPoint; // click point
	private Point lastPoint;  // previous mouse position while dragging
	private boolean dragging; // was the mouse pressed on the resize area?
	
	// Constructor takes the canvas component
	public CanvasDragHandler(JComponent object) {
		canvas = (ShapeCanvas2)object;
	}
	
	// Not implemented MouseListener methods
	@Override
	public void mouseClicked(MouseEvent e) {}
	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}

	// Stores the position at which the drag starts (i.e. where mouse is clicked)
	// Changes the cursor to "move" when the shape is hit
	@Override
	public void mousePressed(MouseEvent e) {
		// Set dragging mode if pressed on the resize area
		if(canvas.getShape().getHeadArea().contains(e.getPoint())) {
			dragging = true;
		} else {
			dragging = false;
		}
		if(canvas.getShape().getStemArea().contains(e.getPoint())) {
			canvas.setCursor(new Cursor(Cursor.MOVE_CURSOR));
		}
		origin = canvas.getShape().getLocation();
		pressPoint = e.getPoint();
		lastPoint = e.getPoint();
	}
	
	// Not implemented method
	@Override
	public void mouseReleased(MouseEvent e) {}
	
	// Event handler is invoked if the mouse is moved with a pressed button (drag).
	@Override
	public void mouseDragged(MouseEvent e) {
		// Get the current mouse position
		Point dragPoint = e.getPoint();
		// Calculate the new position of the shape
		Point vector = new Point((int)dragPoint.getX()-(int)pressPoint.getX(), 
			(int)dragPoint.getY()-(int)pressPoint.getY());
		Point drawPoint = new Point(origin.x+vector.x, origin.y+vector.y);
		// Set direction of resizing (if in resizing mode)
		if(dragging)
			setDragDirection(lastPoint, dragPoint);
		// Move the shape to the new position
		canvas.getShape().setLocation(drawPoint);
		// Trigger invocation of paintComponent()
		canvas.repaint();
		lastPoint = e.getPoint();
	}

	// Not implemented method
	@Override
	public void mouseMoved(MouseEvent e) {}
	
	// Sets which arrow of the shape is selected for resizing
	public void setDragDirection(Point startPoint, Point endPoint) {
		if(startPoint.getX() > endPoint.getX()) { // Mouse is moved left
			if(Math.abs(startPoint.getX()-endPoint.getX()) > Math.abs(startPoint.getY()-endPoint.getY())) { // Mostly horizontal movement
				canvas.getShape().setType(Arrow.typeZero);
				return;
			}
		}
		if(startPoint.getX() < endPoint.getX()) { // Mouse is moved right
			if(Math.abs(startPoint.getX()-endPoint.getX()) > Math.abs(startPoint.getY()-endPoint.getY())) { // Mostly horizontal movement
				canvas.getShape().setType(Arrow.typeOne);
				return;
			}
		}
		if(startPoint.getY() > endPoint.getY()) { // Mouse is moved up
			if(Math.abs(startPoint.getX()-endPoint.getX()) < Math.abs(startPoint.getY()-endPoint.getY())) { // Mostly vertical movement
				canvas.getShape().setType(Arrow.typeTwo);
				return;
			}
		}
		// Any other movement
		canvas.getShape().setType(Arrow.typeThree);
	}
	
}
