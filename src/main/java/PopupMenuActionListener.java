/*
 * On its action, shows the pattern button's component popup menu at the button's left edge, 5
 * pixels below its bottom.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupMenuActionListener implements ActionListener{
	
	final ColorPalettePopup owner;
	
	PopupMenuActionListener(ColorPalettePopup base) {
		this.owner = base;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.owner.patternButton.getComponentPopupMenu().show(this.owner.patternButton, 0, this.owner.patternButton.getHeight()+5);
	}
}
