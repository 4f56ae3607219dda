import java.awt.Color;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Menu item listener: Set Color to Blue (inner class)
class SetBlueColorListener implements ActionListener {
	
	final ContextMenu2 outer;
	
	private final PaintCanvas target;
	
	SetBlueColorListener(ContextMenu2 owner, PaintCanvas owner2) {
		outer = owner;
		target = owner2;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		target.setPaint((Paint) Color.blue);
		target.repaint(); // Trigger repaint()
	}
	
}
