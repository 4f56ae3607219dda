/*
 * Shows the main panel's popup menu near the bottom right of the screen buffer area. It goes 153
 * pixels in from the buffer's width and 179 pixels up from its height, or 209 up in DOUBLE color
 * mode.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupShowListener implements ActionListener {
    final MainWindow owner;

    PopupShowListener(final MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent arg0) {
    	int yOffset = 179;
    	// Example: with an 800 by 600 buffer outside DOUBLE mode, the menu appears at x 647, y
    	// 421.
    	if (Settings.colorMode != ColorMode.DOUBLE) { 
    		MainWindow.mainPanelOf(this.owner).getPopupMenu()
                .show(MainWindow.mainPanelOf(this.owner),
                        ScreenBuffer.width - 153, ScreenBuffer.height - yOffset);
    		return;
    	}
    	yOffset = 209;
        MainWindow.mainPanelOf(this.owner).getPopupMenu()
			.show(MainWindow.mainPanelOf(this.owner),
        			ScreenBuffer.width - 153, ScreenBuffer.height - yOffset);
    }
}
