/*
 * Menu action that sets the target canvas's paint to black, then repaints so the change shows at
 * once.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Menu item listener: Set Color to Black (inner class)
class SetBlackColorListener implements ActionListener {
	
	final ContextMenu3 outer;
	
	/**
	 * Canvas to recolor, passed as the second constructor argument.
	 */
	private final ShapeCanvas target;
	
	SetBlackColorListener(ContextMenu3 owner, ShapeCanvas owner2) {
		outer = owner;
		this.target = owner2;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		target.setPaint(Color.BLACK);
		target.repaint();
	}
	
}
