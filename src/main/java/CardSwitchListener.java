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
	
	private static final String texts[];
	static {
		texts = new String[] { decode(""), decode(""), decode("") };
	}
	
	// Decodes an obfuscated string literal
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int offset = 0; offset < chars.length; offset++) {
			chars[offset] ^= (offset % 5) == 0x0000 ? 0x0063 :
							 (offset % 5) == 0x0001 ? 0x0013 :
							 (offset % 5) == 0x0002 ? 0x0070 :
							 (offset % 5) == 0x0003 ? 0x0043 : 0x006F;
		}
		return new String(chars).intern();
	}
	
	// The first command disables all buttons and shows a fixed card,
	// the second one enables them again and shows the card of the selected button.
	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getActionCommand().equals(texts[0])) {
			for(int i = 0;i < owner.toggleButtons.length; i++) {
				owner.setActive(owner,true);
				owner.toggleButtons[i].setEnabled(false);
				CardLayout layout = (CardLayout)(owner.cardPanel.getLayout()); // switch card (layout manager)
				layout.show(owner.cardPanel, texts[2]);
			}
		} else if(e.getActionCommand().equals(texts[1])) {
			for(int i = 0; i < owner.toggleButtons.length; i++) {
				owner.setActive(owner,false);
				owner.toggleButtons[i].setEnabled(true); // enable buttons...
				if(owner.toggleButtons[i].isSelected()) {
					CardLayout layout = (CardLayout)(owner.cardPanel.getLayout());	// and switch cards
					layout.show(owner.cardPanel, owner.toggleButtons[i].getActionCommand());
				}
			}
		}
	}
	
}
