/*
 * On a mouse press, hides the popup window and applies the swatch at indices[index] to its
 * SwatchToolbar listener. It then records tool 95 with that value in the shared Preferences.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TreeMousePressedAdapter extends MouseAdapter {
	TreeMousePressedAdapter(PopupWindow popupWindowArg, final int[] is, int i) {
		owner = popupWindowArg;
		indices = is;
		index = i;
	}

	public void mousePressed(MouseEvent e) {
		owner.setVisible(false);
		PopupWindow parent = owner;

		// When OptionsPopupMenu.guard is zero and a context window exists, that window is hidden
		// and then shown again.
		if (!(OptionsPopupMenu.guard != 0)) {
			
			if (PopupWindow.getContext(owner) != null) {
				PopupWindow.getContext(owner).setVisible(false);
				PopupWindow.getContext(owner).setVisible(true);
			}
			parent = owner;
		}
		
		((SwatchToolbar) PopupWindow.getListener(parent)).setSelectedSwatch(indices[index], (byte) 0);
		Preferences propStore = Preferences.instance;
		propStore.setTool(95);
		propStore.setValue(indices[index]);
	}

	final PopupWindow owner;

	private final int[] indices;

	private final int index;

}
