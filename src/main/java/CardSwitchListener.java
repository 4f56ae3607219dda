import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

// Listener for response to side menu buttons
class CardSwitchListener implements ActionListener {
	
	final ThemeSettingsPanel owner;
	
	CardSwitchListener(ThemeSettingsPanel owner) {
		this.owner = owner;
	}
	
	// The first radio button disables all buttons and shows a fixed card,
	// the second one enables them again and shows the card of the selected button.
	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == owner.firstRadio) {
			for(int i = 0;i < owner.toggleButtons.length; i++) {
				owner.setActive(owner,true);
				owner.toggleButtons[i].setEnabled(false);
				CardLayout layout = (CardLayout)(owner.cardPanel.getLayout()); // switch card (layout manager)
				layout.last(owner.cardPanel); // the empty card stands last
			}
		} else if(e.getSource() == owner.secondRadio) {
			for(int i = 0; i < owner.toggleButtons.length; i++) {
				owner.setActive(owner,false);
				owner.toggleButtons[i].setEnabled(true); // enable buttons...
				if(owner.toggleButtons[i].isSelected()) {
					ToggleClickHandler.showCard(owner.cardPanel, owner.toggleButtons[i]); // and switch cards
				}
			}
		}
	}
	
}
