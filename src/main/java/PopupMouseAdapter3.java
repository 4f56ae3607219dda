import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// mouse click - pop up the context menu
class PopupMouseAdapter3 extends MouseAdapter {
	
	final PaintCanvas owner;
	
	PopupMouseAdapter3(PaintCanvas owner) {
		super();
		this.owner = owner;
	}
	
	// The right mouse button opens the context menu at the mouse cursor location
	@Override
	public void mousePressed(MouseEvent e) {
		e.getModifiers();
		if((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) { // true when right-click
			owner.getPopupMenu().show(owner,e.getX(),e.getY());
		}
	}
	
}
