/*
 * Hides the palette dialog when a button is pressed, and cycles its companion window off and on
 * when one exists. It then applies an alpha composite built from the pressed button, with that
 * button's icon, to the dialog's model.
 */
import java.awt.AlphaComposite;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class FadeOnPressListener extends MouseAdapter {
	final PaletteDialog owner;

	FadeOnPressListener(PaletteDialog p_dialog) {
		owner = p_dialog;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		owner.setVisible(false);
		Object source = PaletteDialog.listenerOf(owner);
		boolean debugFlag = DebugFlags2.enabled;

		if (!debugFlag) {
			if (source != null) {
				PaletteDialog.listenerOf(owner).setVisible(false);
				PaletteDialog.listenerOf(owner).setVisible(true);
			}
			source = event.getSource();
		}

		JButton button = (JButton) source;
		// The action command is parsed as an integer percent of transparency, so "25" gives alpha
		// 0.75. A non-numeric command throws NumberFormatException.
		AlphaComposite alphaComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				1.0F - Integer.parseInt(button.getActionCommand()) / 100.0F);
		PaletteDialog.modelOf(owner).applyComposite(alphaComposite, button.getIcon());
	}
}
