import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Custom event: Show Popup Below Listener
class ShowPopupBelowListener implements ActionListener {
	
	final ColorPalettePopup owner;
	
	ShowPopupBelowListener(ColorPalettePopup owner) {
		this.owner = owner;
	}
	
	// Shows the fill button's popup menu just below the button
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.fillButton.getComponentPopupMenu().show(owner.fillButton, 0, owner.fillButton.getHeight()+5);
	}
	
}
