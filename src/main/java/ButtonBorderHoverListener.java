/*
 * Gives a button a raised bevel border while the mouse is over it and clears that border when the
 * mouse leaves.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

class ButtonBorderHoverListener extends MouseAdapter {
	
	private final AbstractButton button;
	final ToolbarFrame owner;
	
	ButtonBorderHoverListener(ToolbarFrame base, AbstractButton button){
		this.owner = base;
		this.button = button;
	}
	
	public void mouseExited(MouseEvent listener) {
		Border border = this.button.getBorder();
		// While MainFrame3.guard is zero, a button that has no border is left alone on exit.
		if(MainFrame3.guard == 0 && border == null) return;
		// Bevel type 1 is BevelBorder.LOWERED, so a lowered border stays in place on exit; any
		// other bevel border is cleared.
		if(((BevelBorder)(MainFrame3.guard != 0 ? this.button.getBorder() : border)).getBevelType() == 1) return;
		this.button.setBorder(null);
	}

	public void mouseEntered(MouseEvent listener) {
		// While guard is zero, a button that already has a border, or is disabled, keeps what it
		// has; type 0 below is BevelBorder.RAISED.
		if(MainFrame3.guard == 0 && this.button.getBorder() != null) return;
		if(MainFrame3.guard == 0 && !this.button.isEnabled()) return;
		this.button.setBorder(BorderFactory.createBevelBorder(0));
	}
}
