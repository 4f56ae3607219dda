/*
 * Disposes the window that owns the main window's main panel, found through MainWindow.mainPanelOf
 * and getOwner.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowResultListener implements ActionListener {
	final MainWindow window;

	ShowResultListener(MainWindow mainWindow) {
		super();
		window = mainWindow;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		MainWindow.mainPanelOf(window).getOwner().dispose();
	}
}
